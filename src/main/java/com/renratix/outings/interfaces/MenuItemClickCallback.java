/*
 * Declares add and remove callbacks, each given the menu item, its parent item id and a section
 * number.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.FoodMenuItemObject;

public interface MenuItemClickCallback {
	public void onAddItem(FoodMenuItemObject foodMenuItem, int parentItemId, int section);
	public void onRemoveItem(FoodMenuItemObject foodMenuItem, int parentItemId, int section);
}
