/*
 * Wires a HomeFragment's view fields to the views of an inflated layout and later clears them. The
 * constructor looks up each view by resource id and assigns it to the matching fragment field.
 * Lookup fails at once if a required view is missing or has another type. unbind() nulls the same
 * eleven fields and drops the fragment reference, so it may run only once per binding.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the binding as cleared.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logoImageView, "field 'logoImageView'", ImageView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    // Some field names differ from their ids: homeMainBg reads main_image and bannersRecycler
    // reads promotions_list_view. Renaming a layout id therefore needs the matching change here.
    target.homeMainBg = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'homeMainBg'", ImageView.class);
    target.clubOrOutingTv = Utils.findRequiredViewAsType(source, R.id.club_outing_tv, "field 'clubOrOutingTv'", TextView.class);
    target.mainClubLayout = Utils.findRequiredViewAsType(source, R.id.mainClubLayout, "field 'mainClubLayout'", RelativeLayout.class);
    target.changeClubOuting = Utils.findRequiredViewAsType(source, R.id.change_club_outing, "field 'changeClubOuting'", TextView.class);
    target.actionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.actionButtonsRecyclerView, "field 'actionsRecyclerView'", RecyclerView.class);
    target.bannersRecycler = Utils.findRequiredViewAsType(source, R.id.promotions_list_view, "field 'bannersRecycler'", RecyclerView.class);
    target.notifImage = Utils.findRequiredViewAsType(source, R.id.image_notif, "field 'notifImage'", ImageView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'userImage'", ImageView.class);
    target.overlayImageView = Utils.findRequiredViewAsType(source, R.id.overlayImageView, "field 'overlayImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() call ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.nestedScroll = null;
    target.homeMainBg = null;
    target.clubOrOutingTv = null;
    target.mainClubLayout = null;
    target.changeClubOuting = null;
    target.actionsRecyclerView = null;
    target.bannersRecycler = null;
    target.notifImage = null;
    target.userImage = null;
    target.overlayImageView = null;
  }
}
