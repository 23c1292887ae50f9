/*
 * Declares no-argument callbacks to end the round, to sync, and to close.
 */
package com.renratix.outings.interfaces;

public interface SettingsDialogCallback {
	public void onEndRound();
	public void onSync();
	public void onClose();
}
