/*
 * Connects a header holder to three text views found by id in the root view passed in, and nulls
 * them on unbind. ButterKnife finds this class from the holder's binary name plus the _ViewBinding
 * suffix. Unbind may run only once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class HdcpCourseRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HdcpCourseRecyclerAdapter.HeaderViewHolder target;

  public HdcpCourseRecyclerAdapter$HeaderViewHolder_ViewBinding(
      HdcpCourseRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // The field names differ from the layout ids: hdcpIndexValueTv is read from
    // handicapIndexValueTextView, and hdcpIndexLable from handicapIndexLabelTextView.
    target.hdcpIndexValueTv = Utils.findRequiredViewAsType(source, R.id.handicapIndexValueTextView, "field 'hdcpIndexValueTv'", TextView.class);
    target.hdcpIndexLable = Utils.findRequiredViewAsType(source, R.id.handicapIndexLabelTextView, "field 'hdcpIndexLable'", TextView.class);
  }

  @Override
  public void unbind() {
    HdcpCourseRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.hdcpIndexValueTv = null;
    target.hdcpIndexLable = null;
  }
}
