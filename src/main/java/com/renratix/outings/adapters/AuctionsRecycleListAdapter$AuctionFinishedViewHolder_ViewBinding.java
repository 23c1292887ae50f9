/*
 * Connects the finished-auction view holder to its row layout: the constructor finds six views in
 * the inflated row and stores them in the holder's fields, and unbind clears those fields again. A
 * binding therefore serves one construct-then-unbind cycle.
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

public class AuctionsRecycleListAdapter$AuctionFinishedViewHolder_ViewBinding implements Unbinder {
  private AuctionsRecycleListAdapter.AuctionFinishedViewHolder target;

  /**
   * Each lookup fails unless a view with that id exists in source and has the requested type. The
   * title field reads titleTextView and circularImage reads image_view.
   */
  public AuctionsRecycleListAdapter$AuctionFinishedViewHolder_ViewBinding(
      AuctionsRecycleListAdapter.AuctionFinishedViewHolder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.auctionImageView = Utils.findRequiredViewAsType(source, R.id.auctionImageView, "field 'auctionImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.finalBid = Utils.findRequiredViewAsType(source, R.id.finalBid, "field 'finalBid'", LabelAuctionView.class);
    target.circularImage = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'circularImage'", ImageView.class);
    target.winnerName = Utils.findRequiredViewAsType(source, R.id.winnerName, "field 'winnerName'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionsRecycleListAdapter.AuctionFinishedViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.auctionImageView = null;
    target.title = null;
    target.finalBid = null;
    target.circularImage = null;
    target.winnerName = null;
  }
}
