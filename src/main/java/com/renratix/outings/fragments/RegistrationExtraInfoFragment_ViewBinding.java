/*
 * Connects the fragment's containerLinearLayout field to the view with that id in the inflated
 * layout for ButterKnife, and clears it again on unbind.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class RegistrationExtraInfoFragment_ViewBinding implements Unbinder {
  private RegistrationExtraInfoFragment target;

  public RegistrationExtraInfoFragment_ViewBinding(RegistrationExtraInfoFragment target,
      View source) {
    this.target = target;

    target.containerLinearLayout = Utils.findRequiredViewAsType(source, R.id.containerLinearLayout, "field 'containerLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegistrationExtraInfoFragment target = this.target;
    // Unbinding a second time throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLinearLayout = null;
  }
}
