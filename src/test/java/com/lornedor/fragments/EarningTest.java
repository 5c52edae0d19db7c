/*
 * Robolectric tests for the earning screen, which Device opens for a user with 45000 coins. They
 * cover its three tabs, the balance and game buttons on Home, the Redeem offers and the Share App
 * page. Fragments are reached through Device.fragment, and outcomes are read from the
 * started-activity queue and the latest dialog.
 */
package com.lornedor.fragments;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornedor.Device;
import com.lornedor.R;
import com.lornedor.activity.PaytmActivity;
import com.lornedor.activity.StartEarning;
import com.lornedor.homeContent.CricketPrediction;
import com.lornedor.homeContent.LuckeySpinner;
import com.lornedor.homeContent.SpinnerWheel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EarningTest {

    private String id;

    @Before
    public void setUp() {
        id = Device.setUp();
        Device.user(id, "Asha", "45000");
    }

    private static StartEarning earning() {
        return Device.open(StartEarning.class);
    }

    /**
     * Pops the next started intent and returns its target class name; it throws
     * NullPointerException when nothing was started, so it is used only where a start is expected.
     */
    private static String next(StartEarning earning) {
        return shadowOf(earning).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsAreHomeRedeemAndShareApp() {
        StartEarning earning = earning();
        ViewGroup tabs = earning.findViewById(R.id.main_tabs);
        assertEquals(3, tabs.getChildCount());
        assertEquals("Home", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Redeem", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("Share App", ((TextView) tabs.getChildAt(2)).getText().toString());

        // A tab tap must move the pager, and moving the pager must select the matching tab, so the
        // link is checked both ways.
        tabs.getChildAt(2).performClick();
        assertEquals(2, earning.mViewPager.getCurrentItem());
        earning.mViewPager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void homeShowsTheBalanceAndOpensTheGames() {
        StartEarning earning = earning();
        Home home = Device.fragment(earning, Home.class);
        assertEquals("45000", home.totalCoinAvailable.getText().toString());
        // A later write of the balance must reach the text view that is already on screen.
        Device.write("DaddysCasino/Users/" + id + "/coin", "45100");
        assertEquals("45100", home.totalCoinAvailable.getText().toString());

        home.spinBtn.performClick();
        assertEquals(SpinnerWheel.class.getName(), next(earning));
        home.luckySpinner.performClick();
        assertEquals(LuckeySpinner.class.getName(), next(earning));
        home.cricketPrediction.performClick();
        assertEquals(CricketPrediction.class.getName(), next(earning));
    }

    @Test
    public void redeemNeedsEnoughCoins() {
        StartEarning earning = earning();
        Redeem redeem = Device.fragment(earning, Redeem.class);
        assertEquals("45000", redeem.coinTv.getText().toString());

        // The offers pass their coin cost as coinsForConvert and the current balance as totalCoin,
        // both as strings; paypal40 costs 45000, exactly the balance, and still goes through.
        redeem.paypal40.performClick();
        Intent request = shadowOf(earning).getNextStartedActivity();
        assertEquals(PaytmActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("45000", request.getStringExtra("coinsForConvert"));
        assertEquals("paypal", request.getStringExtra("tmpal"));
        assertEquals("45000", request.getStringExtra("totalCoin"));
        redeem.paytm35.performClick();
        // paytm35 costs 30000.
        assertEquals("30000", shadowOf(earning).getNextStartedActivity().getStringExtra("coinsForConvert"));

        // paytm45 asks for more than the 45000 held, so nothing starts and a dialog shows the
        // balance instead.
        redeem.paytm45.performClick();
        assertEquals(null, shadowOf(earning).getNextStartedActivity());
        View oops = ShadowDialog.getLatestDialog().findViewById(R.id.text2);
        assertEquals("You have not enough coins...\nyou have : 45000 coins.", ((TextView) oops).getText().toString());
    }

    @Test
    public void shareAppOpensAChooser() {
        StartEarning earning = earning();
        // ViewPager keeps only the adjacent pages by default, so page 2's fragment exists only
        // after the pager moves there and idles.
        earning.mViewPager.setCurrentItem(2);
        Device.idle(0);
        Device.fragment(earning, ShareApp.class).shareBtn.performClick();
        Intent chooser = shadowOf(earning).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.lornedor"));
    }
}
