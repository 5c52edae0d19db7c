/*
 * Redemption fragment that reads the user's coin balance and offers six redeem options. Like Home,
 * it keys a Firebase reference by the Android ID. If the network is up, it attaches
 * RedeemCoinListener, which stores the balance as an int in totalCoinAvailable and shows it in
 * coinTv. Each option's click handler compares that int with its threshold, then either opens
 * PaytmActivity or calls oops, which shows a non-cancellable dialog with the current count. An
 * interstitial is loaded up front and reloaded on close. onStop sets a flag so onResume attaches
 * the coin listener again.
 */
package com.lornedor.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.lornedor.Constant;
import com.lornedor.R;

public class Redeem extends Fragment {
    LinearLayout paytm35, paytm40, paytm45, paypal35, paypal40, paypal45;
    public DatabaseReference userDatabase;
    public static String androidId;
    InterstitialAd mInterstitialAd;
    /**
     * False until the first onStop, so the first onResume after creation doesn't attach a second
     * coin listener.
     */
    private boolean shouldRefreshOnResume = false;
    TextView coinTv;
    View view;

    /**
     * Parsed balance set by RedeemCoinListener. It stays 0 until the first snapshot arrives, so
     * until then every option falls through to oops, since 0 is below every threshold.
     */
    int totalCoinAvailable;

    public Redeem() {
    }

    /**
     * Adds a new listener on each call; it fires with the current value and then on every change.
     */
    private void GetCoin() {
        userDatabase.child("coin").addValueEventListener(new RedeemCoinListener(this));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_redeem, container, false);
        coinTv = (TextView) view.findViewById(R.id.coin_tv);
        // Same keying as Home, so both screens read the same user node on this device.
        androidId = Settings.Secure.getString(view.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        userDatabase = FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Users").child(androidId);
        userDatabase.keepSynced(true);

        mInterstitialAd = new InterstitialAd(view.getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_1));
        // Loaded early so the option handlers can show it after starting PaytmActivity; they skip
        // it if loading hasn't finished.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The ad listener requests a new ad after each close, because an interstitial shows only
        // once.
        mInterstitialAd.setAdListener(new RedeemAdListener(this));
        boolean isConnected = Constant.isNetworkAvailable(view.getContext());

        // Offline, only a toast is shown and totalCoinAvailable keeps its current value, which is
        // 0 on first creation.
        if (isConnected) {
            GetCoin();
        } else {
            Toast.makeText(view.getContext(), "Please check your connection..!", Toast.LENGTH_SHORT).show();
        }

        paytm35 = (LinearLayout) view.findViewById(R.id.paytm35);
        paytm40 = (LinearLayout) view.findViewById(R.id.paytm40);
        paytm45 = (LinearLayout) view.findViewById(R.id.paytm45);
        paypal35 = (LinearLayout) view.findViewById(R.id.paypal35);
        paypal40 = (LinearLayout) view.findViewById(R.id.paypal40);
        paypal45 = (LinearLayout) view.findViewById(R.id.paypal45);


        // The six handlers differ only in threshold (30000, 45000 or 60000 coins) and in the tmpal
        // extra ("paytm" or "paypal").
        paytm35.setOnClickListener(new RedeemPaytm35Click(this));

        paytm40.setOnClickListener(new RedeemPaytm40Click(this));

        paytm45.setOnClickListener(new RedeemPaytm45Click(this));

        paypal35.setOnClickListener(new RedeemPaypal35Click(this));

        paypal40.setOnClickListener(new RedeemPaypal40Click(this));

        paypal45.setOnClickListener(new RedeemPaypal45Click(this));
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records that the screen was left, so the next onResume reloads the balance.
        shouldRefreshOnResume = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reload the coin count when coming back to this screen
        if (shouldRefreshOnResume) {
            // This path attaches the listener without the network check used in onCreateView.
            GetCoin();
        }
    }

    /**
     * Builds the not-enough-coins dialog from custom_alert_box. Its rateNowBtn is relabelled "OK"
     * to dismiss, and its gift box shows the interstitial. With 12000 coins, for example, the
     * second text reads "you have : 12000 coins."
     */
    @SuppressLint("SetTextI18n")
    public void oops() {
        final Dialog dialog = new Dialog(view.getContext());

        // Back presses and outside taps can't close it, so the user closes it with the OK button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_alert_box);
        ImageView giftBox = (ImageView) dialog.findViewById(R.id.giftBox);
        // Tapping the gift box shows the ad if one is loaded and leaves the dialog open.
        giftBox.setOnClickListener(new RedeemGiftBoxClick(this));

        final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.zoom2);
        giftBox.startAnimation(anim);
        TextView txt1 = (TextView) dialog.findViewById(R.id.text1);
        txt1.setText("Oops!!");
        TextView txt2 = (TextView) dialog.findViewById(R.id.text2);
        txt2.setText("You have not enough coins...\n" +
                "you have : " + totalCoinAvailable + " coins.");
        Button rateNowBtn = (Button) dialog.findViewById(R.id.rateNowBtn);
        rateNowBtn.setText("OK");
        rateNowBtn.setOnClickListener(new RedeemOopsDismissClick(this, dialog));
        dialog.show();
        // Makes the window background transparent, so only the layout's own background is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
