/*
 * Declares a single callback that receives the SelectedFoodItemObject of a deleted row.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.SelectedFoodItemObject;

public interface DeleteRowInterface {
	public void rowDeleted(SelectedFoodItemObject item);
}
