/*
 * Handles the login button: once the form validates and a network is present, it stores the device
 * id, number, name and country in LoginActivity's static fields, points userDatabase at this
 * device's user node and starts a one-time read handled by UserDataListener. UserDataListener and
 * LoginCompleteListener later write those static fields to preferences and the database, so they
 * must be set before the read starts.
 */
package com.lornedor.activity;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;
import com.lornedor.Constant;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @Override
    public void onClick(View v) {

        loginActivity.validator();
        if (loginActivity.validator()) {
        if (Constant.isNetworkAvailable(loginActivity.getApplicationContext())) {
            Toast.makeText(loginActivity, "Loading", Toast.LENGTH_LONG).show();
            // The Android ID keys the user's node, so the same device maps to the same record
            // across logins.
            LoginActivity.androidId = Settings.Secure.getString(loginActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            LoginActivity.u_number = loginActivity.umo_numer.getText().toString();
            LoginActivity.u_name = loginActivity.username.getText().toString();

                try{
                    loginActivity.ccp.setCountryPreference(LoginActivity.user_country);
                    LoginActivity.countrycode = loginActivity.ccp.getSelectedCountryCode();
                    LoginActivity.countryname = loginActivity.ccp.getSelectedCountryName();
                }catch (Exception e){

                }

            // Formats the stored country, e.g. code 91 and name India give "(91) India".
            String countrycode = "(" + LoginActivity.countrycode +")";
            LoginActivity.user_country = countrycode + " " + LoginActivity.countryname;

            loginActivity.userDatabase = FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Users").child(LoginActivity.androidId);


                FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Users").child(LoginActivity.androidId).addListenerForSingleValueEvent(new UserDataListener(this));

        } else {
            Toast.makeText(loginActivity, "Please check your connection..!", Toast.LENGTH_SHORT).show();
        }

    }
    }
}
