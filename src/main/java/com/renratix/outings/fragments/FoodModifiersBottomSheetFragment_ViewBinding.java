/*
 * Looks up the sheet's four bound views in the inflated layout, assigns them to its fields, and
 * clears those fields again on unbind. ButterKnife.bind in the fragment's onCreateView locates and
 * creates this class by its name.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;

public class FoodModifiersBottomSheetFragment_ViewBinding implements Unbinder {
  private FoodModifiersBottomSheetFragment target;

  @UiThread
  public FoodModifiersBottomSheetFragment_ViewBinding(
      FoodModifiersBottomSheetFragment target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its id is missing from the
    // layout or has another view type.
    target.menuTitle = Utils.findRequiredViewAsType(source, R.id.menu_title, "field 'menuTitle'", TextView.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clearIv, "field 'clearIv'", ImageView.class);
    target.modifiersList = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'modifiersList'", LinearLayout.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", GoClubRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodModifiersBottomSheetFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws; nulling the fields drops the
    // fragment's references to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuTitle = null;
    target.clearIv = null;
    target.modifiersList = null;
    target.addBtn = null;
  }
}
