/*
 * Runs a spin-the-wheel screen with a daily spin limit. Each spin turns the wheel image by a
 * random angle, and when the animation ends the resting angle picks one of intNumber segments,
 * which gives a coin prize, an extra spin or nothing. The spins left and the date they belong to
 * are kept in the "luckyDatabase" preferences and reset to 15 when the formatted date changes. The
 * on-screen coin total grows after each spin and is written as a string to a Firebase node keyed
 * by the device's ANDROID_ID. Ads load in onCreate and show for some outcomes, and while the wheel
 * turns the spin button and back navigation are blocked.
 */
package com.lornedor.homeContent;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.skyfishjy.library.RippleBackground;
import com.lornedor.Constant;
import com.lornedor.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Acts as its own listener for the wheel's RotateAnimation and for rewarded-video events, so the
 * animation callbacks below drive the whole spin outcome.
 */
public class LuckeySpinner extends AppCompatActivity implements Animation.AnimationListener , RewardedVideoAdListener {

    ImageView imageRoulette, helpBtn;
    TextView score;
    ImageView selected;
    final Context context = this;
    /**
     * Shared editor for "luckyDatabase"; spintask replaces it with a fresh edit(), and
     * onAnimationEnd reuses it to store the spin count.
     */
    private SharedPreferences.Editor editor;
    /**
     * False only between onAnimationStart and onAnimationEnd; onBackPressed reads it to keep the
     * user on screen during a spin.
     */
    public boolean isTaskComplete = true;
    InterstitialAd mInterstitialAd2;
    private RewardedVideoAd mRewardAd;
    /**
     * Guards onClickButtonRotation so that a tap during a running spin starts nothing.
     */
    boolean blnButtonRotation = true;
    /**
     * onClickButtonRotation starts a spin only while this is true.
     */
    boolean coinLoaded;
    ImageView spinBtn;
    /**
     * Number of wheel segments; this 10 is replaced in onCreate by the "INT_NUMBER" default
     * preference, which itself defaults to 10.
     */
    int intNumber = 10;
    /**
     * Resting angle of the wheel, kept in 0..359 so that the next RotateAnimation starts where the
     * last one stopped.
     */
    long lngDegrees = 0;
    SharedPreferences sharedPreferences;
    MediaPlayer mMediaPlayer;
    /**
     * Static, so the value is shared by every instance of the activity; user_coin holds the reward
     * of the last spin.
     */
    public static  String androidId = null ;
    public static int user_coin =0;
    TextView totalCoinAvailable , totalSpinTask ;
    /**
     * totalTask is the number of spins left today; totalCoin is the displayed balance after the
     * last spin.
     */
    int totalTask ,totalCoin;
    SharedPreferences mSharedPreferences ;
    RippleBackground rippleBackground ;
    public int position;
    /**
     * spdate is the date last stored under "sp_date" and system_date is today in the default
     * locale's date format; they are compared as plain strings.
     */
    String spdate ;
    String  system_date;
    public DatabaseReference userDatabase;

