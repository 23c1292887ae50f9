/*
 * Connects a tee row holder to four text views for name, par, handicap and yards, found by id in
 * the row view, and nulls them on unbind. Unbind works once; the null check throws on any repeat.
 * Lookups fail with an exception naming the quoted field when the id is absent.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class HdcpParCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HdcpParCourseAdapter.ViewHolder target;

  public HdcpParCourseAdapter$ViewHolder_ViewBinding(HdcpParCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.teeName = Utils.findRequiredViewAsType(source, R.id.tee_name, "field 'teeName'", TextView.class);
    target.parTv = Utils.findRequiredViewAsType(source, R.id.par_tv, "field 'parTv'", TextView.class);
    target.hdcpTv = Utils.findRequiredViewAsType(source, R.id.hdcp_tv, "field 'hdcpTv'", TextView.class);
    target.yardsTv = Utils.findRequiredViewAsType(source, R.id.yards_tv, "field 'yardsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HdcpParCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teeName = null;
    target.parTv = null;
    target.hdcpTv = null;
    target.yardsTv = null;
  }
}
