/*
 * Finds the bids list and empty label by id, assigns them to the fragment, and nulls them again on
 * unbind. A missing id or a wrong view class throws while binding.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class MyBidsFragment_ViewBinding implements Unbinder {
    private MyBidsFragment target;

    public MyBidsFragment_ViewBinding(MyBidsFragment target, View source) {
        this.target = target;

        target.myBidsListView = Utils.findRequiredViewAsType(source, R.id.myBidsListView, "field 'myBidsListView'", ListView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MyBidsFragment target = this.target;
        // The first unbind drops the target, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myBidsListView = null;
        target.emptyTextView = null;
    }
}
