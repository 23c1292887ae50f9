package com.renratix.outings.interfaces;

import com.renratix.outings.objects.AuctionObject;

/**
 * <p>
 * Item Event Interface
 * </p>
 */
public interface AuctionItemEventListener {
	/**
	 * Receives the clicked auction item. The method name starts with a capital letter.
	 */
	public void AuctionItemClicked(AuctionObject item);
}
