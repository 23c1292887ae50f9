/*
 * Supplies the leaderboard pager with a net-score page and a gross-score page. When tabCount is 1
 * it supplies only one page, and fragmentNames[0] picks which. The pager calls getItem to build a
 * new page, or instantiateItem to get one it kept or restored. instantiateItem records whichever
 * fragment comes back in net or gross. That lets setData, called through LeaderBoardDataCallBack,
 * push a fresh NewLeaderBoardResponseObject into each page it currently holds.
 */
package com.renratix.outings.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renratix.outings.fragments.LeaderBoardGrossFragment;
import com.renratix.outings.fragments.LeaderBoardNetFragment;
import com.renratix.outings.interfaces.LeaderBoardDataCallBack;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;

public class LeaderBoardPagerAdapter extends FragmentStatePagerAdapter implements LeaderBoardDataCallBack {

    /**
     * Page count reported by getCount; any value above 1 selects the fixed two-page layout in
     * getItem.
     */
    int tabCount;
    /**
     * Replaced by the constructor's array; only element 0 is ever read, and only when tabCount is
     * 1.
     */
    String[] fragmentNames = {"", ""};
    /**
     * These hold the latest instances created or restored by the pager so setData can reach them. Each stays null
     * until its page has been created.
     */
    Fragment net = null;
    Fragment gross = null;


    public LeaderBoardPagerAdapter(FragmentManager fm, int tabCount, String[] fragmentNames) {
        super(fm);
        this.tabCount = tabCount;
        this.fragmentNames = fragmentNames;


    }

    @Override
    public Fragment getItem(int position) {
        // With more than one tab, position alone decides: 0 is net and 1 is gross. With one tab,
        // fragmentNames[0] decides, and the position passed on is then 0.
        if (tabCount > 1) {
            if (position == 0) {
                net = LeaderBoardNetFragment.newInstance(position);
                return net;
            } else if (position == 1) {
                gross = LeaderBoardGrossFragment.newInstance(position);
                return gross;
            }
        } else {
            switch (fragmentNames[0]) {
                case "Net":
                    net = LeaderBoardNetFragment.newInstance(position);
                    return net;
                case "Gross":
                    gross = LeaderBoardGrossFragment.newInstance(position);
                    return gross;
            }
        }
        // Reached for a position above 1, or for a single-tab name other than "Net" or "Gross";
        // the pager then receives no fragment.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment restored from saved state without calling
        // getItem, so the fields are refreshed here as well; otherwise setData would not reach
        // restored pages.
        Object item = super.instantiateItem(container, position);
        if (item instanceof LeaderBoardNetFragment) {
            net = (Fragment) item;
        } else if (item instanceof LeaderBoardGrossFragment) {
            gross = (Fragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public void setData(NewLeaderBoardResponseObject data) {
        // Each field stays null until its page has been created, so data arriving before that is
        // simply not delivered to it.
        if (net != null) {
            ((LeaderBoardNetFragment) net).setData(data);
        }
        if (gross != null) {
            ((LeaderBoardGrossFragment) gross).setData(data);
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles depend on position only; positions beyond 1 get null.
        switch (position) {
            case 0:
                return "Net";
            case 1:
                return "Gross";
        }
        return null;
    }

}
