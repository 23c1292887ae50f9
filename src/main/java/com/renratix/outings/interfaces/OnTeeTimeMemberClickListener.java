/*
 * Declares a single callback that receives the selected TeeTimesMemberObject.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.TeeTimesMemberObject;

public interface OnTeeTimeMemberClickListener {
	public void onMemberSelected(TeeTimesMemberObject member);
}
