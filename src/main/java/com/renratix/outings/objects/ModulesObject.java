/*
 * Describes one app module as read from JSON: its label, action, icon name, whether it is shown,
 * whether it is incomplete, its sort position and a text value. The two resource methods turn an
 * icon name into an Android drawable id through the app package's resources. The first uses the
 * module's own icon name and the second a fixed drawable, so a caller can try the first and use
 * the second when it gets 0. Both return 0 if the lookup fails instead of throwing.
 */
package com.renratix.outings.objects;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModulesObject implements Serializable {


    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("app_label")
    @Expose
    private String appLabel;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("app_icon")
    @Expose
    private String appIcon;
    @SerializedName("show_app")
    @Expose
    private boolean showApp;
    @SerializedName("uncomplete")
    @Expose
    private boolean uncomplete;
    @SerializedName("sort")
    @Expose
    private int sort;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Starts as "" so a module parsed from JSON without a "value" key still gives a non-null
     * string, as the class's default constructor runs this initializer.
     */
    @SerializedName("value")
    @Expose
    private String value = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public boolean isShowApp() {
        return showApp;
    }

    public void setShowApp(boolean showApp) {
        this.showApp = showApp;
    }

    public boolean isUncomplete() {
        return uncomplete;
    }

    public void setUncomplete(boolean uncomplete) {
        this.uncomplete = uncomplete;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * getIdentifier returns 0 when no drawable matches appIcon, and any exception during lookup
     * also ends in 0, so callers only need to test for 0.
     */
    public int getResourceId(Context context) {
        try {
            return context.getResources().getIdentifier(appIcon, "drawable", context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Looks up the fixed drawable name home_today_old in the app's own package, with the same 0
     * result on failure.
     */
    public int getDefaultResourceId(Context context) {
        try {
            return context.getResources().getIdentifier("home_today_old", "drawable", context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }
}
