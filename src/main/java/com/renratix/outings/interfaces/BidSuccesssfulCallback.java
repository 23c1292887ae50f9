/*
 * Declares a single callback that receives the AuctionBidObject of a successful bid.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.AuctionBidObject;

public interface BidSuccesssfulCallback {
	public void bidSuccessful(AuctionBidObject bid);
}
