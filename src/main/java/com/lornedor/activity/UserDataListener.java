/*
 * Handles the one-time read of this device's user node started by LoginClickListener. If the node
 * exists the user is returning: login values go to preferences, the node's deviceToken is updated
 * and MainActivity replaces the login screen. Otherwise a new record is written with the entered
 * details, the formatted country and zero coins, and LoginCompleteListener finishes the login once
 * that write completes.
 */
package com.lornedor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

class UserDataListener implements ValueEventListener {
    final LoginClickListener loginClickListener;

    UserDataListener(LoginClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        if (dataSnapshot.exists()){
            LoginActivity.sharedPreferences = loginClickListener.loginActivity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginActivity.sharedPreferences.edit();
            editor.putString("name", LoginActivity.u_name);
            editor.putString("mo_number", LoginActivity.u_number);
            // Preferences keep the bare country code, while a new database record stores the
            // formatted user_country, e.g. "(91) India".
            editor.putString("country", LoginActivity.countrycode);
            editor.apply();

            String deviceToken = FirebaseInstanceId.getInstance().getToken();
            loginClickListener.loginActivity.userDatabase.child("deviceToken").setValue(String.valueOf(deviceToken));

            Intent intent = new Intent(loginClickListener.loginActivity, MainActivity.class);
            loginClickListener.loginActivity.startActivity(intent);
            loginClickListener.loginActivity.finish();

        }else {
            String deviceToken = FirebaseInstanceId.getInstance().getToken();
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("name", LoginActivity.u_name);
            hashMap.put("mo_number", LoginActivity.u_number);
            hashMap.put("country", LoginActivity.user_country);
            // Coins are stored as text; WithdrawCompleteListener and LeaderBoardChildListener
            // parse them with Integer.parseInt.
            hashMap.put("coin", "0");
            hashMap.put("deviceToken", deviceToken);
            loginClickListener.loginActivity.userDatabase.setValue(hashMap)
                    .addOnCompleteListener(new LoginCompleteListener(this));
        }

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
