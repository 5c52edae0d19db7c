/*
 * Home screen fragment that shows the user's coin balance and starts three game screens. On view
 * creation it reads the device's Android ID and points a Firebase Realtime Database reference at
 * that user's node. Only when the network check passes, it attaches HomeCoinListener to the coin
 * child so the balance text follows the stored value. It also loads an interstitial ad whose
 * listener reloads it after each close, and each button listener starts its activity and then
 * calls showAD. onStop sets a flag so onResume attaches the coin listener again.
 */
package com.lornedor.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.lornedor.Constant;
import com.lornedor.R;

public class Home extends Fragment {

    View view;
    ImageView spinBtn, luckySpinner, cricketPrediction;
    /**
     * Stays false until the first onStop, so the first onResume after creation doesn't fetch coins
     * a second time.
     */
    private boolean shouldRefreshOnResume = false;
    private String coin;
    public DatabaseReference userDatabase;
    /**
     * Static, so the value written by the latest onCreateView is shared through the class.
     */
    public static String androidId;
    TextView totalCoinAvailable;
    InterstitialAd mInterstitialAd;

    public Home() {
        // Required empty public constructor
    }
    /**
     * Each call registers another listener rather than replacing one. A listener fires once with
     * the current value and again on every change. Needs userDatabase, which onCreateView sets.
     */
    public void GetCoins() {
        userDatabase.child("coin").addValueEventListener(new HomeCoinListener(this));
    }
    @SuppressLint({"MissingPermission", "ResourceAsColor"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // The Android ID keys the user's record under Users, so the balance shown belongs to this
        // device's ID.
        androidId = Settings.Secure.getString(view.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        userDatabase = FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Users").child(androidId);
        // keepSynced keeps this user's subtree cached and refreshed locally, so listeners can be
        // served from the cache while offline.
        userDatabase.keepSynced(true);

        mInterstitialAd = new InterstitialAd(view.getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_2));
        // Loading starts here so an ad may be ready by the time a button is tapped; showAD skips
        // it otherwise.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // A shown interstitial can't be shown again, so the listener requests a fresh one on each
        // close.
        mInterstitialAd.setAdListener(new HomeAdListener(this));
        totalCoinAvailable = (TextView) view.findViewById(R.id.totalCoins);
        // When offline, only a toast appears and the balance text keeps its layout default until a
        // later onResume that follows onStop.
        boolean isConnected = Constant.isNetworkAvailable(view.getContext());
        if (isConnected) {
            GetCoins();
        } else {
            Toast.makeText(view.getContext(), "Please check your connection..!", Toast.LENGTH_SHORT).show();
        }
        spinBtn = (ImageView) view.findViewById(R.id.spinWheelBTN);
        luckySpinner = (ImageView) view.findViewById(R.id.luckeySpinnerBTN);
        cricketPrediction = (ImageView) view.findViewById(R.id.cricketPredBTN);

        // One Animation instance per button, each loaded from the same zoom resource.
        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.zoom);
        spinBtn.startAnimation(anim);
        final Animation anim1 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom);
        luckySpinner.startAnimation(anim1);
        final Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom);
        cricketPrediction.startAnimation(anim2);


        // All three handlers follow the same order: start the target activity, then call showAD.
        spinBtn.setOnClickListener(new HomeSpinWheelClick(this));
        luckySpinner.setOnClickListener(new HomeLuckySpinnerClick(this));
        cricketPrediction.setOnClickListener(new HomeCricketPredictionClick(this));

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks that the fragment left the screen, so the next onResume reloads the balance.
        shouldRefreshOnResume = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reload the coin count when coming back to this screen
        if (shouldRefreshOnResume) {
            // Unlike onCreateView, this path doesn't check the network first.
            GetCoins();
        }
    }

    /**
     * Shows the interstitial only if loading has finished; otherwise the tap goes on with no ad
     * and nothing is queued.
     */
    public void showAD(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
