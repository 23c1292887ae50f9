/*
 * Connects DirectoryDetailActivity's view fields to the layout the activity has inflated. The
 * constructor looks up each view by id in a source view, which by default is the window's decor
 * view, checks its type and assigns it to the matching field. unbind later sets every one of those
 * fields back to null. The target reference lets a second unbind be detected, and
 * DirectoryDetailActivity calls ButterKnife.bind(this) only after setContentView so the lookups
 * can succeed.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubImageView;

/**
 * Returned as the Unbinder for the activity; holds the only link from this object to the views
 * through target.
 */
public class DirectoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings have already
   * been released.
   */
  private DirectoryDetailActivity target;

  /**
   * Uses the activity's decor view as the search root, so this must run after setContentView or
   * the ids will not be found.
   */
  public DirectoryDetailActivity_ViewBinding(DirectoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an IllegalStateException naming the field if the id is missing from
   * source or the view has a different type. One missing view stops the whole binding, leaving
   * later fields unassigned.
   */
  public DirectoryDetailActivity_ViewBinding(DirectoryDetailActivity target, View source) {
    this.target = target;

    // The description string appears only in the failure message, so it must name the field being
    // assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.memberImage = Utils.findRequiredViewAsType(source, R.id.memberImage, "field 'memberImage'", ImageView.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", RelativeLayout.class);
    target.mobileLabel = Utils.findRequiredViewAsType(source, R.id.mobileLabel, "field 'mobileLabel'", TextView.class);
    target.mobilePhoneIcon = Utils.findRequiredViewAsType(source, R.id.mobilePhoneIcon, "field 'mobilePhoneIcon'", GoClubImageView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", TextView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.messageIcon, "field 'messageIcon'", GoClubImageView.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobileLayout, "field 'mobileLayout'", RelativeLayout.class);
    target.homeLabel = Utils.findRequiredViewAsType(source, R.id.homeLabel, "field 'homeLabel'", TextView.class);
    target.homePhoneIcon = Utils.findRequiredViewAsType(source, R.id.homePhoneIcon, "field 'homePhoneIcon'", GoClubImageView.class);
    target.homeNumber = Utils.findRequiredViewAsType(source, R.id.homeNumber, "field 'homeNumber'", TextView.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.homeLayout, "field 'homeLayout'", RelativeLayout.class);
    target.officeLabel = Utils.findRequiredViewAsType(source, R.id.officeLabel, "field 'officeLabel'", TextView.class);
    target.officePhoneIcon = Utils.findRequiredViewAsType(source, R.id.officePhoneIcon, "field 'officePhoneIcon'", GoClubImageView.class);
    target.officeNumber = Utils.findRequiredViewAsType(source, R.id.officeNumber, "field 'officeNumber'", TextView.class);
    target.officeLayout = Utils.findRequiredViewAsType(source, R.id.officeLayout, "field 'officeLayout'", RelativeLayout.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.emailLabel, "field 'emailLabel'", TextView.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.emailIcon, "field 'emailIcon'", GoClubImageView.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'emailId'", TextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", RelativeLayout.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'cityLayout'", RelativeLayout.class);
    // The layout ids for city, country and state end in _value while the field names do not, so
    // renaming one side means updating this mapping.
    target.city = Utils.findRequiredViewAsType(source, R.id.city_value, "field 'city'", TextView.class);
    target.countryLayout = Utils.findRequiredViewAsType(source, R.id.countryLayout, "field 'countryLayout'", RelativeLayout.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country_value, "field 'country'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", RelativeLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state_value, "field 'state'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.customFieldsLayout = Utils.findRequiredViewAsType(source, R.id.customFieldsLayout, "field 'customFieldsLayout'", LinearLayout.class);
  }

  /**
   * Releases the activity's references to its views. It may be called at most once per binding.
   */
  @Override
  public void unbind() {
    DirectoryDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later line failed, a repeat call would
    // still be rejected.
    this.target = null;

    // Every field assigned in the constructor is reset here. A view field added to the activity
    // needs a matching line in both places.
    target.toolbar = null;
    target.memberImage = null;
    target.memberName = null;
    target.detailView = null;
    target.mobileLabel = null;
    target.mobilePhoneIcon = null;
    target.mobileNumber = null;
    target.messageIcon = null;
    target.mobileLayout = null;
    target.homeLabel = null;
    target.homePhoneIcon = null;
    target.homeNumber = null;
    target.homeLayout = null;
    target.officeLabel = null;
    target.officePhoneIcon = null;
    target.officeNumber = null;
    target.officeLayout = null;
    target.emailLabel = null;
    target.emailIcon = null;
    target.emailId = null;
    target.emailLayout = null;
    target.cityLayout = null;
    target.city = null;
    target.countryLayout = null;
    target.country = null;
    target.stateLayout = null;
    target.state = null;
    target.description = null;
    target.customFieldsLayout = null;
  }
}
