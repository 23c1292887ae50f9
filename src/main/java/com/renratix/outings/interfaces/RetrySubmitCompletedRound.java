/*
 * Declares retry and cancel callbacks for the submission of a completed round.
 */
package com.renratix.outings.interfaces;

public interface RetrySubmitCompletedRound {
	public void retry();
	public void cancel();
}
