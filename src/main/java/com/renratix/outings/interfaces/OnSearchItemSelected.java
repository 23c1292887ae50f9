/*
 * Declares a single callback that receives the selected position and its UserObject.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.UserObject;

public interface OnSearchItemSelected {
	public void onClick(int position, UserObject user);
}
