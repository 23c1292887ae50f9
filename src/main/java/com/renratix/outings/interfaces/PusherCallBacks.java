/*
 * Declares callbacks for an auction item being added, deleted or finished, each given an
 * AuctionObject. The update callback is given an AuctionBidObject instead.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;

public interface PusherCallBacks {
	public void itemAdded(AuctionObject auctionObject);
	public void itemDeleted(AuctionObject auctionObject);
	public void itemUpdated(AuctionBidObject auctionObject);
	public void itemFinished(AuctionObject auctionObject);
}
