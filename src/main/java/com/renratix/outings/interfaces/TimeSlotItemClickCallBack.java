/*
 * Declares a single callback that receives the clicked TeeTimeSlotsObject.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.TeeTimeSlotsObject;

public interface TimeSlotItemClickCallBack {
	public void itemClicked(TeeTimeSlotsObject teeTime);
}
