/*
 * Hosts the main screen: a full-screen activity with a banner ad, an interstitial ad, a two-page
 * pager under bubble tabs, and a sliding side menu whose seven items are built from resource
 * arrays. onCreate must run before any menu callback or back press, because onItemSelected and
 * onBackPressed use the pager, the interstitial and the sliding menu that it assigns. A menu
 * choice either switches the pager page, starts another activity or hands an intent to other apps.
 * The back key first closes an open menu and otherwise asks before leaving.
 */
package com.lornedor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.github.florent37.bubbletab.BubbleTab;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lornedor.R;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity implements DrawerAdapter.OnItemSelectedListener {

    /**
     * Menu positions. Each value is the index into both the icon and title resource arrays and
     * also the order in which items are passed to DrawerAdapter, so the constants must stay 0 to 6
     * in list order.
     */
    private static final int POS_Home = 0;
    private static final int POS_Leader = 1;
    private static final int POS_TC = 2;
    private static final int POS_ShareApp = 3;
    private static final int POS_Rate = 4;
    private static final int POS_Pp = 5;
    private static final int POS_ContactDev = 6;

    //Tabs
    public ViewPager mViewPager;
    /**
     * Supplies the two pager pages; the Home and Leader menu items select page 0 and page 1.
     */
    public MainSectionPagerAdapter mainSectionPagerAdapter;
    public BubbleTab mTabLayout;

    //Ads
    AdView adView;
    /**
     * A single interstitial is loaded once in onCreate. The Home, Leader and TC menu items show it
     * only when isLoaded reports it ready; otherwise no ad is shown.
     */
    InterstitialAd mInterstitialAd;

    //FirebaseAnalytics
    public FirebaseAnalytics mFirebaseAnalytics;

    //SlidingRootNav
    private SlidingRootNav slidingRootNav;

    /**
     * Filled by loadScreenTitles and loadScreenIcons before createItemFor runs, since
     * createItemFor indexes both by menu position.
     */
    private String[] screenTitles;
    private Drawable[] screenIcons;

    @ColorInt
    private int color(@ColorRes int res) {
        return ContextCompat.getColor(this, res);
    }

    private Drawable[] loadScreenIcons() {
        // The array is read as a TypedArray so each entry's drawable resource id can be fetched.
        // An entry without a resource gives id 0, and its slot stays null.
        TypedArray ta = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }
        // A TypedArray must be recycled once read so the platform can reuse it; ta must not be
        // touched after this.
        ta.recycle();
        return icons;
    }

    private String[] loadScreenTitles() {
        // Entries must line up one-to-one with the icon array and number at least seven, because
        // createItemFor reads index 6 for POS_ContactDev.
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }

    // leaving after "yes" in the exit dialog
    static void onbackpressed(MainActivity mainActivity) {
        // Only finishes the given activity. The exit dialog's positive button receives this
        // activity through MainDialogClickListener.
        mainActivity.finish();
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open side menu instead of leaving, so a single press never both
        // closes the menu and exits.
        if (slidingRootNav.isMenuOpened()) {
            slidingRootNav.closeMenu(); // close menu
        } else {

            // With the menu closed, back asks for confirmation. No has a null listener, so it only
            // dismisses the dialog; Yes is handled by MainDialogClickListener with this activity.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new MainDialogClickListener(MainActivity.this))
                    .create();
            dialog.show();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // full screen
        Window w = getWindow();
        // The full-screen flag is set on the window before setContentView, so the first layout is
        // already drawn without the status bar.
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        // Ads are initialised with the app id from resources before the banner and interstitial
        // requests below are made.
        MobileAds.initialize(this, getString(R.string.app_id));

        // init advertising
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Set an AdListener for the AdView
        adView.setAdListener(new MainBannerAdListener(this));

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        // Defined in res/values/strings.xml
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_2));

        // Create ad request.
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest1);

        // Set the AdListener.
        mInterstitialAd.setAdListener(new MainInterstitialAdListener(this));

        // rate dialog
        RateAppHelper.app_launched(this);

        // analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //init views for tabs
        mViewPager = (ViewPager) findViewById(R.id.main_tabPager);
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Page changes are reported to MainPageChangeListener, which receives this activity.
        mainSectionPagerAdapter = new MainSectionPagerAdapter(getSupportFragmentManager(), MainActivity.this);
        mViewPager.setAdapter(mainSectionPagerAdapter);
        mViewPager.setOnPageChangeListener(new MainPageChangeListener(this));

        //init tabs
        mTabLayout = (BubbleTab) findViewById(R.id.main_tabs);
        // The tabs take their count and titles from the pager, so the pager adapter must be set
        // first. The sliding menu injected next gets the saved state, so its open or closed state
        // returns after the activity is recreated.
        mTabLayout.setupWithViewPager(mViewPager);

        //init SlidingRootNav
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        // init menu
        screenIcons = loadScreenIcons();
        // Both arrays must be loaded here, before createItemFor indexes them below.
        screenTitles = loadScreenTitles();

        // Items are listed in POS_ order, so a list position equals the constant that
        // onItemSelected compares against. Home starts checked, matching pager page 0.
        DrawerAdapter adapter = new DrawerAdapter(Arrays.asList(
                createItemFor(POS_Home).setChecked(true),
                createItemFor(POS_Leader),
                createItemFor(POS_TC),
                createItemFor(POS_ShareApp),
                createItemFor(POS_Rate),
                createItemFor(POS_Pp),
                createItemFor(POS_ContactDev)));

        adapter.setListener(this);

        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Home is also selected in the adapter, so the highlighted drawer item agrees with the
        // pager's first page.
        adapter.setSelected(POS_Home);
    }

    /**
     * This field is used only by the POS_ContactDev branch. The other branches use the local
     * variable of the same name declared in onItemSelected.
     */
    Intent intent;

    @Override
    public void onItemSelected(int position) {

        Intent intent;

        // The menu is closed before any choice is acted on, so it is already shut when another
        // screen or chooser opens.
        slidingRootNav.closeMenu();

        // Home and Leader only switch the pager to page 0 or page 1. The interstitial is shown
        // only if it has finished loading; otherwise the page switch happens alone.
        if (position == POS_Home) {

            mViewPager.setCurrentItem(0);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        } else if (position == POS_Leader) {

            mViewPager.setCurrentItem(1);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        } else if (position == POS_TC) {

            // TC starts its own activity and then shows the interstitial if it is loaded.
            Intent tc = new Intent(this, TC.class);
            startActivity(tc);

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        } else if (position == POS_ShareApp) {

            // Sharing builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the
            // user picks the receiving app each time.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Spin to win - 500$ cash");
            String shareMessage = "\nCheck out Spin to win - 500$ cash App at:\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.lornedor" + " \n";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, "choose one"));

        } else if (position == POS_Rate) {

            // Rate and privacy both hand a web address to whichever app handles ACTION_VIEW for
            // it.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lornedor"));
            startActivity(intent);

        } else if (position == POS_Pp) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://policy.example/home"));
            startActivity(intent);

        } else if (position == POS_ContactDev) {

            this.intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
            this.intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            // EXTRA_EMAIL must be a String array; the subject and body start empty for the user to
            // fill in.
            this.intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@developer.example"});
            this.intent.putExtra(Intent.EXTRA_SUBJECT, "");
            this.intent.putExtra(Intent.EXTRA_TEXT, "");
            // resolveActivity returns null when no app can handle the mailto intent. In that case
            // nothing is started and the choice does nothing, instead of startActivity throwing
            // ActivityNotFoundException.
            if (this.intent.resolveActivity(getPackageManager()) != null) {
                startActivity(this.intent);
            }

        }
    }

    private DrawerItem createItemFor(int position) {
        // Builds one drawer item from the icon and title at the same position. It is tinted with
        // textColor normally and yellow when selected, and a null icon from loadScreenIcons is
        // passed through unchanged.
        return new SimpleItem(screenIcons[position], screenTitles[position])
                .withIconTint(color(R.color.textColor))
                .withTextTint(color(R.color.textColor))
                .withSelectedIconTint(color(R.color.yellow))
                .withSelectedTextTint(color(R.color.yellow));
    }
}
