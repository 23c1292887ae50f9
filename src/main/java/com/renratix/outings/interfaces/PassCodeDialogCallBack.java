/*
 * Declares a single callback that receives the entered passcode as a String.
 */
package com.renratix.outings.interfaces;

public interface PassCodeDialogCallBack {
	public void passCodeEntered(String passCode);
}
