/*
 * Connects the open-auction view holder to its row layout: the constructor finds seven views by id
 * and assigns them to the holder. unbind drops the holder reference and sets every one of those
 * view fields back to null, so this binding no longer holds the row's views.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelAuctionView;

public class AuctionsRecycleListAdapter$AuctionOpenViewHolder_ViewBinding implements Unbinder {
  private AuctionsRecycleListAdapter.AuctionOpenViewHolder target;

  /**
   * Each findRequiredViewAsType call checks that the id is present in source and matches the given
   * class, and uses the quoted field name when it reports a failure. Three of the fields take the
   * custom LabelAuctionView.
   */
  public AuctionsRecycleListAdapter$AuctionOpenViewHolder_ViewBinding(
      AuctionsRecycleListAdapter.AuctionOpenViewHolder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.auctionImageView = Utils.findRequiredViewAsType(source, R.id.auctionImageView, "field 'auctionImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.startingPrice = Utils.findRequiredViewAsType(source, R.id.startingPrice, "field 'startingPrice'", LabelAuctionView.class);
    target.bids = Utils.findRequiredViewAsType(source, R.id.bids, "field 'bids'", LabelAuctionView.class);
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", LabelAuctionView.class);
    target.highestBidder = Utils.findRequiredViewAsType(source, R.id.highestBidder, "field 'highestBidder'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionsRecycleListAdapter.AuctionOpenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.mainLayout = null;
    target.auctionImageView = null;
    target.title = null;
    target.startingPrice = null;
    target.bids = null;
    target.timeLeft = null;
    target.highestBidder = null;
  }
}
