/*
 * Hosts the three-tab earning screen: it wires a ViewPager to a SectionPagerAdapter built on this
 * activity's support fragment manager, adds a zoom-out page animation and a
 * StartEarningPageListener, then links the BubbleTab strip to that pager.
 */
package com.lornedor.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.github.florent37.bubbletab.BubbleTab;
import com.lornedor.R;

public class StartEarning extends AppCompatActivity {

    public ViewPager mViewPager;
    public BubbleTab mTabLayout;
    public SectionPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView so the layout is drawn without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start_earning);

        mViewPager = findViewById(R.id.main_tabPager);

        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        pagerAdapter = new SectionPagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(new StartEarningPageListener(this));

        mTabLayout = findViewById(R.id.main_tabs);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
