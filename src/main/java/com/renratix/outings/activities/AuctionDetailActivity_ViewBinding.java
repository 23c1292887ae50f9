/*
 * Fills AuctionDetailActivity's view fields by looking up each id in a root view, and clears them
 * on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument one casts each found view to its field's type, and ButterKnife throws with the
 * quoted field name if a required view is missing or of another type. unbind works once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;
import com.renratix.outings.customviews.LabelAuctionView;

import me.grantland.widget.AutofitTextView;

public class AuctionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AuctionDetailActivity target;

  public AuctionDetailActivity_ViewBinding(AuctionDetailActivity target) {
    // The decor view covers the whole window, so both the toolbar and the content layout ids can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionDetailActivity_ViewBinding(AuctionDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.auctionImageView = Utils.findRequiredViewAsType(source, R.id.auctionImageView, "field 'auctionImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.startingPrice = Utils.findRequiredViewAsType(source, R.id.startingPrice, "field 'startingPrice'", LabelAuctionView.class);
    target.bids = Utils.findRequiredViewAsType(source, R.id.bids, "field 'bids'", LabelAuctionView.class);
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", LabelAuctionView.class);
    target.minimumBidValue = Utils.findRequiredViewAsType(source, R.id.minimum_bid_value, "field 'minimumBidValue'", TextView.class);
    target.lastBidderName = Utils.findRequiredViewAsType(source, R.id.last_bidder_name, "field 'lastBidderName'", TextView.class);
    target.bidValue = Utils.findRequiredViewAsType(source, R.id.bid_value, "field 'bidValue'", AutofitTextView.class);
    target.auctionDescription = Utils.findRequiredViewAsType(source, R.id.auction_description, "field 'auctionDescription'", TextView.class);
    target.lastBidsLayout = Utils.findRequiredViewAsType(source, R.id.last_bids_layout, "field 'lastBidsLayout'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleView'", RecyclerView.class);
    target.placeMyBidBtn = Utils.findRequiredViewAsType(source, R.id.place_my_bid, "field 'placeMyBidBtn'", GoClubButton.class);
    target.decrementBid = Utils.findRequiredViewAsType(source, R.id.decrement_bid, "field 'decrementBid'", ImageButton.class);
    target.incrementBid = Utils.findRequiredViewAsType(source, R.id.increment_bid, "field 'incrementBid'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AuctionDetailActivity target = this.target;
    // A second call fails here instead of touching a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds references to the views.
    target.toolbar = null;
    target.auctionImageView = null;
    target.title = null;
    target.startingPrice = null;
    target.bids = null;
    target.timeLeft = null;
    target.minimumBidValue = null;
    target.lastBidderName = null;
    target.bidValue = null;
    target.auctionDescription = null;
    target.lastBidsLayout = null;
    target.recycleView = null;
    target.placeMyBidBtn = null;
    target.decrementBid = null;
    target.incrementBid = null;
  }
}
