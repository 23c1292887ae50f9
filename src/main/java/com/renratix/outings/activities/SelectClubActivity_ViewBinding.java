/*
 * Looks up the four views of SelectClubActivity by id, stores them in its fields, and clears those
 * fields again on unbind. Each lookup throws if the layout lacks the id or the view found is of
 * another type, so the layout must contain all four.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class SelectClubActivity_ViewBinding implements Unbinder {
    private SelectClubActivity target;

    public SelectClubActivity_ViewBinding(SelectClubActivity target) {
        // Searches under the window's decor view, which holds the content only after
        // setContentView, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SelectClubActivity_ViewBinding(SelectClubActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", AppCompatEditText.class);
        target.clubRecyclerList = Utils.findRequiredViewAsType(source, R.id.clubsListView, "field 'clubRecyclerList'", ListView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectClubActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.searchEditText = null;
        target.clubRecyclerList = null;
        target.emptyTextView = null;
    }
}
