/*
 * Finds the toolbar and the StepperLayout for NewRegistrationActivity and assigns them, then
 * clears both fields on unbind.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.stepstone.stepper.StepperLayout;

public class NewRegistrationActivity_ViewBinding implements Unbinder {
  private NewRegistrationActivity target;

  public NewRegistrationActivity_ViewBinding(NewRegistrationActivity target) {
    // Looks views up from the window's decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewRegistrationActivity_ViewBinding(NewRegistrationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if the view with this id is missing or is not a StepperLayout.
    target.stepperLayout = Utils.findRequiredViewAsType(source, R.id.stepperLayout, "field 'stepperLayout'", StepperLayout.class);
  }

  @Override
  public void unbind() {
    NewRegistrationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stepperLayout = null;
  }
}
