/*
 * Binds the leaderboard fragment's table view and empty-state label from the inflated layout, and
 * clears both again on unbind. Each lookup throws if its id is missing or its view has the wrong
 * class.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;

public class LeaderBoardNetFragment_ViewBinding implements Unbinder {
    private LeaderBoardNetFragment target;

    public LeaderBoardNetFragment_ViewBinding(LeaderBoardNetFragment target, View source) {
        this.target = target;

        target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'mTableView'", TableView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaderBoardNetFragment target = this.target;
        // The target is dropped on the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableView = null;
        target.emptyTextView = null;
    }
}
