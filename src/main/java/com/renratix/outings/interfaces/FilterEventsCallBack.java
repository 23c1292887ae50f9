package com.renratix.outings.interfaces;

import java.util.Date;

/**
 * eventSize arrives as a String, not a number, along with the selected date.
 */
public interface FilterEventsCallBack {
	/**
	 * On event select.
	 *
	 * @param eventSize the event size
	 * @param date the date
	 */
	public void onEventSelect(String eventSize, Date date);

}
