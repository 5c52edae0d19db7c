/*
 * Shows the splash screen and picks the next step: with a network present it checks the "MyPrefs"
 * keys written at login and, after SPLASH_TIME_OUT (700 ms), posts SplashMainRedirect for a known
 * user or SplashLoginRedirect otherwise. Without a network it only shows a toast and stays here.
 */
package com.lornedor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.lornedor.Constant;
import com.lornedor.R;

public class SplashActivity extends AppCompatActivity {

    public static final String MyPREFERENCES = "MyPrefs";
    public static int SPLASH_TIME_OUT = 700;


    private void loginCheck() {
        SharedPreferences sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("name","");
        String number = sharedPreferences.getString("mo_number","");
        String country = sharedPreferences.getString("country","");
        // All three values must be non-empty; a missing key reads as empty, so e.g. a saved name
        // and number without a country takes the login path.
        if (!(name.equalsIgnoreCase("")) && !(number.equalsIgnoreCase("")) && !(country.equalsIgnoreCase(""))){
            new Handler().postDelayed(new SplashMainRedirect(this), SPLASH_TIME_OUT);
        }else {
            new Handler().postDelayed(new SplashLoginRedirect(this), SPLASH_TIME_OUT);
        }
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        if (Constant.isNetworkAvailable(SplashActivity.this)) {
            loginCheck();
        } else {
            Toast.makeText(SplashActivity.this, "Please check your connection..", Toast.LENGTH_SHORT).show();
        }
    }





}
