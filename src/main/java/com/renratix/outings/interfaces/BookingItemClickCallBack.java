/*
 * Declares a single callback that receives the clicked BookingResponseObject as a tee time.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.konnectobjects.BookingResponseObject;

public interface BookingItemClickCallBack {
	public void itemClicked(BookingResponseObject teeTime);
}
