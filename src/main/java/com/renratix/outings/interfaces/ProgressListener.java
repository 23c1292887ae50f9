/*
 * Declares a single callback that receives a response as a String.
 */
package com.renratix.outings.interfaces;

public interface ProgressListener {
	public void onStringResponse(String response);
}
