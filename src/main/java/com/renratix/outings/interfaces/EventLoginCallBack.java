/*
 * Declares one callback for a successful event login, which carries the event, and one for a
 * dismissed dialog.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.OutingsResponseObject;

public interface EventLoginCallBack {
	public void EventLoginSuccessful(OutingsResponseObject event);
	public void dialogDismissed();
}
