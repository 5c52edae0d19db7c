/*
 * Robolectric tests for the main screen and its terms page. Each test opens MainActivity through
 * Device, after setUp has registered a user with 10 coins, then taps views and checks the outcome
 * through started intents, shown dialogs and Device reads. The helpers build on one another: pick
 * opens the drawer with toggleMenu and taps a list row by adapter position, and texts flattens a
 * view tree into one string so a whole tab strip or drawer can be compared in one assertion.
 * Device.idle follows each tap so queued work has run before the assertions.
 */
package com.lornedor.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornedor.Device;
import com.lornedor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Id from Device.setUp; the leader board test derives extra user ids from it, so they differ
     * from this user's.
     */
    private String id;

    @Before
    public void setUp() {
        id = Device.setUp();
        Device.user(id, "Asha", "10");
    }

    private static MainActivity main() {
        return Device.open(MainActivity.class);
    }

    /**
     * Depth-first walk that ends each TextView's text with "|" and joins children in child order;
     * a view that is neither a TextView nor a ViewGroup never enters the loop and adds "", so a
     * strip of two tabs gives "Home|Leader Board|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Taps the toolbar's menu toggle. */
    private static void toggleMenu(MainActivity main) {
        ArrayList<View> toggle = new ArrayList<>();
        // The toggle is found by its content description "Menu", not by an id; get(0) throws
        // IndexOutOfBoundsException when no view carries it.
        main.findViewById(R.id.toolbar).findViewsWithText(toggle, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        Device.idle(100);
    }

    private static void pick(MainActivity main, int position) {
        toggleMenu(main);
        RecyclerView list = main.findViewById(R.id.list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on toggleMenu having opened the drawer and bound the list.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Device.idle(0);
    }

    @Test
    public void drawerItemsDoWhatTheySay() {
        MainActivity main = main();
        assertEquals("Home|Leader Board|", texts(main.findViewById(R.id.main_tabs)));
        toggleMenu(main);
        assertEquals("Home|Leader board|T&C|Share app|Rate|Privacy policy|Contact developer|",
                texts(main.findViewById(R.id.list)));
        // Closes the drawer again, because pick toggles it open itself; left open, the next toggle
        // would close it instead.
        toggleMenu(main);

        // Rows 0 and 1 switch the ViewPager page instead of starting an activity; row 1 goes first
        // so that picking row 0 is a real change from page 1 and not the starting page.
        pick(main, 1);
        assertEquals(1, main.mViewPager.getCurrentItem());
        pick(main, 0);
        assertEquals(0, main.mViewPager.getCurrentItem());

        pick(main, 2);
        // getNextStartedActivity removes and returns the oldest recorded start, or null when there
        // is none, so each check consumes exactly the intent its own row produced.
        assertEquals(TC.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        pick(main, 3);
        // The share row wraps its send intent in a chooser; the inner intent is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.lornedor"));

        pick(main, 4);
        assertEquals("https://play.google.com/store/apps/details?id=com.lornedor", shadowOf(main).getNextStartedActivity().getDataString());
        pick(main, 5);
        assertEquals("https://policy.example/home", shadowOf(main).getNextStartedActivity().getDataString());

        pick(main, 6);
        // With no activity on the package manager that takes a mailto SENDTO, the contact row is
        // expected to start nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // A compose activity with a DEFAULT-category SENDTO filter for mailto is registered on the
        // shadow package manager, so the same row can now resolve and start its email intent.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        mail.addDataScheme("mailto");
        ComponentName mailApp = new ComponentName("org.mail", "org.mail.Compose");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, mail);
        pick(main, 6);
        Intent email = shadowOf(main).getNextStartedActivity();
        // The data stays a bare "mailto:"; the recipient is carried in EXTRA_EMAIL.
        assertEquals("mailto:", email.getDataString());
        assertEquals("contact@developer.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void backClosesTheMenuThenAsksBeforeLeaving() {
        MainActivity main = main();
        toggleMenu(main);
        assertTrue(main.findViewById(R.id.list).isShown());

        // The first back press only closes the open drawer; the activity keeps running.
        main.onBackPressed();
        assertFalse(main.findViewById(R.id.list).isShown());
        assertFalse(main.isFinishing());

        // With the drawer closed, back asks in a dialog instead of finishing; only the positive
        // button finishes the activity.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void thirdLaunchAsksForARating() {
        // Each main() is a new launch, and the assertions expect a launch count that outlives
        // them: launches one and two leave the latest dialog unchanged, and the third shows the
        // rate dialog.
        main();
        // before may be null if launch one showed no dialog; assertSame then checks that launch
        // two still showed none.
        Dialog before = ShadowDialog.getLatestDialog();
        main();
        assertSame(before, ShadowDialog.getLatestDialog());

        main();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotSame(before, rate);
        // Later only dismisses the dialog, so the fourth launch shows it again.
        rate.findViewById(R.id.rateLaterBtn).performClick();
        assertFalse(rate.isShowing());

        MainActivity fourth = main();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rateNowBtn).performClick();
        assertFalse(rate.isShowing());
        // Rate now stores dontshowagain as true in rate_app and opens the store through a market:
        // URI, so on the fifth launch the latest dialog is still the one dismissed here.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("rate_app", 0).getBoolean("dontshowagain", false));
        assertEquals("market://details?id=com.lornedor", shadowOf(fourth).getNextStartedActivity().getDataString());

        main();
        assertSame(rate, ShadowDialog.getLatestDialog());
    }


    @Test
    public void homeTabShowsTheNoticeAndStartsEarning() {
        Map<String, String> notice = new HashMap<>();
        notice.put("notiTitle", "Weekend bonus");
        notice.put("notification", "Double coins on Sunday");
        // One notice is written under Notification; the home tab is expected to show its notiTitle
        // and notification fields.
        Device.write("Notification/weekend", notice);

        MainActivity main = main();
        Main_HOME_TAB home = Device.fragment(main, Main_HOME_TAB.class);
        assertEquals("Weekend bonus", home.txt_title.getText().toString());
        assertEquals("Double coins on Sunday", home.txt_notification.getText().toString());

        home.start_earning.performClick();
        assertEquals(StartEarning.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leaderBoardListsEveryUserByCoinsMostFirst() {
        // One user is added before the activity opens and another after, so both the first load
        // and a later change must reach the list; the idle lets the later update arrive.
        Device.user(id + "-b", "Bala", "900");
        MainActivity main = main();
        LeaderBoard board = Device.fragment(main, LeaderBoard.class);
        Device.user(id + "-c", "Chen", "95");
        Device.idle(0);

        // Both counts are compared with every child of DaddysCasino/Users rather than a fixed 3,
        // so any other users there are counted too.
        Map<?, ?> users = (Map<?, ?>) Device.read("DaddysCasino/Users");
        assertEquals(users.size(), board.arrayList.size());
        assertEquals(users.size(), board.myRecycleView.getAdapter().getItemCount());
        // Each neighbouring pair must be non-increasing in intCoin; with 900, 95 and 10 the order
        // must be 900, 95, 10, which is numeric, since a string sort would put "95" first.
        for (int i = 1; i < board.arrayList.size(); i++) {
            assertTrue(board.arrayList.get(i - 1).intCoin >= board.arrayList.get(i).intCoin);
        }
        // The progress view ends INVISIBLE, not GONE, once the list is filled.
        assertEquals(View.INVISIBLE, board.mLoadingProgress.getVisibility());
    }

    @Test
    public void termsLinkOpensThePrivacyPolicy() {
        TC tc = Robolectric.setupActivity(TC.class);
        // The text of tc must be a Spanned whose plain form equals R.string.terms and whose first
        // ClickableSpan covers "Privacy Policy.".
        Spanned terms = (Spanned) tc.tc.getText();
        assertEquals(tc.getString(R.string.terms), terms.toString());
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals("Privacy Policy.", terms.subSequence(terms.getSpanStart(links[0]), terms.getSpanEnd(links[0])).toString());

        // The span's onClick is called directly, and it must open the same policy address as
        // drawer row 5.
        links[0].onClick(tc.tc);
        assertEquals("https://policy.example/home", shadowOf(tc).getNextStartedActivity().getDataString());
    }
}
