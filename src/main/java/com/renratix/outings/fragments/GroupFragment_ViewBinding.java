/*
 * Binds GroupFragment's groupsList field to the group_list_view ListView found in the source view,
 * and unbind sets that field back to null.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class GroupFragment_ViewBinding implements Unbinder {
    private GroupFragment target;

    public GroupFragment_ViewBinding(GroupFragment target, View source) {
        this.target = target;

        target.groupsList = Utils.findRequiredViewAsType(source, R.id.group_list_view, "field 'groupsList'", ListView.class);
    }

    @Override
    public void unbind() {
        GroupFragment target = this.target;
        // Unbinding works only once; a second call throws because the target reference was cleared
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupsList = null;
    }
}
