/*
 * Declares a single callback that receives the AuctionObject whose timer expired.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.AuctionObject;

public interface TimerExpiredCallBack {
	public void timerExpired(AuctionObject item);
}
