/*
 * Declares a single callback that receives the passcode when OK is pressed.
 */
package com.renratix.outings.interfaces;

public interface SyncScoreDialogCallback {
	public void onOkPressed(String passCode);
}
