/*
 * Fills the leaderboard activity's view fields by id and clears them again. Each constructor looks
 * up every view under the given root; the one-argument form uses the activity window's decor view.
 * findRequiredViewAsType fails when a view is absent or has another type. unbind nulls the same
 * fields and throws IllegalStateException when it is called a second time.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.tabs.TabLayout;
import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelTextView2;

public class NewLeaderboardActivity_ViewBinding implements Unbinder {
  private NewLeaderboardActivity target;

  public NewLeaderboardActivity_ViewBinding(NewLeaderboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewLeaderboardActivity_ViewBinding(NewLeaderboardActivity target, View source) {
    this.target = target;

    // Every field assigned here is also cleared in unbind, so a new view binding needs an entry in
    // both places.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerTabLayout = Utils.findRequiredViewAsType(source, R.id.spinnerTabLayout, "field 'spinnerTabLayout'", RelativeLayout.class);
    target.spinnerLay = Utils.findRequiredViewAsType(source, R.id.spinner_lay, "field 'spinnerLay'", LinearLayout.class);
    target.formatSpinner = Utils.findRequiredViewAsType(source, R.id.format_spinner, "field 'formatSpinner'", AppCompatSpinner.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinnerLayout, "field 'spinnerLayout'", LinearLayout.class);
    target.flightSpinner = Utils.findRequiredViewAsType(source, R.id.flightSpinner, "field 'flightSpinner'", Spinner.class);
    target.flightTextView = Utils.findRequiredViewAsType(source, R.id.flightTextView, "field 'flightTextView'", LabelTextView2.class);
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'mTableView'", TableView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewLeaderboardActivity target = this.target;
    // The stored target is cleared before the fields, so any later call fails at this check
    // instead of reaching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinnerTabLayout = null;
    target.spinnerLay = null;
    target.formatSpinner = null;
    target.spinnerLayout = null;
    target.flightSpinner = null;
    target.flightTextView = null;
    target.mTableView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
