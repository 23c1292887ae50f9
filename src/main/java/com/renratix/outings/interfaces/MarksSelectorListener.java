package com.renratix.outings.interfaces;

/**
 * here is call back value to return selected position
 */
public interface MarksSelectorListener {
	/**
	 * Returns the selected marks text together with its int id.
	 */
	public void markSelected(String marks, int id);
}
