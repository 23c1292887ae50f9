/*
 * Declares callbacks to end a round, to sync with a password, and to report which hole number was
 * pressed.
 */
package com.renratix.outings.interfaces;

public interface AddScoreDialogCallback {
	public void onEndRound();
	public void onSync(String password);
	public void onButtonPressed(int holeNumber);
}
