/*
 * Wires a lesson row's view holder to its views. The constructor looks up each required view in
 * the inflated row by id, checks its type and stores it in the holder's package-visible fields,
 * and unbind clears those fields again. Each binding can be unbound only once, because the stored
 * target is set to null on the first call.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class ProLessonsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProLessonsRecyclerAdapter.ViewHolder target;

  public ProLessonsRecyclerAdapter$ViewHolder_ViewBinding(
      ProLessonsRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
    target.timeNameTv = Utils.findRequiredViewAsType(source, R.id.time_name_tv, "field 'timeNameTv'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ProLessonsRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.timeNameTv = null;
    target.deleteButton = null;
  }
}
