/*
 * Runs a spin-the-wheel screen that awards coins kept in a Firebase Realtime Database node keyed
 * by the device's ANDROID_ID. onCreate wires the ads, reads the remaining spin count from the
 * "mydatabase" preferences, and starts listening to the user's coin value. A tap starts a random
 * RotateAnimation; this activity, as its listener, locks the spin button and back key at the
 * start. At the end, it turns the resting angle into a segment, a reward, a new coin total and one
 * fewer spin. When spins run out, moreTask offers a rewarded video, and completing that video
 * refills the count to 10.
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

import java.util.Random;

public class SpinnerWheel extends AppCompatActivity implements Animation.AnimationListener, RewardedVideoAdListener {
    /**
     * Device identifier read in onCreate. It is the key of this user's database node, so the coin
     * balance belongs to the device, not to an account.
     */
    public static String androidId;
    /**
     * Reward of the most recent spin, set in onAnimationEnd. Being static, it is shared by every
     * instance and outlives the activity while the process runs.
     */
    public static int user_coin;
    private SharedPreferences.Editor editor;
    InterstitialAd mInterstitialAd;
    private SharedPreferences mSharedPreferences;
    SharedPreferences sharedPreferences;
    /**
     * Balance after the last reward: the shown balance plus user_coin.
     */
    int totalCoin;
    TextView totalCoinAvailable;
    TextView totalSpinTask;
    final Context context = this;
    public DatabaseReference userDatabase;
    ImageView spinBtn, imageRoulette, selected, helpBtn;
    TextView score;
    public int position;
    /**
     * False only while a spin animation runs. onBackPressed uses it to refuse leaving mid-spin.
     */
    public boolean isTaskComplete = true;
    /**
     * Guards onClickButtonRotation so a second tap during a spin starts nothing. It is cleared at
     * animation start and set again at its end.
     */
    boolean blnButtonRotation = true;
    /**
     * Must be true for a spin to start. Nothing in this class sets it, so it is written from
     * outside.
     */
    boolean coinLoaded;
    /**
     * Number of wheel segments, read from "INT_NUMBER" in the default preferences with 10 as the
     * default. onAnimationEnd divides 360 by it to get the segment width, which is 36 degrees for
     * 10 segments.
     */
    int intNumber = 10;
    /**
     * Resting angle of the wheel, kept in 0..359 after each spin by taking the end angle modulo
     * 360.
     */
    long lngDegrees = 0;
    MediaPlayer mMediaPlayer;
    RippleBackground rippleBackground;
    /**
     * Spins left, loaded from and saved to "spinTask" in the "mydatabase" preferences. 10 is both
     * the default and the refill value.
     */
    int totalTask = 10;
    /**
     * Rewarded video, loaded in onCreate and again after each close or completion; this activity
     * receives its callbacks.
     */
    RewardedVideoAd mRewardAd;

    /**
     * Registers a persistent listener on the user's "coin" child. It fires once with the current
     * value, then again after every change, including this activity's own writes in
     * onAnimationEnd.
     */
    private void GetCoin() {
        userDatabase.child("coin").addValueEventListener(new CoinBalanceListener(this));
    }

    /**
     * Requests a rewarded video with the unit id in R.string.rewardAd. It is called at start-up
     * and again after each video closes or completes, because a shown video must be reloaded.
     */
    private void loadRewardedVideo() {
        mRewardAd.loadAd(getString(R.string.rewardAd),
                new AdRequest.Builder().build());
    }

    /**
     * Shows a non-cancelable "Out of spin" dialog, so the back key and outside taps cannot close
     * it. Its Ok button gets a DismissAndRewardListener and its other button a DismissListener,
     * and both receive this activity and the dialog.
     */
    final void moreTask() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rate_dialog);
        dialog.setCancelable(false);
        TextView text1 = (TextView) dialog.findViewById(R.id.text1);
        TextView text2 = (TextView) dialog.findViewById(R.id.text2);
        text1.setText("Out of spin");
        text2.setText("Do you want more spin?...\nWatch video & get more spin.");
        Button dialogButton = (Button) dialog.findViewById(R.id.rateNowBtn);
        dialogButton.setText("Ok");
        dialogButton.setOnClickListener(new DismissAndRewardListener(this,dialog));

        Button rate = (Button) dialog.findViewById(R.id.rateLaterBtn);
        rate.setOnClickListener(new DismissListener(this,dialog));
        rate.setText("Cancle");
        dialog.show();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Only the value 1 has a case, which swaps in the spinner_wheel drawable. For the default of
     * 10, nothing changes and the image from the layout stays.
     */
    private void setImageRoulette(int intNumber) {
        switch (intNumber) {
            case 1:
                imageRoulette.setImageDrawable(getResources().getDrawable(R.drawable.spinner_wheel));
        }
    }

    /**
     * Shows the reward dialog after each spin, quoting the coin amount already in score. It cannot
     * be cancelled, so only its OK button, wired with DismissAndMoreTaskListener, leads away. The
     * gift image runs the zoom2 animation and carries an InterstitialClickListener.
     */
    @SuppressLint("SetTextI18n")
    public void congo() {
        final Dialog dialogC = new Dialog(context);
        dialogC.setCancelable(false);
        dialogC.setCanceledOnTouchOutside(false);
        dialogC.setContentView(R.layout.custom_alert_box);
        ImageView gift = (ImageView) dialogC.findViewById(R.id.giftBox);
        gift.setOnClickListener(new InterstitialClickListener(this));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoom2);
        gift.startAnimation(anim);
        TextView tx2 = (TextView) dialogC.findViewById(R.id.text1);
        tx2.setText("Congratulations!!");
        TextView tx3 = (TextView) dialogC.findViewById(R.id.text2);
        // score holds the mapped coin amount here, not the segment number, because onAnimationEnd
        // rewrites it before calling congo.
        tx3.setText("You got  " + score.getText() + "  coin Credited to your balance.");
        Button dialogButton = (Button) dialogC.findViewById(R.id.rateNowBtn);

        dialogButton.setText("OK");
        dialogButton.setOnClickListener(new DismissAndMoreTaskListener(this,dialogC));
        dialogC.show();
        dialogC.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Runs when the wheel stops. It unlocks back navigation, spends one spin, turns the resting
     * angle into a reward, adds the reward to the balance locally and in the database, re-enables
     * the spin button and shows congo.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onAnimationEnd(Animation animation) {
        this.isTaskComplete = true;
        // The count never goes below 0, since with 0 left onClickButtonRotation opens moreTask
        // instead of spinning. commit writes synchronously, so the spent spin is saved at once.
        if (this.totalTask > 0) {
            this.totalTask = this.totalTask - 1;
            this.totalSpinTask.setText(String.valueOf(this.totalTask));
            this.editor.putInt("spinTask", this.totalTask);
            this.editor.commit();
        }
        // Segment number from the angle: each segment is 360/intNumber wide and counting runs
        // backwards from intNumber. With 10 segments and lngDegrees 80, floor(80/36) is 2, giving
        // 10 - 2 = 8. An angle of 0 gives 10 and 359 gives 1, so results span 1..intNumber.
        this.score.setText(String.valueOf((int) (this.intNumber - Math.floor(this.lngDegrees / (360.0d / this.intNumber)))));
        
        // Map the wheel segment to the coin reward
        switch (this.score.getText().toString()) {
            // Odd segments pay 1, 2, 3, 4 and 5 coins, and even segments pay 30, 25, 20, 15 and
            // 10. Only the even ones also show the interstitial when it is loaded. user_coin is
            // parsed back from the text just set, so segment 8 yields 15.
            case "1":
                this.score.setText("1");
                user_coin = Integer.parseInt(this.score.getText().toString());
                break;
            case "2":
                this.score.setText("30");
                user_coin = Integer.parseInt(this.score.getText().toString());
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case "3":
                this.score.setText("2");
                user_coin = Integer.parseInt(this.score.getText().toString());
                break;
            case "4":
                this.score.setText("25");
                user_coin = Integer.parseInt(this.score.getText().toString());
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case "5":
                this.score.setText("3");
                user_coin = Integer.parseInt(this.score.getText().toString());
                break;
            case "6":
                this.score.setText("20");
                user_coin = Integer.parseInt(this.score.getText().toString());
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case "7":
                this.score.setText("4");
                user_coin = Integer.parseInt(this.score.getText().toString());
                break;
            case "8":
                this.score.setText("15");
                user_coin = Integer.parseInt(this.score.getText().toString());
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case "9":
                this.score.setText("5");
                user_coin = Integer.parseInt(this.score.getText().toString());
                break;
            case "10":
                this.score.setText("10");
                user_coin = Integer.parseInt(this.score.getText().toString());
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            default:
                break;
        }
        // The new balance is the coin text plus user_coin, so that text must already hold an
        // integer string from the database. Otherwise Integer.parseInt throws
        // NumberFormatException.
        this.totalCoin = Integer.parseInt(this.totalCoinAvailable.getText().toString()) + user_coin;
        this.totalCoinAvailable.setText(String.valueOf(this.totalCoin));
        // The balance is stored as a string, matching the CharSequence cast the coin listeners in
        // this package apply when reading. The write also re-triggers the listener registered in
        // GetCoin.
        this.userDatabase.child("coin").setValue(String.valueOf(this.totalCoin));
        // Spinning is allowed again only here, pairing with the lock set in onAnimationStart.
        this.blnButtonRotation = true;
        this.spinBtn.setVisibility(View.VISIBLE);
        congo();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Locks out a second spin and the back key for the whole animation. The spin button is hidden
     * until onAnimationEnd shows it again.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        this.blnButtonRotation = false;
        this.spinBtn.setVisibility(View.INVISIBLE);
        this.isTaskComplete = false;
    }

    /**
     * Frees the MediaPlayer created in onCreate before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        mMediaPlayer.release();
        super.onDestroy();
    }

    /**
     * While isTaskComplete is false, back is refused with a toast, so the activity cannot close
     * before onAnimationEnd has saved the reward.
     */
    @Override
    public void onBackPressed() {
        if (isTaskComplete) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "You can't leave until the wheel stops...",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts a spin only when none is running. With 0 spins left it opens moreTask instead, and
     * while coinLoaded is false the tap does nothing.
     */
    public void onClickButtonRotation(View view) {
        if (this.blnButtonRotation) {
            if (totalTask == 0) {
                moreTask();
            } else if (coinLoaded) {
                // Adds 9500 to 9859 degrees, roughly 26.4 to 27.4 full turns. The stopping point
                // is random while every spin lasts about the same time.
                long degrees = new Random().nextInt(360) + 9500;
                // Rotates around the view's centre, starting from the previous resting angle so
                // the wheel does not jump.
                RotateAnimation rotateAnimation = new RotateAnimation(this.lngDegrees, this.lngDegrees + degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Updated before the animation starts so onAnimationEnd reads the final angle. For
                // example, 100 + 9700 = 9800, and 9800 % 360 = 80.
                this.lngDegrees = (this.lngDegrees + degrees) % 360;
                // Duration in milliseconds equals the degrees, so a spin lasts 9.5 to 9.86
                // seconds. The DecelerateInterpolator slows it toward the end, and setFillAfter
                // keeps the final rotation shown.
                rotateAnimation.setDuration(degrees);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                // This activity's onAnimationStart and onAnimationEnd lock and then settle each
                // spin.
                rotateAnimation.setAnimationListener(this);
                mMediaPlayer.start();
                this.imageRoulette.setAnimation(rotateAnimation);
                this.imageRoulette.startAnimation(rotateAnimation);
            }
        }
    }
    /**
     * Sets up ads, preferences, the database reference, sound and views. When the saved count is
     * already 0, the refill offer opens during start-up.
     */
    @SuppressLint({"MissingPermission", "HardwareIds", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spinner_wheel);
        mRewardAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardAd.setRewardedVideoAdListener(this);
        loadRewardedVideo();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_1));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener reloads the interstitial after each close so it can be shown again.
        mInterstitialAd.setAdListener(new SpinnerReloadAdListener(this));

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        totalSpinTask = (TextView) findViewById(R.id.spin);
        totalCoinAvailable = (TextView) findViewById(R.id.coin);

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The spin count lives in the private "mydatabase" file, while INT_NUMBER below comes from
        // the default preferences file.
        mSharedPreferences = getSharedPreferences("mydatabase", Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
        // Defaults to 10 when nothing has been saved yet.
        totalTask = mSharedPreferences.getInt("spinTask",10);

        if (totalTask == 0) {
            moreTask();
        }

        // The path ends in the device id, so each device has its own user node.
        userDatabase = FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Users")
                .child(androidId);

        // keepSynced keeps a local copy of this node current even without active listeners.
        userDatabase.keepSynced(true);
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.spinner_sound);
        rippleBackground = (RippleBackground) findViewById(R.id.content);
        rippleBackground.startRippleAnimation();
        // Without a network, GetCoin is skipped, so no coin value is loaded and the coin text
        // keeps whatever the layout gave it.
        if (Constant.isNetworkAvailable(getApplicationContext())) {
            GetCoin();
        } else {
            Toast.makeText(this, "Please check your connection..!",Toast.LENGTH_SHORT).show();
        }
        totalSpinTask.setText(String.valueOf(totalTask));
        helpBtn = (ImageView) findViewById(R.id.helpBtn);
        helpBtn.setOnClickListener(new SpinnerHelpClickListener(this));
        spinBtn = (ImageView) findViewById(R.id.spinBTN);
        selected = (ImageView) findViewById(R.id.imageSelected);
        imageRoulette = (ImageView) findViewById(R.id.rouletteImage);
        score = (TextView) findViewById(R.id.score);
        
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Segment count for the reward arithmetic in onAnimationEnd, read from a different file
        // than spinTask.
        intNumber = sharedPreferences.getInt("INT_NUMBER", 10);
        setImageRoulette(intNumber);
    }

    /**
     * Left empty; the spin refill happens in onRewardedVideoCompleted instead.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    /**
     * Each closed video is followed by a new load, so mRewardAd.isLoaded can be true the next time
     * it is checked.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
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
    /**
     * Completing a video refills the spins to 10 and saves the count, so the refill survives a
     * restart. A new video is then requested.
     */
    @Override
    public void onRewardedVideoCompleted() {
        totalTask = 10;
        totalSpinTask.setText(String.valueOf(totalTask));
        editor.putInt("spinTask", totalTask);
        editor.commit();
        loadRewardedVideo();
    }
}
