/*
 * Declares a single callback that is passed an isVisible flag for changing whether the end buttons
 * are enabled.
 */
package com.renratix.outings.interfaces;

public interface OnNavigationBarListener {
	public void onChangeEndButtonsEnabled(boolean isVisible);
}
