/*
 * Declares a single no-argument callback that signals a score was added.
 */
package com.renratix.outings.interfaces;

public interface ScoreAddedCallBack {
	public void scoreAdded();
}
