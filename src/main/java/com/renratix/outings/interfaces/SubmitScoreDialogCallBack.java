/*
 * Declares a single no-argument callback that asks for a score to be submitted.
 */
package com.renratix.outings.interfaces;

public interface SubmitScoreDialogCallBack {
	public void submitScore();
}
