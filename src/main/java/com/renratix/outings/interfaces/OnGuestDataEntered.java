package com.renratix.outings.interfaces;

import com.renratix.outings.objects.GroupGuestObject;

/**
 * Interface to show data entered when adding a guest
 */

public interface OnGuestDataEntered {
	/**
	 * Receives the guest object built from the entered data.
	 */
	public void onClick(GroupGuestObject guest);
}
