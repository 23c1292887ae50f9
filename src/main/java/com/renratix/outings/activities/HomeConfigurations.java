/*
 * Builds the list of home-screen action buttons from module definitions. For admins the modules
 * come from the stored settings, and for everyone else from the given outing. Every button copies
 * a module's id, label, action and value, and gets the module's own icon resource or, if that is
 * not set, its default one. All results live in one static list that each getHomeActions call
 * clears and refills, so every caller shares it, and setHomeActions swaps in the list object that
 * later calls fill.
 */
package com.renratix.outings.activities;

import android.content.Context;

import com.renratix.outings.objects.HomeActionButtonObject;
import com.renratix.outings.objects.ModulesObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class HomeConfigurations {
    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    private static HomeConfigurations instance;
    /**
     * Shared by all callers, and the returned reference is this same object, so a later
     * getHomeActions call also changes any list a caller kept from an earlier call.
     */
    private static ArrayList<HomeActionButtonObject> homeActions = new ArrayList<HomeActionButtonObject>();
    private static String titleString = "HGC Configurations";
    public HomeConfigurations(Context context) {

    }

    /**
     * Lazily creates the single instance; the context passed on later calls has no effect.
     */
    public static HomeConfigurations getInstance(Context context) {
        if (instance == null) {
            instance = new HomeConfigurations(context);
        }
        return instance;
    }

    /**
     * The outing is read only when isAdmin is false and must then be non-null; admins get their
     * modules from the stored settings instead.
     */
    public static ArrayList<HomeActionButtonObject> getHomeActions(Context context, boolean isAdmin, OutingsResponseObject outing) {

        if (isAdmin){
            ArrayList<ModulesObject> modules = Utils.getSettings(context).getHomeIcons();
            // The list is emptied before refilling so buttons from an earlier call do not stay
            // behind.
            if(homeActions!=null){
                homeActions.clear();
            }

            for(int i=0;i<modules.size();i++){
                int bottomIcon = modules.get(i).getResourceId(context);

                // An id of 0 or below means the module's own icon did not resolve, so the default
                // icon is used; for example, 0 leads to getDefaultResourceId.
                if(bottomIcon>0){
                    homeActions.add(new HomeActionButtonObject(
                            modules.get(i).getId(),
                            bottomIcon,
                            modules.get(i).getAppLabel(),
                            modules.get(i).getAction(),
                            modules.get(i).getValue()));
                }else{

                    homeActions.add(new HomeActionButtonObject(
                            modules.get(i).getId(),
                            modules.get(i).getDefaultResourceId(context),
                            modules.get(i).getAppLabel(),
                            modules.get(i).getAction(),
                            modules.get(i).getValue()));
                }
            }
        }else{
            // Same filling logic as the admin branch; only the source of the modules differs.
            ArrayList<ModulesObject> modules = outing.getModulesObjects();
            if(homeActions!=null){
                homeActions.clear();
            }

            for(int i=0;i<modules.size();i++){
                int bottomIcon = modules.get(i).getResourceId(context);

                if(bottomIcon>0){
                    homeActions.add(new HomeActionButtonObject(
                            modules.get(i).getId(),
                            bottomIcon,
                            modules.get(i).getAppLabel(),
                            modules.get(i).getAction(),
                            modules.get(i).getValue()));
                }else{

                    homeActions.add(new HomeActionButtonObject(
                            modules.get(i).getId(),
                            modules.get(i).getDefaultResourceId(context),
                            modules.get(i).getAppLabel(),
                            modules.get(i).getAction(),
                            modules.get(i).getValue()));
                }
            }
        }

        return homeActions;
    }

    /**
     * Replaces the shared static list even though it is called on an instance; later
     * getHomeActions calls clear and fill this new list.
     */
    public void setHomeActions(ArrayList<HomeActionButtonObject> temphomeActions) {
        homeActions = temphomeActions;
    }

}
