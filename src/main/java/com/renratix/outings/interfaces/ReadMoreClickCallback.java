/*
 * Declares a single no-argument callback for a show-less click.
 */
package com.renratix.outings.interfaces;

public interface ReadMoreClickCallback {
	public void onShowLessClick();
}
