/*
 * Fills the course card holder's title, two arrow images and nested tee list from views found by
 * id in the card root, and nulls them on unbind. Each lookup also checks the view's type. A view
 * of another class, such as a non-RecyclerView under slopesRecyclerView's id, fails the lookup
 * with an exception naming the quoted field.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class HdcpCourseRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HdcpCourseRecyclerAdapter.ItemViewHolder target;

  public HdcpCourseRecyclerAdapter$ItemViewHolder_ViewBinding(
      HdcpCourseRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    target.arrowLeft = Utils.findRequiredViewAsType(source, R.id.arrowLeft, "field 'arrowLeft'", ImageView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrowRight, "field 'arrowRight'", ImageView.class);
    target.slopesRecyclerView = Utils.findRequiredViewAsType(source, R.id.slopesRecyclerView, "field 'slopesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HdcpCourseRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.courseTitle = null;
    target.arrowLeft = null;
    target.arrowRight = null;
    target.slopesRecyclerView = null;
  }
}
