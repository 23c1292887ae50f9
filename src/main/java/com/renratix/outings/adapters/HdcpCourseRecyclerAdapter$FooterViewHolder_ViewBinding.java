/*
 * Connects a footer holder to its two text views, found by id in the given root view, and clears
 * them again on unbind. The constructor sets both fields. The seek bar is not bound here because
 * the holder looks it up itself.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class HdcpCourseRecyclerAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private HdcpCourseRecyclerAdapter.FooterViewHolder target;

  public HdcpCourseRecyclerAdapter$FooterViewHolder_ViewBinding(
      HdcpCourseRecyclerAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.courseHdcpTv = Utils.findRequiredViewAsType(source, R.id.courseHdcpTv, "field 'courseHdcpTv'", TextView.class);
    target.slopeTv = Utils.findRequiredViewAsType(source, R.id.slopeTv, "field 'slopeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HdcpCourseRecyclerAdapter.FooterViewHolder target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseHdcpTv = null;
    target.slopeTv = null;
  }
}
