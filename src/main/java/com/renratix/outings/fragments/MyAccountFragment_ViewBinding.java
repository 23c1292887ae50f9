/*
 * Looks up the account screen's six views by id, assigns them to the fragment's fields, and nulls
 * those fields again on unbind. A missing id throws while binding, and each typed lookup also
 * throws on a wrong view class.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
    private MyAccountFragment target;

    public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.personalInfoTv = Utils.findRequiredViewAsType(source, R.id.personal_info_tv, "field 'personalInfoTv'", TextView.class);
        target.otherInfoTv = Utils.findRequiredViewAsType(source, R.id.other_info_tv, "field 'otherInfoTv'", TextView.class);
        target.logoutTV = Utils.findRequiredViewAsType(source, R.id.logoutTv, "field 'logoutTV'", TextView.class);
        // The field is a plain View, so this untyped lookup accepts any view class that carries
        // this id.
        target.buildInfoView = Utils.findRequiredView(source, R.id.hiddenBuildInfoView, "field 'buildInfoView'");
    }

    @Override
    public void unbind() {
        MyAccountFragment target = this.target;
        // The target reference is dropped before the fields are cleared, so a repeated unbind
        // throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.toolbar = null;
        target.personalInfoTv = null;
        target.otherInfoTv = null;
        target.logoutTV = null;
        target.buildInfoView = null;
    }
}
