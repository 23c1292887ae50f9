/*
 * Wires a courses-list row holder to its views. The constructor looks up each child view by ID in
 * the row and stores it in the holder's fields, and unbind clears them again.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class CoursesListRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CoursesListRecyclerAdapter.ItemViewHolder target;

  public CoursesListRecyclerAdapter$ItemViewHolder_ViewBinding(
      CoursesListRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.clubTitle = Utils.findRequiredViewAsType(source, R.id.club_title, "field 'clubTitle'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursesListRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target becomes null here, any second unbind call reaches the throw above.
    this.target = null;

    target.clubTitle = null;
    target.courseName = null;
  }
}
