/*
 * Declares a single callback that receives the selected category as a long.
 */
package com.renratix.outings.interfaces;

public interface CategoryClickListenerInterface {
	public void categorySelected(long category);
}
