/*
 * Withdrawal request screen. It receives the coin amount, a total and a payout method through
 * intent extras, shows the matching input card, and checks the entered phone number or email.
 * onCreate also loads an interstitial, reads the device ANDROID_ID and the saved name and country,
 * and prepares a new push key under this device's request node. Submission goes through
 * WithdrawClickListener, which receives this activity. The three dialog methods share one layout
 * and differ only in text, colour and exit listener.
 */
package com.lornedor.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.lornedor.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaytmActivity extends AppCompatActivity {

    EditText edit_paytm,edit_paypal;
    TextView conisToConvert;
    /**
     * Intent extras and the last validated inputs; request, paytmno and paypalEmail are filled
     * only when validator runs.
     */
    String coinsToConverttt,tmpal,totalCoin,request,paytmno,paypalEmail;
    public int position;
    /**
     * Static, so these values are shared by every instance and overwritten each time onCreate
     * runs. androidId also keys the database path.
     */
    public static String androidId,u_name,user_country;
    private TextInputLayout mTiLPaytm;
    private TextInputLayout mTiLPaypal;
    private CardView phoneCard,email_card;
    public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    DatabaseReference userDatabase;
    ImageView btn_submit;

    /**
     * Static handle to the MyPrefs file. onCreate opens it by the literal name, which equals
     * MyPREFERENCES.
     */
    public static SharedPreferences sharedPreferences;
    public static final String MyPREFERENCES = "MyPrefs";

    InterstitialAd mInterstitialAd;

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window w = getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_paytm);

        MobileAds.initialize(this, getString(R.string.app_id));
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        // Defined in res/values/strings.xml
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_2));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);

        // Set the AdListener.
        mInterstitialAd.setAdListener(new PaytmInterstitialAdListener(this));

        // ANDROID_ID identifies this device and becomes the database key, so each device gets its
        // own request branch.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // push() only generates a new unique child key on the client and writes nothing here; each
        // onCreate gets a different key.
        userDatabase = FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Request").child(androidId).push();

        coinsToConverttt = getIntent().getStringExtra("coinsForConvert");
        tmpal = getIntent().getStringExtra("tmpal");
        // tmpal must be non-null, because it is compared with equals below and again in validator;
        // a missing extra would throw NullPointerException.
        totalCoin = getIntent().getStringExtra("totalCoin");

        conisToConvert = (TextView)findViewById(R.id.conisToConvert);
        conisToConvert.setText(coinsToConverttt);

        mTiLPaytm = (TextInputLayout) findViewById(R.id.til_paytm);
        mTiLPaypal = (TextInputLayout)findViewById(R.id.til_paypal);

        edit_paytm = (EditText)findViewById(R.id.edit_paytm);
        edit_paypal = (EditText)findViewById(R.id.edit_paypal);

        phoneCard = (CardView)findViewById(R.id.phone_card);
        email_card = (CardView)findViewById(R.id.email_card);

        // "paytm" shows only the phone card and "paypal" only the email card; any other value
        // leaves both cards as the layout defines them.
        if (tmpal.equals("paytm")){
            email_card.setVisibility(View.GONE);
            phoneCard.setVisibility(View.VISIBLE);
        }else if (tmpal.equals("paypal")) {
            phoneCard.setVisibility(View.GONE);
            email_card.setVisibility(View.VISIBLE);
        }

        btn_submit = (ImageView)findViewById(R.id.btn_submit);

        sharedPreferences = getApplicationContext().getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);

        // Both values fall back to an empty string when nothing has been saved.
        u_name = sharedPreferences.getString("name","");
        user_country = sharedPreferences.getString("country","");

        // The click listener is set last, after every field it could read has been assigned.
        btn_submit.setOnClickListener(new WithdrawClickListener(this));

    }
    @SuppressLint("SetTextI18n")
    public void noBalance(){

        // The dialog can be neither cancelled nor closed by an outside touch, so the OK button and
        // NoBalanceExitListener are the only way out.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_alert_box);

        TextView text1, text2;

        text1 = (TextView)dialog.findViewById(R.id.text1);
        text2 = (TextView)dialog.findViewById(R.id.text2);

        text1.setText("Sorry!!");
        text2.setText("Balance is not enough.");

        text1.setTextColor(getResources().getColor(R.color.red));


        // The layout's rateNowBtn is reused as the OK button.
        Button exitDialog = (Button) dialog.findViewById(R.id.rateNowBtn);

        exitDialog.setText("OK");

        exitDialog.setOnClickListener(new NoBalanceExitListener(this, dialog));

        dialog.show();

    }
    @SuppressLint("SetTextI18n")
    public void requestLater(){

        // Same non-closable dialog shell as noBalance, with a different message and
        // RequestLaterExitListener.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_alert_box);
        TextView text1, text2;

        text1 = (TextView)dialog.findViewById(R.id.text1);
        text2 = (TextView)dialog.findViewById(R.id.text2);

        text1.setText("Sorry!!");
        text2.setText("You can send new request after 24 Hours...");

        text1.setTextColor(getResources().getColor(R.color.red));

        Button exitDialog = (Button) dialog.findViewById(R.id.rateNowBtn);

        exitDialog.setText("OK");

        exitDialog.setOnClickListener(new RequestLaterExitListener(this, dialog));

        dialog.show();
    }

    final Boolean validator(){
        // The requested amount is read back from the text shown in onCreate rather than from the
        // extra itself.
        request = conisToConvert.getText().toString();
        boolean valid = false;
        if (tmpal.equals("paytm")){
            paytmno = edit_paytm.getText().toString();
            // Comparing with an empty string, even ignoring case, is only an emptiness test, so
            // whitespace-only input counts as filled.
            if (paytmno.equalsIgnoreCase("")) {
                mTiLPaytm.setError("Please Insert Your Paytm Mobile Number...!");
                valid = false;
            } else {
                // Setting an empty string replaces an error shown by a previous call.
                mTiLPaytm.setError("");
                valid = true;
            }
        }
        else if (tmpal.equals("paypal")){
            paypalEmail = edit_paypal.getText().toString();
            if (paypalEmail.equalsIgnoreCase("")) {
                mTiLPaypal.setError("Please Insert Your Paypal Email Id...!");
                valid = false;
            } else {
                // matches() requires the whole input to fit EMAIL_PATTERN, not just part of it.
                Pattern pattern = Pattern.compile(EMAIL_PATTERN);
                Matcher matcher = pattern.matcher(paypalEmail);
                boolean result = matcher.matches();
                if (!result) {
                    mTiLPaypal.setError("Please enter valid Email Id");
                    valid = false;

                } else {
                    valid = true;
                    mTiLPaypal.setError("");
                }
            }
        }
        else {
            // Any other tmpal value skips every input check and counts as valid.
            valid = true;
        }
        // Returned as a boxed Boolean; valid always holds true or false here, never null.
        return valid;
    }

    @SuppressLint("SetTextI18n")
    public void requestSuccess(){

        // Same dialog shell as the other two, with a green title instead of red and
        // RequestSuccessExitListener on OK.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.custom_alert_box);

        TextView text1, text2;

        text1 = (TextView)dialog.findViewById(R.id.text1);
        text2 = (TextView)dialog.findViewById(R.id.text2);

        text1.setText("Congratulations!!");
        text2.setText("Your request sent successfully... \n" + "Your PayTM Cash will be added to your " + "\npayTM wallet in 48 Hours..");

        text1.setTextColor(getResources().getColor(R.color.green));

        Button exitDialog = (Button) dialog.findViewById(R.id.rateNowBtn);

        exitDialog.setText("OK");

        exitDialog.setOnClickListener(new RequestSuccessExitListener(this, dialog));

        dialog.show();

    }

}
