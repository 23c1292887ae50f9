/*
 * Supplies one itinerary fragment per tab, built from the itinerary at the same index. The page
 * count comes from tabCount, not the list size, so tabCount must not exceed the list size or
 * getItem throws. The fragment field only keeps the latest page built.
 */
package com.renratix.outings.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renratix.outings.fragments.ItineraryTimesFragment;
import com.renratix.outings.objects.ItineraryObject;

import java.util.ArrayList;

public class ItineraryDaysPagerAdapter extends FragmentStatePagerAdapter {
    // Count number of tabs
    int mNumOfTabs;
    Fragment fragment =null;
    ArrayList<ItineraryObject> itineraries;

    public ItineraryDaysPagerAdapter(FragmentManager fm, int tabCount,  ArrayList<ItineraryObject> itineraries) {
        super(fm);
        this.mNumOfTabs = tabCount;
        this.itineraries = itineraries;
    }

    @Override
    public Fragment getItem(int position) {
        fragment = ItineraryTimesFragment.newInstance(itineraries.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Defers to the base PagerAdapter, whose default title is null.
        return super.getPageTitle(position);
     }

}
