/*
 * Declares a single callback that receives the clicked TeeTimeListResponseObject.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.TeeTimeListResponseObject;

public interface TeeTimesListItemClickCallBack {
	public void itemClicked(TeeTimeListResponseObject teeTime);
}
