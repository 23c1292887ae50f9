/*
 * Declares a single callback that receives a FoodMenuItemObject to add.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.FoodMenuItemObject;

public interface ModifierAddCallback {
	public void onAdd(FoodMenuItemObject foodMenuItem);
}
