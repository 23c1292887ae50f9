/*
 * Builds themed UI pieces from the colour strings in the app's settings object: screen size
 * lookups, toolbar setup, state-list backgrounds and single colour values. Most methods call
 * Utils.getSettings with the given context, pick one of the settings colour strings by an integer
 * colorType, parse it with Color.parseColor and apply it. The AppCompatActivity toolbar overloads
 * delegate to the Context overloads with the application context, then enable the home button on
 * the support action bar. No fields hold state between calls.
 */
package com.renratix.outings.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renratix.outings.R;
import com.renratix.outings.objects.SettingObject;

public class ViewUtils {

    /**
     * Slot positions in the two-element array that getScreenSize returns: width at index 0, height
     * at index 1.
     */
    private static final int WIDTH_INDEX = 0;
    private static final int HEIGHT_INDEX = 1;

    /**
     * Returns {width, height} in pixels, trying three display queries in turn and moving on only
     * while either value is still zero. If getSize reports 1080x1920, both slots are filled by the
     * first step and both fallbacks are skipped. The context must return a WindowManager from
     * getSystemService, since the cast and the getDefaultDisplay call are unchecked.
     */
    public static int[] getScreenSize(Context act) {
        int[] size = new int[2];
        // Zero marks a dimension as not yet retrieved, which isScreenSizeRetrieved tests after
        // each attempt.
        size[WIDTH_INDEX] = 0;
        size[HEIGHT_INDEX] = 0;

        Display display = ((WindowManager) act
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point p = new Point();
        display.getSize(p);
        size[WIDTH_INDEX] = p.x;
        size[HEIGHT_INDEX] = p.y;

        // Second attempt, through DisplayMetrics, when getSize left the width or the height at
        // zero.
        if (!isScreenSizeRetrieved(size)) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            size[WIDTH_INDEX] = metrics.widthPixels;
            size[HEIGHT_INDEX] = metrics.heightPixels;
        }

        // Last fallback: the deprecated width/height getters
        if (!isScreenSizeRetrieved(size)) {
            size[WIDTH_INDEX] = display.getWidth();
            size[HEIGHT_INDEX] = display.getHeight();
        }

        // Can still hold zeros if all three sources report zero; callers receive the array as is.
        return size;
    }

    /**
     * True only when both dimensions are non-zero. A width of 1080 with a height of 0 counts as
     * not retrieved, so the next source re-reads both values.
     */
    private static boolean isScreenSizeRetrieved(int[] size) {
        return (size[WIDTH_INDEX] != 0) && (size[HEIGHT_INDEX] != 0);
    }

    /**
     * Sets up the toolbar through the Context overload with the application context. It then
     * enables the home button only when the activity has a support action bar; without one, that
     * step is skipped silently.
     */
    public static void initToolbar(AppCompatActivity act, Toolbar toolbar, int resId, int titleResId, int menuId, Toolbar.OnMenuItemClickListener listener){
        initToolbar(
                act.getApplicationContext(),
                toolbar,
                resId,
                titleResId,
                menuId,
                listener
                );

        ActionBar actionBar = act.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

    }

    /**
     * Themes the toolbar with a white back icon, a title from the string resource, title colour
     * AColor3 and background AColor1 from settings. A menu is inflated only for a positive menuId.
     * After that, every menu icon that exists is tinted with AColor3.
     */
    public static void initToolbar(Context act, Toolbar toolbar, int resId, int titleResId, int menuId, Toolbar.OnMenuItemClickListener listener){
        SettingObject s = Utils.getSettings(act);
        // The back icon is tinted white no matter what the settings colours are. Like the menu
        // icons below, it is mutated first.
        Drawable myBackBtn = act.getResources().getDrawable(resId).mutate();
        myBackBtn.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);

