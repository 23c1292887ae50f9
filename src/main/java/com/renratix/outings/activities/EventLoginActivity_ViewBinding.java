/*
 * Fills the annotated view fields of EventLoginActivity from a view tree and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument one looks up each id and assigns it to the matching field; the quoted field name
 * appears in the error if a view is missing or has the wrong type.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;

public class EventLoginActivity_ViewBinding implements Unbinder {
    private EventLoginActivity target;

    public EventLoginActivity_ViewBinding(EventLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EventLoginActivity_ViewBinding(EventLoginActivity target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancel'", TextView.class);
        target.accessCode = Utils.findRequiredViewAsType(source, R.id.access_code, "field 'accessCode'", TextView.class);
        target.signUp = Utils.findRequiredViewAsType(source, R.id.member_sign_up, "field 'signUp'", TextView.class);
        target.eventLoginTv = Utils.findRequiredViewAsType(source, R.id.event_login_tv, "field 'eventLoginTv'", TextView.class);
        target.prbSignInTv = Utils.findRequiredViewAsType(source, R.id.prb_signin_txt, "field 'prbSignInTv'", TextView.class);
        target.contactTheClubTv = Utils.findRequiredViewAsType(source, R.id.contact_the_club_tv, "field 'contactTheClubTv'", TextView.class);
        target.useAccessCodeTv = Utils.findRequiredViewAsType(source, R.id.use_access_code_tv, "field 'useAccessCodeTv'", TextView.class);
        target.goBtn = Utils.findRequiredViewAsType(source, R.id.btn_event_go, "field 'goBtn'", GoClubRoundButton.class);
        // emptyView only has to exist, so it is found as a plain View with no type check.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        EventLoginActivity target = this.target;
        // A second unbind fails, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cancel = null;
        target.accessCode = null;
        target.signUp = null;
        target.eventLoginTv = null;
        target.prbSignInTv = null;
        target.contactTheClubTv = null;
        target.useAccessCodeTv = null;
        target.goBtn = null;
        target.emptyView = null;
    }
}
