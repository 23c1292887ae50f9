package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * One button of the home grid, built by the app from a module: its id, icon, title, the action it
 * starts and the module's value.
 */
public class HomeActionButtonObject implements Serializable {
    private int id;
    private int drawableId;
    private String title;
    private String action;
    private String value;

    public HomeActionButtonObject(int id, int drawableId, String title, String action, String value) {
        this.id = id;
        this.drawableId = drawableId;
        this.title = title;
        this.action = action;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }
}
