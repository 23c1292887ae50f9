/*
 * Binds the seven views of a PartnerClubsDetailActivity layout into its fields by id and type, and
 * unbind nulls those same seven fields once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.GoClubTextView;
import com.renratix.outings.customviews.PartnerClubsCustomFieldsViews;

public class PartnerClubsDetailActivity_ViewBinding implements Unbinder {
    private PartnerClubsDetailActivity target;

    public PartnerClubsDetailActivity_ViewBinding(PartnerClubsDetailActivity target) {
        // The decor view is the lookup root, so the activity's content must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PartnerClubsDetailActivity_ViewBinding(PartnerClubsDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The detail field must be the app's custom fields view and the address label the app's
        // text view class; a plain TextView at either id fails the type check with an exception
        // naming the field.
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", PartnerClubsCustomFieldsViews.class);
        target.clubTitle = Utils.findRequiredViewAsType(source, R.id.club_title, "field 'clubTitle'", TextView.class);
        target.btnCoincerge = Utils.findRequiredViewAsType(source, R.id.btn_coincerge, "field 'btnCoincerge'", GoClubRoundButton.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", GoClubTextView.class);
        target.addressValue = Utils.findRequiredViewAsType(source, R.id.address_value, "field 'addressValue'", TextView.class);
    }

    @Override
    public void unbind() {
        PartnerClubsDetailActivity target = this.target;
        // Nulling target up front makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity must not use its bound views.
        target.toolbar = null;
        target.recyclerView = null;
        target.detailTv = null;
        target.clubTitle = null;
        target.btnCoincerge = null;
        target.addressText = null;
        target.addressValue = null;
    }
}