    @SuppressLint({"MissingPermission", "HardwareIds", "SetTextI18n", "CommitPrefEdits"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_luckey_spinner);
        // The listener is this activity, so its closed and completed callbacks below can reload
        // the rewarded video.
        mRewardAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardAd.setRewardedVideoAdListener(this);
        loadRewardedVideo();
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_2));
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
        mInterstitialAd2.setAdListener(new LuckeyReloadAdListener(this));

        mSharedPreferences = this.getSharedPreferences("luckyDatabase", MODE_PRIVATE);
        editor = mSharedPreferences.edit();

        // The ANDROID_ID becomes the key of this user's Firebase node, so it must be read before
        // userDatabase is built.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        totalSpinTask = findViewById(R.id.spin);
        totalCoinAvailable = findViewById(R.id.coin);
        // system_date and totalSpinTask must both be set before spintask(), which compares the
        // date and writes the count into that view.
        system_date = DateFormat.getDateInstance().format(new Date());
        spintask();
        userDatabase = FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Users").child(androidId);
        // keepSynced keeps this user's node cached locally and in sync.
        userDatabase.keepSynced(true);
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.spinner_sound);
        rippleBackground = findViewById(R.id.content);
        rippleBackground.startRippleAnimation();
        // The coin listener is attached only when the network check passes; offline, only a toast
        // appears.
        if (Constant.isNetworkAvailable(getApplicationContext())) {
            GetCoin();
        } else {
            Toast.makeText(this, "Please check your connection..!", Toast.LENGTH_SHORT).show();
        }
        helpBtn = findViewById(R.id.helpBtn);
        helpBtn.setOnClickListener(new LuckeyHelpClickListener(this));
        spinBtn = findViewById(R.id.spinBTN);
        selected = findViewById(R.id.imageSelected);
        imageRoulette = findViewById(R.id.rouletteImage);
        score = findViewById(R.id.score);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        intNumber = sharedPreferences.getInt("INT_NUMBER", 10);
        setImageRoulette(intNumber);
    }

    /**
     * Works out today's spin count from the stored date. With no date stored, today is stored and
     * the saved count (15 if none) is shown. With a different date, the count is reset to 15, and
     * with the same date the saved count is kept. Example: "sp_date" holds yesterday with 3 spins
     * left, so the date is replaced and the count becomes 15.
     */
    private void spintask(){
        spdate = mSharedPreferences.getString("sp_date","");
        if(spdate.equalsIgnoreCase("")){
            editor = mSharedPreferences.edit();
            editor.putString("sp_date",system_date);
            totalTask = mSharedPreferences.getInt("luckySpinTask", 15);
            totalSpinTask.setText(String.valueOf(totalTask));
            editor.apply();
        }else if(!system_date.equals(spdate)){
            editor = mSharedPreferences.edit();
            editor.putString("sp_date",system_date);
            editor.putInt("luckySpinTask", 15);
            editor.apply();
            // apply() updates the in-memory preferences at once, so this read already returns the
            // 15 just put.
            totalTask = mSharedPreferences.getInt("luckySpinTask", 15);
            totalSpinTask.setText(String.valueOf(totalTask));
        }else if(system_date.equals(spdate)){
             totalTask = mSharedPreferences.getInt("luckySpinTask", 15);
             totalSpinTask.setText(String.valueOf(totalTask));
        }
    }
    /**
     * Attaches a lasting listener on the user's "coin" child; it stays registered and fires again
     * on each change, including the write at the end of every spin.
     */
    private void GetCoin() {
        userDatabase.child("coin").addValueEventListener(new LuckeyCoinListener(this));
    }

    private void loadRewardedVideo() {
        mRewardAd.loadAd(getString(R.string.rewardAd), new AdRequest.Builder().build());
    }
    /**
     * Shown instead of a spin once totalTask reaches 0; it can't be cancelled, so only the OK
     * button's listener closes it.
     */
    private void moreTask() {
        final Dialog timeout = new Dialog(LuckeySpinner.this);
        timeout.setContentView(R.layout.timeout_dialog);
        timeout.setCancelable(false);
        TextView ratingInput = timeout.findViewById(R.id.text1);
        ratingInput.setText("All task completed..");
        TextView text2 = timeout.findViewById(R.id.text2);
        text2.setText("Visit tomorrow to try your luck.");
        Button okBtn = timeout.findViewById(R.id.okBtn);
        okBtn.setText("OK");
        okBtn.setOnClickListener(new LuckeyDismissTimeoutListener(this, timeout));
        timeout.show();
        timeout.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    /**
     * Only the value 1 swaps in the lucky_spinner drawable; any other count, including the default
     * 10, leaves the image the layout set.
     */
    private void setImageRoulette(int number) {
        switch (number) {
            case 1:
              imageRoulette.setImageDrawable(getResources().getDrawable(R.drawable.lucky_spinner));
                break;
        }
    }

    /**
     * Win dialog; it reads score's text, which onAnimationEnd has already replaced with the prize
     * amount before calling this.
     */
    @SuppressLint("SetTextI18n")
    public void congo() {
        Dialog dialog = new Dialog(LuckeySpinner.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_alert_box);
        final ImageView giftBox = dialog.findViewById(R.id.giftBox);
        giftBox.setImageResource(R.drawable.giftbox);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom2);
        giftBox.startAnimation(animation);
        giftBox.setOnClickListener(new LuckeyShowAdClickListener(this));
        TextView win = dialog.findViewById(R.id.text1);
        win.setText("Congratulations!!");
        win.setTextColor(getResources().getColor(R.color.green));
        TextView scrTextView = dialog.findViewById(R.id.text2);
        scrTextView.setText("You got  " + score.getText() + "  coin Credited to your balance.");
        Button rateNowBtn = dialog.findViewById(R.id.rateNowBtn);
        rateNowBtn.setText("Spin again");
        rateNowBtn.setOnClickListener(new LuckeyDismissCongoListener(this, dialog));
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    /**
     * Dialog for segment 8; its text is fixed because onAnimationEnd has already added and saved
     * the extra spin.
     */
    public void gotExtraTask(){
        Dialog dialog = new Dialog(LuckeySpinner.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_alert_box);
        final ImageView giftBox = dialog.findViewById(R.id.giftBox);
        giftBox.setImageResource(R.drawable.giftbox);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom2);
        giftBox.startAnimation(animation);

        TextView win = dialog.findViewById(R.id.text1);
        win.setText("Congratulations!!");
        win.setTextColor(getResources().getColor(R.color.green));
        TextView scrTextView = dialog.findViewById(R.id.text2);
        scrTextView.setText("You got  1  extra task");
        Button rateNowBtn = dialog.findViewById(R.id.rateNowBtn);
        rateNowBtn.setText("Spin again");
        rateNowBtn.setOnClickListener(new LuckeyDismissExtraTaskListener(this, dialog));
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * No-prize dialog shown for every segment that pays 0 coins.
     */
    @SuppressLint("SetTextI18n")
    public void oops() {
        Dialog dialog = new Dialog(LuckeySpinner.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_alert_box);
        ImageView giftBox = dialog.findViewById(R.id.giftBox);
        giftBox.setImageResource(R.drawable.sad);
        TextView win = dialog.findViewById(R.id.text1);
        win.setText("Oops!!");
        TextView scrTextView = dialog.findViewById(R.id.text2);
        scrTextView.setText("Better luck next time...");
        Button rateNowBtn = dialog.findViewById(R.id.rateNowBtn);
        rateNowBtn.setText("Try again");
        rateNowBtn.setOnClickListener(new LuckeyDismissOopsListener(this, dialog));
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Starts a spin only when no spin is running, spins are left and coinLoaded is true; with no
     * spins left it opens the "All task completed" dialog instead.
     */
    public void onClickButtonRotation(View view) {
        if (blnButtonRotation) {
            if (totalTask == 0) {
                moreTask();
            } else if (coinLoaded) {
                Random mRandom = new Random();
                // Random turn of 9500 to 9859 degrees, at least 26 full turns plus a random stop
                // point.
                int degrees = mRandom.nextInt(360) + 9500;
                RotateAnimation mRotateAnimation = new RotateAnimation(lngDegrees, lngDegrees + degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Only the remainder is kept. Example: from 0 with degrees 9600, the wheel ends at
                // 9600, and 9600 % 360 = 240 becomes the new resting angle.
                lngDegrees = (lngDegrees + degrees) % 360;
                // The duration in milliseconds equals the angle, so every spin lasts about 9.5 to
                // 9.9 seconds.
                mRotateAnimation.setDuration(degrees);
                // fillAfter keeps the wheel drawn at its end angle; without it the image would
                // snap back to its unrotated position.
                mRotateAnimation.setFillAfter(true);
                mRotateAnimation.setInterpolator(new DecelerateInterpolator());
                mRotateAnimation.setAnimationListener(this);
                mMediaPlayer.start();
                imageRoulette.setAnimation(mRotateAnimation);
                imageRoulette.startAnimation(mRotateAnimation);
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Locks the screen for the length of the spin: clicks are ignored, the button is hidden
        // and back is refused.
        blnButtonRotation = false;
        spinBtn.setVisibility(View.INVISIBLE);
        isTaskComplete = false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAnimationEnd(Animation animation) {
        isTaskComplete = true;
        // The count drops before the outcome is read, so a segment 8 result, which adds one back,
        // leaves it unchanged (5 to 4 to 5); the check keeps it from going below zero.
        if (totalTask > 0) {
            totalTask--;
            totalSpinTask.setText(String.valueOf(totalTask));
            editor.putInt("luckySpinTask", totalTask);
            editor.apply();
        }
        // Segment number the wheel stopped on, counted from intNumber down to 1
        score.setText(String.valueOf(intNumber - ((int) Math.floor(lngDegrees / (360 / (double) intNumber)))));
        // Continuing the example, a resting angle of 240 with 10 segments of 36 degrees gives
        // floor(240/36) = 6, so the text is "4"; angles 0 to 35 give "10" and 324 to 359 give "1".
        // Only the texts "1" to "10" match a case, and user_coin is assigned only inside a matched
        // case.
        switch (score.getText().toString()) {
            // Only "3" pays coins (200) and "8" grants an extra spin; every other segment pays 0.
            // After 1, 3, 5 and 10 an interstitial follows, but only if one has loaded.
            case "1":
                score.setText("0");
                // Parsing the text just set turns the prize into an int for the balance update
                // below.
                user_coin = Integer.parseInt(score.getText().toString());
                oops();
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                }

                break;
            case "2":
                score.setText("0");
                user_coin = Integer.parseInt(score.getText().toString());
                oops();

                break;
            case "3":
                score.setText("200");
                user_coin = Integer.parseInt(score.getText().toString());
                congo();
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                }
                break;
            case "4":
                score.setText("0");
                user_coin = Integer.parseInt(score.getText().toString());
                oops();

                break;
            case "5":
                score.setText("0");
                user_coin = Integer.parseInt(score.getText().toString());
                oops();
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                }
                break;
            case "6":
                score.setText("0");
                user_coin = Integer.parseInt(score.getText().toString());
                oops();
                break;
            case "7":
                score.setText("0");
                user_coin = Integer.parseInt(score.getText().toString());
                oops();
                break;
            case "8":
                // Segment 8 leaves score's text as "8" and adds no coins; the extra spin is saved
                // at once, so it survives leaving the screen.
                user_coin = 0;
                totalTask++;
                totalSpinTask.setText(String.valueOf(totalTask));
                editor.putInt("luckySpinTask", totalTask);
                editor.apply();
                gotExtraTask();
                // Closing or finishing this video reloads the next one through the callbacks
                // below.
                if (mRewardAd.isLoaded()) {
                    mRewardAd.show();
                }
                break;
            case "9":
                score.setText("0");
                user_coin = Integer.parseInt(score.getText().toString());
                oops();

                break;
            case "10":
                score.setText("0");
                user_coin = Integer.parseInt(score.getText().toString());
                oops();
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                }
                break;
        }

        // The new balance comes from the displayed text, not from Firebase, so that view must hold
        // a plain integer; otherwise Integer.parseInt throws NumberFormatException. The balance is
        // stored as a String value.
        totalCoin = Integer.parseInt(totalCoinAvailable.getText().toString()) + user_coin;
        totalCoinAvailable.setText(String.valueOf(totalCoin));
        userDatabase.child("coin").setValue(String.valueOf(totalCoin));

        // Spinning is re-enabled only after the balance write has been started.
        blnButtonRotation = true;
        spinBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onDestroy() {
        // Releases the spinner sound player; mMediaPlayer can't be used after this call.
        mMediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back works only when no spin is running; mid-spin it shows a toast and stays.
        if (isTaskComplete) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "You can't leave until the wheel stops...", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next rewarded video so that a later segment 8 result can show one.
        loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {
        // Completion also reloads, in the same way as closing does.
        loadRewardedVideo();
    }
}
