/*
 * Pager adapter for the main screen's two tabs; MainActivity creates it and attaches it to its
 * ViewPager. FragmentStatePagerAdapter calls getItem to build a new fragment when a page is
 * needed, and getPageTitle supplies the tab labels.
 */
package com.lornedor.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MainSectionPagerAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitle = {"Home", "Leader Board"};
    /**
     * Must equal the length of tabTitle and the number of cases in getItem. A larger count would
     * make getItem return null and getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private int pageCount = 2;
    public Context context;

    MainSectionPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Main_HOME_TAB();
            case 1:
                return new LeaderBoard();

            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
