package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * A menu item picked on the menu screen and how many times it was picked. Local only, never sent
 * as is.
 */
public class SelectedFoodItemObject implements Serializable {

    private int count;

    private FoodMenuItemObject itemObject;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void incrementCount() {
        count++;
    }

    public FoodMenuItemObject getItemObject() {
        return itemObject;
    }

    public void setItemObject(FoodMenuItemObject itemObject) {
        this.itemObject = itemObject;
    }
}
