/*
 * Supplies the three pages of the StartEarning pager: getItem creates a new Home, Redeem or
 * ShareApp fragment for positions 0 to 2, and getPageTitle returns the matching tabTitle entry.
 * pageCount and tabTitle must stay in step, since getPageTitle indexes the array directly.
 */
package com.lornedor.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lornedor.fragments.Home;
import com.lornedor.fragments.Redeem;
import com.lornedor.fragments.ShareApp;

public class SectionPagerAdapter extends FragmentStatePagerAdapter {

    public Context context;
    private  String[] tabTitle = {"Home", "Redeem", "Share App"};
    private int pageCount = 3;

    SectionPagerAdapter(FragmentManager fm, Context cntx) {
        super(fm);
        context = cntx;

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Home home = new Home();
                return home;
            case 1:
                Redeem redeem = new Redeem();
                return redeem;
            case 2:
                ShareApp shareApp = new ShareApp();
                return shareApp;
        }

        // Reached only for positions outside 0 to 2, which getCount keeps the pager from
        // requesting.
        return null;
    }


    @Override
    public CharSequence getPageTitle(int position) {

        return tabTitle[position];
    }

}
