/*
 * Binds the eight @BindView fields of FoodOrderNewActivity to views found by id under a root view,
 * and sets them back to null on unbind. ButterKnife.bind creates this object, so the fields are
 * filled before initViews reads them.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.customviews.MaxHeightRecyclerView;

public class FoodOrderNewActivity_ViewBinding implements Unbinder {
  private FoodOrderNewActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must be set before binding, as
   * onCreate does.
   */
  public FoodOrderNewActivity_ViewBinding(FoodOrderNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent from the layout or the view is not of the
   * given class. The quoted field name appears in that error message.
   */
  public FoodOrderNewActivity_ViewBinding(FoodOrderNewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxHeightRecyclerView.class);
    target.placeOrderBtn = Utils.findRequiredViewAsType(source, R.id.btn_place_order, "field 'placeOrderBtn'", GoClubRoundButton.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmountTv'", LabelTextViewV2.class);
    target.memberNameLabelEditText = Utils.findRequiredViewAsType(source, R.id.memberNameLabelEditText, "field 'memberNameLabelEditText'", LabelEditTextV2.class);
    target.tableNumberLabelEditText = Utils.findRequiredViewAsType(source, R.id.tableNumberLabelEditText, "field 'tableNumberLabelEditText'", LabelEditTextV2.class);
    target.tableViewDivider = Utils.findRequiredViewAsType(source, R.id.table_view_divider, "field 'tableViewDivider'", TextView.class);
    target.notesLabelEditText = Utils.findRequiredViewAsType(source, R.id.notesLabelEditText, "field 'notesLabelEditText'", LabelEditTextV2.class);
  }

  @Override
  public void unbind() {
    FoodOrderNewActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.placeOrderBtn = null;
    target.totalAmountTv = null;
    target.memberNameLabelEditText = null;
    target.tableNumberLabelEditText = null;
    target.tableViewDivider = null;
    target.notesLabelEditText = null;
  }
}
