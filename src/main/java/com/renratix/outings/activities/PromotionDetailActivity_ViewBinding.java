/*
 * Connects PromotionDetailActivity's six bound view fields to views looked up by id under a root
 * view, and clears them on unbind. Each lookup fails at bind time if the id is missing or the view
 * has another type, and the quoted field name is used in that failure. unbind can succeed only
 * once, because it nulls the target before clearing the fields.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PromotionDetailActivity_ViewBinding implements Unbinder {
  private PromotionDetailActivity target;

  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target) {
    // With no root given, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'desc'", TextView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImageView, "field 'mainImage'", ImageView.class);
    target.descBottom = Utils.findRequiredViewAsType(source, R.id.descTv_bottom, "field 'descBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionDetailActivity target = this.target;
    // A second unbind finds no target and throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.timeTv = null;
    target.desc = null;
    target.mainImage = null;
    target.descBottom = null;
  }
}
