package com.renratix.outings.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renratix.outings.fragments.FoodItemDetailFragmant;
import com.renratix.outings.objects.FoodMenuObject;

import java.util.ArrayList;

/**
 * One page per section (category) of a food menu, each page listing that section's items. The
 * tab title is the section's name.
 */
public class FoodMenuFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FoodMenuObject> foodMenuObjects;

    public FoodMenuFragmentPagerAdapter(FragmentManager fm, ArrayList<FoodMenuObject> foodMenuObjects) {
        super(fm);
        this.foodMenuObjects = foodMenuObjects;
    }

    @Override
    public Fragment getItem(int position) {
        return FoodItemDetailFragmant.newInstance(foodMenuObjects.get(position));
    }

    @Override
    public int getCount() {
        return foodMenuObjects.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return foodMenuObjects.get(position).getName();
    }
}
