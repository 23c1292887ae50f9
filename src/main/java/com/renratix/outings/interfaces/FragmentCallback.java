/*
 * Declares three no-argument callbacks: update the view, update the home icons, and update via a
 * pairing id.
 */
package com.renratix.outings.interfaces;

/**
 * The Interface FragmentCallback.
 */
public interface FragmentCallback {

	public void updateView();

	public void updateHomeIcons();

	public void updateViaPairingId();


}
