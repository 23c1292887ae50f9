/*
 * Connects InitialClubActivity's four view fields to the views with matching ids and clears them
 * again on unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class InitialClubActivity_ViewBinding implements Unbinder {
    private InitialClubActivity target;

    public InitialClubActivity_ViewBinding(InitialClubActivity target) {
        // Uses the window's decor view as the root, so views are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public InitialClubActivity_ViewBinding(InitialClubActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the string
        // names the field in that error.
        target.btnSelectClub = Utils.findRequiredViewAsType(source, R.id.btn_select_club, "field 'btnSelectClub'", Button.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", RelativeLayout.class);
        target.enterEventBtn = Utils.findRequiredViewAsType(source, R.id.enter_event, "field 'enterEventBtn'", Button.class);
        target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcomeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InitialClubActivity target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSelectClub = null;
        target.containerLayout = null;
        target.enterEventBtn = null;
        target.welcomeTv = null;
    }
}