        toolbar.setNavigationIcon(myBackBtn);
        toolbar.setTitle(act.getString(titleResId));
        // Settings colour strings must be in a form Color.parseColor accepts, such as "#RRGGBB". A
        // malformed value throws IllegalArgumentException here and aborts the setup.
        toolbar.setTitleTextColor(Color.parseColor(s.getColors().getAColor3()));
        toolbar.setBackgroundColor(Color.parseColor(s.getColors().getAColor1()));
        // Resource ids are positive, so passing 0 skips menu inflation, and the listener is not
        // set either.
        if (menuId > 0){
            toolbar.inflateMenu(menuId);
            toolbar.setOnMenuItemClickListener(listener);


            // Icons are read after inflation. Items without an icon are left alone.
            final Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                Drawable icon = item.getIcon();
                if (icon != null) {
                    // mutate gives this icon its own state, so the colour filter does not spread
                    // to other drawables loaded from the same resource.
                    icon.mutate();
                    icon.setColorFilter( Color.parseColor(s.getColors().getAColor3()), PorterDuff.Mode.SRC_ATOP);
                }
            }

        }
    }

    /**
     * Same as the title-resource overload, but takes the title as a String and delegates to the
     * matching Context overload.
     */
    public static void initToolbar(AppCompatActivity act, Toolbar toolbar, int resId, String title, int menuId, Toolbar.OnMenuItemClickListener listener){
        initToolbar(
                act.getApplicationContext(),
                toolbar,
                resId,
                title,
                menuId,
                listener
        );

        ActionBar actionBar = act.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

    }

    /**
     * Unlike the title-resource variant, the navigation icon is set by resource id without any
     * tint, and menu icons keep their own colours.
     */
    public static void initToolbar(Context act, Toolbar toolbar, int resId, String title, int menuId, Toolbar.OnMenuItemClickListener listener){
        SettingObject s = Utils.getSettings(act);
        toolbar.setNavigationIcon(resId);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.parseColor(s.getColors().getAColor3()));
        toolbar.setBackgroundColor(Color.parseColor(s.getColors().getAColor1()));
        if (menuId > 0){
            toolbar.inflateMenu(menuId);
            toolbar.setOnMenuItemClickListener(listener);
        }
    }

    /**
     * Same as the String-title initToolbar, except that the background comes from the transparent
     * colour resource instead of AColor1. Only the title colour depends on settings.
     */
    public static void initTransToolbar(Context act, Toolbar toolbar, int resId, String title, int menuId, Toolbar.OnMenuItemClickListener listener){
        SettingObject s = Utils.getSettings(act);
        toolbar.setNavigationIcon(resId);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.parseColor(s.getColors().getAColor3()));
        toolbar.setBackgroundColor(act.getResources().getColor(R.color.transparent));
        if (menuId > 0){
            toolbar.inflateMenu(menuId);
            toolbar.setOnMenuItemClickListener(listener);
        }
    }


    // To get the Background of Buttons
    public static Drawable getGoClubButtonBackground(Context context, int colorType) {
        // colorType picks the fill colour: 0 gives AColor4, 1 AColor6, 2 AColor1, 5 AColor5, 7
        // AColor7, and 20 the gray_extra_light resource. Any other value, such as 3, falls to the
        // default and gets AColor6.
        int buttonColor = 0;
        SettingObject settings = Utils.getSettings(context);
        switch (colorType) {
            case 0:
                buttonColor = Color.parseColor(settings.getColors().getAColor4());
                break;
            case 1:
                buttonColor = Color.parseColor(settings.getColors().getAColor6());
                break;
            case 2:
                buttonColor = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 5:
                buttonColor = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 7:
                buttonColor = Color.parseColor(settings.getColors().getAColor7());
                break;
            case 20:
                buttonColor = context.getResources().getColor(R.color.gray_extra_light);
                break;
            default:
                buttonColor = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        // The layer list is mutated so that recolouring its second layer (index 1) does not change
        // other users of the same resource. That layer must be a GradientDrawable, or the cast
        // below throws ClassCastException.
        LayerDrawable normalDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.yellow_round_all_corner_normal_bg).mutate();
        Drawable backgroundDrawable = normalDrawable.getDrawable(1);
        final GradientDrawable colorDrawable = (GradientDrawable) backgroundDrawable;
        colorDrawable.setColor(buttonColor);

        // The pressed state uses a freshly loaded copy of the resource, which keeps the colours
        // defined in the resource rather than buttonColor. A StateListDrawable picks the first
        // matching entry, so the pressed entry must come before the catch-all one.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.yellow_round_all_corner_normal_bg));
        // The empty state set matches every state. The default look is only the recoloured layer,
        // not the whole layer list.
        stateListDrawable.addState(new int[]{}, backgroundDrawable);

        return stateListDrawable;
    }

    // To get the Background of Buttons
    public static Drawable getGoClubButtonBackgroundRounded(Context context, int colorType) {
        // Here colorType maps straight to the colour number for 1 to 6, with 0 sharing AColor1.
        // Any other value, such as 7, falls back to AColor6. This differs from
        // getGoClubButtonBackground, where 0 gives AColor4 and 7 gives AColor7.
        int buttonColor = 0;
        SettingObject settings = Utils.getSettings(context);
        switch (colorType) {
            case 0:
                buttonColor = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 1:
                buttonColor = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 2:
                buttonColor = Color.parseColor(settings.getColors().getAColor2());
                break;
            case 3:
                buttonColor = Color.parseColor(settings.getColors().getAColor3());
                break;
            case 4:
                buttonColor = Color.parseColor(settings.getColors().getAColor4());
                break;
            case 5:
                buttonColor = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 6:
                buttonColor = Color.parseColor(settings.getColors().getAColor6());
                break;
            default:
                buttonColor = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        // Built the same way as getGoClubButtonBackground but from the rounded resource. Layer 1
        // is again the one recoloured and shown by default, and it must be a GradientDrawable.
        LayerDrawable normalDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.yellow_rounded_normal_bg).mutate();
        Drawable backgroundDrawable = normalDrawable.getDrawable(1);
        final GradientDrawable colorDrawable = (GradientDrawable) backgroundDrawable;
        colorDrawable.setColor(buttonColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.yellow_rounded_normal_bg));
        stateListDrawable.addState(new int[]{}, backgroundDrawable);

        return stateListDrawable;
    }

    // To get the Background of Tabs
    public static Drawable getGoClubTabBackgroundRounded(Context context, int colorType) {
        // Same colour mapping as getGoClubButtonBackgroundRounded. Only the tab background
        // resource differs.
        int buttonColor = 0;
        SettingObject settings = Utils.getSettings(context);
        switch (colorType) {
            case 0:
                buttonColor = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 1:
                buttonColor = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 2:
                buttonColor = Color.parseColor(settings.getColors().getAColor2());
                break;
            case 3:
                buttonColor = Color.parseColor(settings.getColors().getAColor3());
                break;
            case 4:
                buttonColor = Color.parseColor(settings.getColors().getAColor4());
                break;
            case 5:
                buttonColor = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 6:
                buttonColor = Color.parseColor(settings.getColors().getAColor6());
                break;
            default:
                buttonColor = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        LayerDrawable normalDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.tablayout_rounded_normal_bg).mutate();
        Drawable backgroundDrawable = normalDrawable.getDrawable(1);
        final GradientDrawable colorDrawable = (GradientDrawable) backgroundDrawable;
        colorDrawable.setColor(buttonColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.tablayout_rounded_normal_bg));
        stateListDrawable.addState(new int[]{}, backgroundDrawable);

        return stateListDrawable;
    }

    // To get a rounded background
    public static Drawable getGoClubBackgroundRounded(Context context, int colorType) {
        // Same colour mapping as getGoClubButtonBackgroundRounded, applied as the fill of the
        // white rounded-corner resource.
        int buttonColor = 0;
        SettingObject settings = Utils.getSettings(context);
        switch (colorType) {
            case 0:
                buttonColor = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 1:
                buttonColor = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 2:
                buttonColor = Color.parseColor(settings.getColors().getAColor2());
                break;
            case 3:
                buttonColor = Color.parseColor(settings.getColors().getAColor3());
                break;
            case 4:
                buttonColor = Color.parseColor(settings.getColors().getAColor4());
                break;
            case 5:
                buttonColor = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 6:
                buttonColor = Color.parseColor(settings.getColors().getAColor6());
                break;
            default:
                buttonColor = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        LayerDrawable normalDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.white_round_corner_bg).mutate();
        // Here the recoloured layer is index 0, the first in the list, so this resource needs a
        // GradientDrawable as its first layer.
        Drawable backgroundDrawable = normalDrawable.getDrawable(0);
        final GradientDrawable colorDrawable = (GradientDrawable) backgroundDrawable;
        colorDrawable.setColor(buttonColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.white_round_corner_bg));
        stateListDrawable.addState(new int[]{}, backgroundDrawable);

        return stateListDrawable;
    }

    // To get a rounded background with a colored border
    public static Drawable getGoClubBackgroundBoarderRounded(Context context, int colorType) {
        // Same colour mapping as the rounded backgrounds, but the chosen colour is used for the
        // border instead of the fill.
        int boardercolor = 0;
        SettingObject settings = Utils.getSettings(context);
        switch (colorType) {
            case 0:
                boardercolor = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 1:
                boardercolor = Color.parseColor(settings.getColors().getAColor1());
                break;
            case 2:
                boardercolor = Color.parseColor(settings.getColors().getAColor2());
                break;
            case 3:
                boardercolor = Color.parseColor(settings.getColors().getAColor3());
                break;
            case 4:
                boardercolor = Color.parseColor(settings.getColors().getAColor4());
                break;
            case 5:
                boardercolor = Color.parseColor(settings.getColors().getAColor5());
                break;
            case 6:
                boardercolor = Color.parseColor(settings.getColors().getAColor6());
                break;
            default:
                boardercolor = Color.parseColor(settings.getColors().getAColor6());
                break;
        }

        LayerDrawable normalDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.rounded_transparent_bg).mutate();
        Drawable backgroundDrawable = normalDrawable.getDrawable(0);
        final GradientDrawable colorDrawable = (GradientDrawable) backgroundDrawable;
        // Only the border is set: a 5-pixel stroke in the chosen colour. The shape's own fill from
        // the resource is left untouched.
        colorDrawable.setStroke(5, boardercolor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, context.getResources().getDrawable(R.drawable.rounded_transparent_bg));
        stateListDrawable.addState(new int[]{}, backgroundDrawable);

        return stateListDrawable;
    }

    // To get the background color
    public static int getGoClubBgColor(Context context, int colorType) {
        // Returns the colour int directly, with the same mapping as getGoClubButtonBackground for
        // 0, 1 and 2. Every other value, including 5, 7 and 20, gives AColor6.
        SettingObject settings = Utils.getSettings(context);
        switch (colorType) {
            case 0:
                return Color.parseColor(settings.getColors().getAColor4());
            case 1:
                return Color.parseColor(settings.getColors().getAColor6());
            case 2:
                return Color.parseColor(settings.getColors().getAColor1());
            default:
                return Color.parseColor(settings.getColors().getAColor6());
        }
    }

    // To get the color of Button Text
    public static int getGoClubButtonTextColor(Context context, int colorType) {
        // Colour types 0 and 1, and the default, all give AColor5, and 2 gives AColor2. Types 20
        // and 21 are fixed black and white that ignore settings.
        SettingObject settings = Utils.getSettings(context);
        switch (colorType) {
            case 0:
                return Color.parseColor(settings.getColors().getAColor5());
            case 1:
                return Color.parseColor(settings.getColors().getAColor5());
            case 2:
                return Color.parseColor(settings.getColors().getAColor2());
            case 20:
                return Color.parseColor("#000000");
            case 21:
                return Color.parseColor("#ffffff");
            default:
                return Color.parseColor(settings.getColors().getAColor5());
        }
    }

    // To get the color of Textview Text
    public static int getGoClubTextViewTextColor(Context context, int colorType) {
        SettingObject settings = Utils.getSettings(context);
        // Any exception inside the try, such as IllegalArgumentException from Color.parseColor on
        // a malformed string, makes this method return black. An exception from Utils.getSettings
        // above is outside the try and still reaches the caller, as do parse errors in the other
        // getters here.
        try {
            switch (colorType) {
                case 0:
                    return Color.parseColor(settings.getColors().getAColor3());
                case 1:
                    return Color.parseColor(settings.getColors().getAColor1());
                case 2:
                    return Color.parseColor(settings.getColors().getAColor2());
                default:
                    return Color.parseColor(settings.getColors().getAColor3());
            }
        } catch (Exception ex) {
            return Color.parseColor("#000000");
        }
    }

    /**
     * Colours the status bar with a packed ARGB int. Any exception thrown in these steps is
     * discarded, so the bar keeps its previous colour when a step fails.
     */
    public static void setStatusBar(Activity act, int color) {
        try {
            Window window = act.getWindow();
            // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }catch (Exception ex){}
    }


}
