/*
 * Fills ReservationsActivity's annotated fields with views from the layout and connects
 * create_new_btn to userClicked, and unbind undoes both. Every lookup is required, so a missing id
 * or a view of the wrong type throws during construction.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ReservationsActivity_ViewBinding implements Unbinder {
  private ReservationsActivity target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View createNewBtnView;

  public ReservationsActivity_ViewBinding(ReservationsActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReservationsActivity_ViewBinding(final ReservationsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reservationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'reservationsRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'emptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.create_new_btn, "field 'createNew' and method 'userClicked'");
    target.createNew = Utils.castView(view, R.id.create_new_btn, "field 'createNew'", Button.class);
    createNewBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, and castParam checks that the clicked
    // view is a Button before userClicked gets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClicked(Utils.castParam(p0, "doClick", 0, "userClicked", 0, Button.class));
      }
    });
    target.noItemsDesc = Utils.findRequiredViewAsType(source, R.id.no_items_description, "field 'noItemsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservationsActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.reservationsRecyclerView = null;
    target.emptyView = null;
    target.createNew = null;
    target.noItemsDesc = null;

    // Detaching the listener drops its reference to the activity along with the cleared fields.
    createNewBtnView.setOnClickListener(null);
    createNewBtnView = null;
  }
}
