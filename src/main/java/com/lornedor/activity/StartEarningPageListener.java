package com.lornedor.activity;

import android.support.v4.view.ViewPager;

// StartEarning's tabs follow the pager themselves; nothing more is done on a page change
class StartEarningPageListener extends ViewPager.SimpleOnPageChangeListener {
    final StartEarning startEarning;

    StartEarningPageListener(StartEarning startEarning) {
        this.startEarning = startEarning;
    }
}
