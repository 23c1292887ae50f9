/*
 * A generated binding for AuctionsListAdapter.ViewHolder. The constructor finds the seven views of
 * a live auction row (the layout, image, title, three LabelAuctionView stats and the
 * highest-bidder text) and stores them on the holder; unbind sets each of them back to null.
 * findRequiredViewAsType throws when a view is missing or of a different class, so the layout and
 * the holder's annotations must agree.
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

public class AuctionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuctionsListAdapter.ViewHolder target;

  public AuctionsListAdapter$ViewHolder_ViewBinding(AuctionsListAdapter.ViewHolder target,
      View source) {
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
    AuctionsListAdapter.ViewHolder target = this.target;
    // Target is cleared just after this check, so calling unbind twice throws
    // IllegalStateException rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
