/*
 * A generated binding for AuctionsListAdapter.AuctionFinishedViewHolder. The constructor looks up
 * the six views of a finished-auction row by id and stores them in the holder, and unbind nulls
 * them all again. Each lookup uses findRequiredViewAsType, so a missing id or a wrong view class
 * in the row layout throws at bind time rather than leaving a null field. One binding serves one
 * holder, and unbind can run only once.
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

public class AuctionsListAdapter$AuctionFinishedViewHolder_ViewBinding implements Unbinder {
  private AuctionsListAdapter.AuctionFinishedViewHolder target;

  public AuctionsListAdapter$AuctionFinishedViewHolder_ViewBinding(
      AuctionsListAdapter.AuctionFinishedViewHolder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.auctionImageView = Utils.findRequiredViewAsType(source, R.id.auctionImageView, "field 'auctionImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.finalBid = Utils.findRequiredViewAsType(source, R.id.finalBid, "field 'finalBid'", LabelAuctionView.class);
    // circularImage and winnerName have package access in the holder. This class sits in the same
    // package, which lets it assign them.
    target.circularImage = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'circularImage'", ImageView.class);
    target.winnerName = Utils.findRequiredViewAsType(source, R.id.winnerName, "field 'winnerName'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionsListAdapter.AuctionFinishedViewHolder target = this.target;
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
