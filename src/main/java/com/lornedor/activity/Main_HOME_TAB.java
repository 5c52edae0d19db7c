/*
 * Home page fragment that shows a rippling background and a pulsing start button, loads its own
 * interstitial ad, and listens to the Notification node of the Firebase database. onCreateView
 * wires all of this. Tapping the button opens StartEarning and then shows the interstitial if it
 * has loaded.
 */
package com.lornedor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.skyfishjy.library.RippleBackground;
import com.lornedor.R;

public class Main_HOME_TAB extends Fragment implements View.OnClickListener {

    View view;
    ImageView start_earning;
    private DatabaseReference mDatabase;
    RippleBackground rippleBackground;
    TextView txt_notification, txt_title;

    InterstitialAd mInterstitialAd;

    @Override
    public void onClick(View view) {
        // Only the start_earning view is handled. mInterstitialAd is already assigned when a tap
        // arrives, because onCreateView creates it before attaching this click listener.
        if (view.getId() == R.id.start_earning) {

            intent = new Intent(getContext(), StartEarning.class);
            startActivity(intent);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        }
    }

    Intent intent;

    private static final long RIPPLE_DURATION = 250;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_main__home__tab, container, false);

        // Each onCreateView call builds a new interstitial and starts loading it, so a recreated
        // view gets a fresh ad object rather than reusing the old one.
        MobileAds.initialize(getContext(), getString(R.string.app_id));
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(getContext());

        // Defined in res/values/strings.xml
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_2));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);

        // Set the AdListener.
        mInterstitialAd.setAdListener(new HomeTabInterstitialAdListener(this));


        // Points at the Notification child of the database root. The listener for it is attached
        // only at the end, after the text views are found.
        mDatabase = FirebaseDatabase.getInstance().getReference().child("Notification");

        // ripple bg...

        rippleBackground = (RippleBackground) view.findViewById(R.id.content);
        rippleBackground.startRippleAnimation();

        //start earning
        start_earning = (ImageView) view.findViewById(R.id.start_earning);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom);
        // The zoom animation starts on the button as soon as the view is created.
        start_earning.startAnimation(animation);

        txt_notification = (TextView) view.findViewById(R.id.txt_notification);
        txt_title = (TextView) view.findViewById(R.id.txt_title);

        start_earning.setOnClickListener(this);

        // HomeNotificationListener receives this fragment, whose txt_notification and txt_title
        // fields are already assigned at this point. A value listener fires once with the current
        // data and again after each change.
        mDatabase.addValueEventListener(new HomeNotificationListener(this));

        return view;
    }

}
