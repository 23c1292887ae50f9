/*
 * Supplies the two outing tabs to a ViewPager: position 0 is the all-outings list and position 1
 * the user's own outings. Each getItem call makes a new fragment and stores it in a field, so the
 * refresh methods reach the fragment created most recently for each tab. Both fields stay null
 * until the pager first asks for that page.
 */
package com.renratix.outings.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renratix.outings.fragments.AllOutingsFragment;
import com.renratix.outings.fragments.MyOutingsFragment;

import java.util.Date;

public class OutingsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Returned as is by getCount; getItem only knows positions 0 and 1.
     */
    int tabCount;
    AllOutingsFragment allOutingsFragment = null;
    MyOutingsFragment myOutingsFragment = null;

    //Constructor to the class
    public OutingsPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
       //Returning the current tabs
        switch (position) {
            case 0:
                // The new instance replaces the stored one, so later refresh calls go to this
                // fragment.
                allOutingsFragment = new AllOutingsFragment();
                return allOutingsFragment;
            case 1:
                myOutingsFragment = new MyOutingsFragment();
                return myOutingsFragment;
            default:
                return null;
        }
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * Does nothing until the all-outings page has been created.
     */
    public void refreshListByDate(Date date, String keyword) {
        if(allOutingsFragment != null){
            allOutingsFragment.refreshEventsByDate(date, keyword);
        }
    }


    /**
     * If the all-outings fragment exists, it takes both date and keyword and the my-outings
     * fragment is left alone. Only when it is null does my outings refresh, and then with the
     * keyword alone, the date being unused.
     */
    public void refreshListByName(Date date, String keyword) {
        if(allOutingsFragment != null){
            allOutingsFragment.refreshEventsByDate(date, keyword);
        }else {
            if(myOutingsFragment != null){
                myOutingsFragment.refreshEventsByName(keyword);
            }
        }
    }
}
