/*
 * Assigns the four view fields of PartnersClubListActivity from its layout and clears them again
 * on unbind; ButterKnife's bind call creates it, after setContentView.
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

public class PartnersClubListActivity_ViewBinding implements Unbinder {
  private PartnersClubListActivity target;

  public PartnersClubListActivity_ViewBinding(PartnersClubListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PartnersClubListActivity_ViewBinding(PartnersClubListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the description string names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", AppCompatEditText.class);
    target.clubRecyclerList = Utils.findRequiredViewAsType(source, R.id.partnersclubListView, "field 'clubRecyclerList'", ListView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnersClubListActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEditText = null;
    target.clubRecyclerList = null;
    target.emptyTextView = null;
  }
}
