/*
 * Supplies pages for a two-tab auction pager: position 0 gets a new AllAuctionsFragment and
 * position 1 a new MyBidsFragment. The page count is the tabCount given to the constructor.
 */
package com.renratix.outings.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renratix.outings.fragments.AllAuctionsFragment;
import com.renratix.outings.fragments.MyBidsFragment;

public class AuctionPagerAdapter extends FragmentStatePagerAdapter {
    int tabCount;
    AllAuctionsFragment  allAuctionsFragment;
    MyBidsFragment myBidsFragment;


    public AuctionPagerAdapter(FragmentManager fm, int tabCount){
        super(fm);
        this.tabCount = tabCount;
    }

    /**
     * Each call builds a fresh fragment and overwrites the matching field, so the fields hold the
     * most recently created instances. Positions other than 0 and 1 yield null.
     */
    @Override
    public Fragment getItem(int position) {
        //Returning the current tabs
        switch (position) {
            case 0:
                allAuctionsFragment = new AllAuctionsFragment();
                return allAuctionsFragment;

            case 1:
                myBidsFragment = new MyBidsFragment();
                return myBidsFragment;

            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
