package com.lornedor.activity;

import android.support.v4.view.ViewPager;

// MainActivity's tabs follow the pager themselves; nothing more is done on a page change
class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity mainActivity;

    MainPageChangeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
