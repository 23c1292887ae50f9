/*
 * Declares a single no-argument callback that signals a score was submitted.
 */
package com.renratix.outings.interfaces;

public interface ScoreSubmissionCallBack {
	public void scoreSubmitted();
}
