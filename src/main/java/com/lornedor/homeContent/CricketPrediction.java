/*
 * Runs a cricket-themed spin-the-wheel game. The player picks an outcome label on a horizontal
 * number picker and taps the spin button, and a decelerating rotation lands on one of eight
 * segments. When the animation ends, the resting angle is turned into a segment, mapped to a label
 * and compared with the pick. A match adds 100 coins to the shown balance and writes it to the
 * user's database node; a miss shows a sad dialog. A spin allowance kept in shared preferences
 * drops by one per spin and is refilled to 10 by a completed rewarded video, while the animation
 * callbacks lock the picker, spin button and back button during a spin.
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
import com.shawnlin.numberpicker.NumberPicker;
import com.skyfishjy.library.RippleBackground;
import com.lornedor.Constant;
import com.lornedor.R;

import java.util.Random;

public class CricketPrediction extends AppCompatActivity implements Animation.AnimationListener, RewardedVideoAdListener {

    final Context context = this;
    /**
     * False only between onAnimationStart and onAnimationEnd; onBackPressed reads it to refuse
     * leaving mid-spin.
     */
    public boolean isTaskComplete = true;
    public int position;
    public DatabaseReference userDatabase;
    /**
     * Set in onCreate from the device's ANDROID_ID and used as the key of the user's database
     * node.
     */
    public static String androidId;
    public static int user_coin;
    /**
     * Compared by string equality with the label the wheel resolves to; while empty it matches no
     * label.
     */
    public String mySelectednumber = "";
    RippleBackground rippleBackground;
    boolean blnButtonRotation = true;
    /**
     * The spin in onClickButtonRotation starts only while this is true.
     */
    boolean coinLoaded;
    RewardedVideoAd mRewardAd;
    /**
     * Number of equal wheel segments used to turn an angle into a segment; onCreate overwrites it
     * from the INT_NUMBER preference, default 8.
     */
    int intNumber = 8;
    /**
     * Resting angle of the wheel, kept in 0..359 after every spin; the next rotation starts from
     * it so the image continues from where it stopped.
     */
    long lngDegrees = 0;
    ImageView spinBtn, imageRoulette, selected, helpBtn;
    TextView totalCoinAvailable, totalSpinTask;
    InterstitialAd mInterstitialAd;
    MediaPlayer mMediaPlayer;
    NumberPicker numberPicker;
    int coinsGiven = 100,totalCoin, totalTask;
    /**
     * Picker labels: index 0 "-" is the no-choice placeholder at picker value 1, and entries 1..8
     * follow the segment order mapped in onAnimationEnd, so picker value v names segment v-1
     * (value 2 shows "4", the label of segment 1).
     */
    String[] data = {"-", "4", "1", "Wide", "6", "2", "Out", "3", "No Ball",};
    String wheelText;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor editor;

    private void GetCoin() {
        // addValueEventListener stays attached and fires for every later change of the coin child,
        // not just once.
        userDatabase.child("coin").addValueEventListener(new CricketCoinListener(this));
    }

    private void loadRewardedVideo() {
        mRewardAd.loadAd(getString(R.string.rewardAd), new AdRequest.Builder().build());
    }

    /**
     * Offered when the allowance is 0. The dialog cannot be cancelled, so only its two buttons
     * close it: Ok goes to CricketDismissRewardAdListener and the other button to
     * DismissCricketDialogListener.
     */
    final void moreTask() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rate_dialog);
        dialog.setCancelable(false);
        TextView text = (TextView) dialog.findViewById(R.id.text1);
        text.setText("Out of spin");
        TextView text2 = (TextView) dialog.findViewById(R.id.text2);
        text2.setText("Do you want more spin?...\nWatch video & get more spin.");
        Button button = (Button) dialog.findViewById(R.id.rateNowBtn);
        button.setText("Ok");
        button.setOnClickListener(new CricketDismissRewardAdListener(this, dialog));
        Button dismissButton = (Button) dialog.findViewById(R.id.rateLaterBtn);
        dismissButton.setOnClickListener(new DismissCricketDialogListener(this, dialog));
        dismissButton.setText("Cancle");
        dialog.show();
        // Runs after show, once the dialog window exists; the transparent background lets only the
        // layout's own drawable show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void plzSelectNumber() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rate_dialog);
        dialog.setCancelable(false);
        TextView text = (TextView) dialog.findViewById(R.id.text1);
        text.setText("Hey...");
        TextView text2 = (TextView) dialog.findViewById(R.id.text2);
        text2.setText("Please select any number");
        Button button = (Button) dialog.findViewById(R.id.rateNowBtn);
        button.setText("OK");
        button.setOnClickListener(new CricketDismissShowAdListener(this, dialog));
        Button dismissButton = (Button) dialog.findViewById(R.id.rateLaterBtn);
        // Single-button variant of the shared layout: the second button is hidden.
        dismissButton.setVisibility(View.GONE);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Only position 1 swaps the drawable; any other count, including the default 8, keeps the
     * image set by the layout.
     */
    private void setImageRoulette(int position) {
        switch (position) {
            case 1:
                imageRoulette.setImageDrawable(getResources().getDrawable(R.drawable.cricket_spinner));
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void congo() {
        final Dialog alertDialog = new Dialog(context);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(R.layout.custom_alert_box);
        ImageView imageView = (ImageView) alertDialog.findViewById(R.id.giftBox);
        // Tapping the animated gift box is handled by CricketShowAdClickListener.
        imageView.setOnClickListener(new CricketShowAdClickListener(this));
        imageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom2));
        TextView text = (TextView) alertDialog.findViewById(R.id.text1);
        text.setText("Congratulations!!");
        TextView text2 = (TextView) alertDialog.findViewById(R.id.text2);
        // The amount shown is coinsGiven, the same value added to the balance in onAnimationEnd.
        text2.setText("You got  " + String.valueOf(coinsGiven) + "  coin Credited to your balance.");
        Button rateNowBtn = (Button) alertDialog.findViewById(R.id.rateNowBtn);
        rateNowBtn.setText("OK");
        rateNowBtn.setOnClickListener(new CricketDismissMoreTaskListener(this, alertDialog));
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onAnimationEnd(Animation animation) {

        // Unlocks the picker and clears the in-progress flag before any result dialog appears.
        numberPicker.setScrollerEnabled(true);
        isTaskComplete = true;

        // The guard keeps the count from going below zero; commit writes synchronously, so a
        // restart sees the new count.
        if (totalTask > 0) {
            totalTask = totalTask - 1;
            totalSpinTask.setText(String.valueOf(totalTask));
            editor.putInt("cricketTask", totalTask);
            editor.commit();
        }

        // Segment index the wheel stopped on
        wheelText = String.valueOf((int) (intNumber - Math.floor(lngDegrees / (360d / intNumber))));

        // Turns the segment number into the label from data[1..8]. Segments 2, 4, 6 and 8 also
        // show the interstitial when one is loaded. A value outside 1..8 matches no case and stays
        // a digit string.
        switch (wheelText) {
            case "1":
                wheelText = "4";
                break;
            case "2":
                wheelText = "1";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case "3":
                wheelText = "Wide";
                break;
            case "4":
                wheelText = "6";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case "5":
                wheelText = "2";
                break;
            case "6":
                wheelText = "Out";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
            case "7":
                wheelText = "3";
                break;
            case "8":
                wheelText = "No Ball";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
        }

        // On a match the balance is read back from the coin TextView, so it must hold an integer:
        // 250 becomes 350, which is shown and stored as the string "350".
        if (mySelectednumber.equals(wheelText)) {
            user_coin = coinsGiven;
            totalCoin = Integer.parseInt(totalCoinAvailable.getText().toString()) + user_coin;
            totalCoinAvailable.setText(String.valueOf(totalCoin));
            userDatabase.child("coin").setValue(String.valueOf(totalCoin));
            congo();
        } else {
            oops();
        }
        // Re-arms the spin button only after the result dialog is queued.
        blnButtonRotation = true;
        spinBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Locks the picker and hides the button so a second tap cannot start another rotation over
        // a running one.
        numberPicker.setScrollerEnabled(false);
        blnButtonRotation = false;
        spinBtn.setVisibility(View.INVISIBLE);
        isTaskComplete = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onDestroy() {
        // Frees the spin sound player created in onCreate.
        mMediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when no spin is in progress; otherwise it shows a toast.
        if (isTaskComplete) {
            finish();
        } else {
            Toast.makeText(this, "You can't leave until the wheel stops...", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickButtonRotation(View v) {
        // Checks run in order: no spins left offers a video; the picker on the "-" placeholder
        // asks for a choice; otherwise it spins only once coins have loaded, and else the tap does
        // nothing.
        if (blnButtonRotation) {
            if (totalTask == 0) {
                moreTask();
            } else if (numberPicker.getValue() == 1) {
                plzSelectNumber();
            } else if (coinLoaded) {

                // 9500..9859 degrees is about 26 full turns plus 140..499 more, so the landing
                // offset can be any of the 360. The same number serves as the duration in ms,
                // about 9.5 to 9.9 s.
                int degrees = new Random().nextInt(360) + 9500;
                RotateAnimation rotateAnimation = new RotateAnimation(lngDegrees,
                        (lngDegrees + degrees), Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

                // Stored modulo 360 before the animation runs, so onAnimationEnd reads the final
                // angle: from 100 with 9600 added, 9700 % 360 = 340.
                lngDegrees = (lngDegrees + degrees) % 360;
                rotateAnimation.setDuration(degrees);
                // Keeps the wheel drawn at its final angle after the animation instead of snapping
                // back.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                rotateAnimation.setAnimationListener(CricketPrediction.this);
                mMediaPlayer.start();
                imageRoulette.setAnimation(rotateAnimation);
                imageRoulette.startAnimation(rotateAnimation);
            }
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds", "CommitPrefEdits"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cricket_prediction);

        //ads code block start
        mRewardAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardAd.setRewardedVideoAdListener(this);
        loadRewardedVideo();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_1));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new CricketReloadAdListener(this));
        //ads code block end

        //user unique id code block start
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        totalSpinTask = (TextView) findViewById(R.id.spin);
        totalCoinAvailable = (TextView) findViewById(R.id.coin);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Replaces the default preferences from the line above with the private "mydatabase" file;
        // the editor bound next writes cricketTask there for the whole activity.
        mSharedPreferences = getSharedPreferences("mydatabase", Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();

        // The allowance is 10 on first run; if it is already 0, the video offer appears at once.
        totalTask = mSharedPreferences.getInt("cricketTask", 10);
        if (totalTask == 0) {
            moreTask();
        }

        // Points at the Users node keyed by androidId; keepSynced keeps a local copy of it current
        // for offline reads.
        userDatabase = FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Users").child(androidId);
        userDatabase.keepSynced(true);
        //user unique id code block end

        //sound and ripples code block start
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.spinner_sound);
        rippleBackground = (RippleBackground) findViewById(R.id.content);
        //for pulse
        rippleBackground.startRippleAnimation();
        //sound and ripples code block end

        if (Constant.isNetworkAvailable(getApplicationContext())) {
            // The coin listener is attached only when a network is available; otherwise a toast is
            // shown and the balance stays as the layout set it.
            GetCoin();
        } else {
            Toast.makeText(this, "Please check your connection..!", Toast.LENGTH_SHORT).show();
        }

        totalSpinTask.setText(String.valueOf(totalTask));

        helpBtn = (ImageView) findViewById(R.id.helpBtn);
        helpBtn.setOnClickListener(new CricketHelpClickListener(this));

        spinBtn = (ImageView) findViewById(R.id.spinBTN);
        selected = (ImageView) findViewById(R.id.imageSelected);

        imageRoulette = (ImageView) findViewById(R.id.rouletteImage);
        // From here mSharedPreferences reads the default preferences (for INT_NUMBER), while the
        // editor still writes to "mydatabase".
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        intNumber = mSharedPreferences.getInt("INT_NUMBER", 8);
        setImageRoulette(intNumber);

        numberPicker = (NumberPicker) findViewById(R.id.horizontal_number_picker);

        // The range 1..9 equals data.length, so each value shows one label, with 1 showing "-".
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(data.length);
        numberPicker.setDisplayedValues(data);
        // Starting on the placeholder means a label must be picked before the first spin.
        numberPicker.setValue(1);
        numberPicker.setOnClickListener(new CricketNoOpClickListener(this));
        numberPicker.setOnValueChangedListener(new CricketNumberChangeListener(this));
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next rewarded video as soon as one closes, so a later offer has an ad ready.
        loadRewardedVideo();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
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
    public void onRewardedVideoCompleted() {
        // A fully watched video refills the allowance to 10, saves it under cricketTask and
        // preloads the next ad.
        totalTask= 10;
        totalSpinTask.setText(String.valueOf(totalTask));
        editor.putInt("cricketTask", totalTask);
        editor.commit();
        loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Loss dialog built on the same layout as congo: the gift image becomes a sad face, and the
     * "Try again" button is handled by CricketDismissOopsListener.
     */
    @SuppressLint("SetTextI18n")
    public void oops() {

        final Dialog alertDialog = new Dialog(context);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(R.layout.custom_alert_box);
        TextView text = (TextView) alertDialog.findViewById(R.id.text1);
        text.setText("Oops!!");
        ImageView imageView = (ImageView) alertDialog.findViewById(R.id.giftBox);
        imageView.setImageResource(R.drawable.sad);
        TextView text2 = (TextView) alertDialog.findViewById(R.id.text2);
        text2.setText("Better luck next time..");

        Button rateNowBtn = (Button) alertDialog.findViewById(R.id.rateNowBtn);
        rateNowBtn.setText("Try again");
        rateNowBtn.setOnClickListener(new CricketDismissOopsListener(this, alertDialog));
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
