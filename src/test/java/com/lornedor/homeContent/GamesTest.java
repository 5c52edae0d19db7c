/*
 * Robolectric tests for the three wheel games and their help pages, run for a user with 100 coins.
 * Rather than wait for a spin animation, most tests set the wheel's lngDegrees and call
 * onAnimationEnd themselves, which picks the segment, pays and shows the result dialog. coin()
 * reads the stored balance and dialogText reads the latest dialog. Spins left are checked both on
 * screen and in the mydatabase or luckyDatabase preferences.
 */
package com.lornedor.homeContent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.lornedor.Device;
import com.lornedor.R;
import com.lornedor.activity.HelpCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    private String id;
    /**
     * JUnit makes a new test instance for each test method, so this is read again for every test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        id = Device.setUp();
        Device.user(id, "Asha", "100");
    }

    /**
     * The balance is stored as a string, so it is compared with strings such as "100".
     */
    private String coin() {
        return (String) Device.read("DaddysCasino/Users/" + id + "/coin");
    }

    private static String dialogText(int view) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(view)).getText().toString();
    }

    private static void spin(Activity game) {
        game.findViewById(R.id.spinBTN).performClick();
        Device.idle(0);
    }

    @Test
    public void spinWheelTurnsAndPaysItsSegment() {
        SpinnerWheel wheel = Device.open(SpinnerWheel.class);
        assertEquals("100", wheel.totalCoinAvailable.getText().toString());
        assertEquals("10", wheel.totalSpinTask.getText().toString());

        spin(wheel);
        // The test does not fix where the wheel stops, so it reads the amount from score and
        // checks only that it is one of the ten payouts.
        int won = Integer.parseInt(wheel.score.getText().toString());
        assertTrue("1 2 3 4 5 10 15 20 25 30".contains(String.valueOf(won)));
        assertEquals(String.valueOf(100 + won), coin());
        assertEquals("9", wheel.totalSpinTask.getText().toString());
        assertEquals(9, app.getSharedPreferences("mydatabase", 0).getInt("spinTask", -1));
        // The message has two spaces on each side of the amount.
        assertEquals("You got  " + won + "  coin Credited to your balance.", dialogText(R.id.text2));

        // Once onAnimationStart has run, back is refused with a toast and the activity stays open.
        wheel.onAnimationStart(null);
        wheel.onBackPressed();
        assertEquals("You can't leave until the wheel stops...", ShadowToast.getTextOfLatestToast());
        assertFalse(wheel.isFinishing());
    }

    @Test
    public void spinWheelSegmentsPayByTheTableAndAVideoGivesTenSpins() {
        // Payout for each segment, segment 1 first.
        int[] coins = {1, 30, 2, 25, 3, 20, 4, 15, 5, 10};
        SpinnerWheel wheel = Device.open(SpinnerWheel.class);
        int total = 100;
        for (int segment = 1; segment <= 10; segment++) {
            // Each segment spans 36 of 360 degrees and is counted down from the top: segment 1
            // sits at 9*36+1 = 325 and segment 10 at 1, and the +1 keeps the angle off a segment
            // boundary.
            wheel.lngDegrees = (10 - segment) * 36 + 1;
            wheel.onAnimationEnd(null);
            Device.idle(0);
            total += coins[segment - 1];
            // A running total: after segments 1 and 2 the balance is 100 + 1 + 30 = 131.
            assertEquals("segment " + segment, String.valueOf(total), coin());
        }
        // Ten landings have used all ten spins.
        assertEquals("0", wheel.totalSpinTask.getText().toString());

        spin(wheel);
        // With no spins left, a spin shows "Out of spin", and that dialog's rateNowBtn restores 10
        // spins in both the view and spinTask.
        assertEquals("Out of spin", dialogText(R.id.text1));
        ShadowDialog.getLatestDialog().findViewById(R.id.rateNowBtn).performClick();
        assertEquals("10", wheel.totalSpinTask.getText().toString());
        assertEquals(10, app.getSharedPreferences("mydatabase", 0).getInt("spinTask", -1));
    }

    @Test
    public void luckySpinnerGivesFifteenSpinsADay() {
        // A stored sp_date equal to today's formatted date keeps the stored count; any other date
        // resets it to 15 and stores today.
        String today = DateFormat.getDateInstance().format(new Date());
        app.getSharedPreferences("luckyDatabase", 0).edit().putString("sp_date", today).putInt("luckySpinTask", 3).commit();
        assertEquals("3", Device.open(LuckeySpinner.class).totalSpinTask.getText().toString());

        app.getSharedPreferences("luckyDatabase", 0).edit().putString("sp_date", "Jan 1, 2000").commit();
        assertEquals("15", Device.open(LuckeySpinner.class).totalSpinTask.getText().toString());
        assertEquals(today, app.getSharedPreferences("luckyDatabase", 0).getString("sp_date", ""));

        // sp_date is today now, so a count of 0 makes a spin show the all-done dialog.
        app.getSharedPreferences("luckyDatabase", 0).edit().putInt("luckySpinTask", 0).commit();
        spin(Device.open(LuckeySpinner.class));
        assertEquals("All task completed..", dialogText(R.id.text1));
    }

    /** The lucky spinner's wheel stops on the segment, counted from 10 down to 1. */
    private static void stopAt(LuckeySpinner spinner, int segment) {
        // Uses the same mapping as the spin wheel, so segment 3 is 7*36+1 = 253.
        spinner.lngDegrees = (10 - segment) * 36 + 1;
        spinner.onAnimationEnd(null);
        Device.idle(0);
    }

    @Test
    public void luckySpinnerPaysTwoHundredOrAnExtraSpinOrNothing() {
        LuckeySpinner spinner = Device.open(LuckeySpinner.class);
        // Segment 3 pays 200 (100 → 300) and uses a spin, so 15 becomes 14.
        stopAt(spinner, 3);
        assertEquals("300", coin());
        assertEquals("You got  200  coin Credited to your balance.", dialogText(R.id.text2));
        assertEquals("14", spinner.totalSpinTask.getText().toString());

        // Segment 8 pays no coins but adds a spin, so the count stays at 14.
        stopAt(spinner, 8);
        assertEquals("300", coin());
        assertEquals("You got  1  extra task", dialogText(R.id.text2));
        assertEquals("14", spinner.totalSpinTask.getText().toString());

        // Segment 1 pays nothing and uses a spin, leaving 13 in luckyDatabase.
        stopAt(spinner, 1);
        assertEquals("300", coin());
        assertEquals("Oops!!", dialogText(R.id.text1));
        assertEquals(13, app.getSharedPreferences("luckyDatabase", 0).getInt("luckySpinTask", -1));
    }

    @Test
    public void wheelsDoNotTurnOfflineSoTheStoredBalanceStays() {
        // With no active network, a spin is expected not to start, so the stored 100 stays for
        // both games; the message names the game that failed.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> game : Arrays.asList(SpinnerWheel.class, LuckeySpinner.class)) {
            spin(Device.open(game));
            assertEquals(game.getSimpleName(), "100", coin());
        }
    }

    @Test
    public void cricketPaysAHundredForTheRightPick() {
        CricketPrediction cricket = Device.open(CricketPrediction.class);
        spin(cricket);
        // Spinning before a number is chosen is refused with a prompt.
        assertEquals("Please select any number", dialogText(R.id.text2));

        cricket.numberPicker.setValue(4);
        // NumberPicker.setValue does not notify listeners, so the listener is called by hand to
        // record the pick of 4.
        new CricketNumberChangeListener(cricket).onValueChange(cricket.numberPicker, 1, 4);
        spin(cricket);
        assertEquals("9", cricket.totalSpinTask.getText().toString());
        // The test does not fix where this real spin stops; it pays 100 only when wheelText is
        // "Wide", so both balances are accepted.
        boolean won = "Wide".equals(cricket.wheelText);
        assertEquals(won ? "200" : "100", coin());

        // There are eight segments of 45 degrees; 5*45+1 = 226 is expected to match the pick of 4
        // and pay 100, while 4*45+1 = 181 misses.
        cricket.lngDegrees = 5 * 45 + 1;
        cricket.onAnimationEnd(null);
        Device.idle(0);
        assertEquals(won ? "300" : "200", coin());
        assertEquals("Congratulations!!", dialogText(R.id.text1));

        cricket.lngDegrees = 4 * 45 + 1;
        cricket.onAnimationEnd(null);
        // No idle is done, so the miss dialog must already be showing when onAnimationEnd returns.
        assertEquals("Oops!!", dialogText(R.id.text1));
    }

    @Test
    public void cricketTasksAreRefilledByAVideo() {
        // With cricketTask at 0, the Out of spin dialog appears as soon as the game opens, before
        // any spin.
        app.getSharedPreferences("mydatabase", 0).edit().putInt("cricketTask", 0).commit();
        CricketPrediction cricket = Device.open(CricketPrediction.class);
        assertEquals("Out of spin", dialogText(R.id.text1));
        ShadowDialog.getLatestDialog().findViewById(R.id.rateNowBtn).performClick();
        assertEquals("10", cricket.totalSpinTask.getText().toString());
        assertEquals(10, app.getSharedPreferences("mydatabase", 0).getInt("cricketTask", -1));
    }

    @Test
    public void helpShowsEachGamesHelp() {
        Class<?>[] games = {SpinnerWheel.class, LuckeySpinner.class, CricketPrediction.class};
        int[] helps = {R.string.help_spinwheel, R.string.help_luckyspin, R.string.help_cricketPrediction};
        for (int i = 0; i < games.length; i++) {
            // asSubclass turns each Class<?> into a Class<? extends Activity> for Device.open.
            Activity game = Device.open(games[i].asSubclass(Activity.class));
            game.findViewById(R.id.helpBtn).performClick();
            Intent help = shadowOf(game).getNextStartedActivity();
            // The help intent is fed to a real HelpCenter, which must show the help string for
            // that game.
            HelpCenter center = Robolectric.buildActivity(HelpCenter.class, help).setup().get();
            assertEquals(app.getString(helps[i]), ((TextView) center.findViewById(R.id.help_text)).getText().toString());
        }
    }
}
