/*
 * Declares a single callback that receives the clicked BookingTimeSlotObject as a tee time.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.konnectobjects.BookingTimeSlotObject;

public interface BookingSlotClickCallBack {
	public void itemClicked(BookingTimeSlotObject teeTime);
}
