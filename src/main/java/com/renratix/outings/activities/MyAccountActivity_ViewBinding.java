/*
 * Connects the account form of MyAccountActivity to its layout. Twenty-six view fields are looked
 * up by id under one root view and later set back to null. They run from the header and photo
 * through the name, phone, address and login sections and the custom-field container to the club
 * card button. The one-argument constructor uses the activity's decor view, so the content view
 * must be set first. Each lookup fails at once if an id is missing or the view is of another type,
 * so a layout change that drops or retypes one of these views breaks the screen when it opens.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelEditText2;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.customviews.LabelTextView2;
import com.rilixtech.CountryCodePicker;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and the first failing one throws, leaving every later field unset.
   */
  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    // nameTitleTextView is bound to the view whose id is nameTitleEditText, and is read as a
    // LabelTextView.
    target.nameTitleTextView = Utils.findRequiredViewAsType(source, R.id.nameTitleEditText, "field 'nameTitleTextView'", LabelTextView.class);
    target.titleSpinner = Utils.findRequiredViewAsType(source, R.id.titleSpinner, "field 'titleSpinner'", Spinner.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", LabelEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", LabelEditText.class);
    // Three separate CountryCodePicker views; this binding does not tie any of them to a number
    // field.
    target.ccp1 = Utils.findRequiredViewAsType(source, R.id.ccp1, "field 'ccp1'", CountryCodePicker.class);
    target.ccp2 = Utils.findRequiredViewAsType(source, R.id.ccp2, "field 'ccp2'", CountryCodePicker.class);
    target.ccp3 = Utils.findRequiredViewAsType(source, R.id.ccp3, "field 'ccp3'", CountryCodePicker.class);
    // The three number fields are plain AppCompatEditText, unlike the labelled custom views used
    // for the other text inputs.
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText'", AppCompatEditText.class);
    target.homeNumberEditText = Utils.findRequiredViewAsType(source, R.id.homeNumberEditText, "field 'homeNumberEditText'", AppCompatEditText.class);
    target.officeNumberEditText = Utils.findRequiredViewAsType(source, R.id.officeNumberEditText, "field 'officeNumberEditText'", AppCompatEditText.class);
    // Two label classes are mixed: ghinNumberEditText and repeatPasswordEditText use
    // LabelEditText2, and the other labelled inputs use LabelEditText.
    target.ghinNumberEditText = Utils.findRequiredViewAsType(source, R.id.ghinNumberEditText, "field 'ghinNumberEditText'", LabelEditText2.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.addressEditText, "field 'addressEditText'", LabelEditText.class);
    target.zipEditText = Utils.findRequiredViewAsType(source, R.id.zipEditText, "field 'zipEditText'", LabelEditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", LabelEditText.class);
    // Country and state each get a Spinner and a separate LabelTextView2, and all four are bound
    // whichever one the screen shows.
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    target.countryTextView = Utils.findRequiredViewAsType(source, R.id.countryTextView, "field 'countryTextView'", LabelTextView2.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.stateTextView, "field 'stateTextView'", LabelTextView2.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", LabelEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", LabelEditText.class);
    target.repeatPasswordEditText = Utils.findRequiredViewAsType(source, R.id.repeatPasswordEditText, "field 'repeatPasswordEditText'", LabelEditText2.class);
    // customFieldsLayout is a LinearLayout container, and the views placed in it are not bound
    // here.
    target.customFieldsLayout = Utils.findRequiredViewAsType(source, R.id.customFieldsLayout, "field 'customFieldsLayout'", LinearLayout.class);
    target.viewClubCard = Utils.findRequiredViewAsType(source, R.id.view_club_card, "field 'viewClubCard'", GoClubRoundButton.class);
  }

  /**
   * Calling unbind twice throws IllegalStateException, because target is cleared on the first
   * call.
   */
  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null, so the activity no longer holds its
    // views after unbinding.
    target.topLayout = null;
    target.toolbar = null;
    target.userImage = null;
    target.nameTitleTextView = null;
    target.titleSpinner = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.ccp1 = null;
    target.ccp2 = null;
    target.ccp3 = null;
    target.mobileNumberEditText = null;
    target.homeNumberEditText = null;
    target.officeNumberEditText = null;
    target.ghinNumberEditText = null;
    target.addressEditText = null;
    target.zipEditText = null;
    target.cityEditText = null;
    target.countrySpinner = null;
    target.countryTextView = null;
    target.stateSpinner = null;
    target.stateTextView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.repeatPasswordEditText = null;
    target.customFieldsLayout = null;
    target.viewClubCard = null;
  }
}
