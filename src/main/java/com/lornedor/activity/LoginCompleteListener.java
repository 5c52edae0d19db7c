/*
 * Finishes a first-time login after the new user record has been written: on success it saves
 * name, number and country code to the "MyPrefs" preferences and replaces the login screen with
 * MainActivity; on failure it only shows a toast. It reaches the activity through the
 * UserDataListener and LoginClickListener chain that created it.
 */
package com.lornedor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LoginCompleteListener implements OnCompleteListener<Void> {
    final UserDataListener userDataListener;

    LoginCompleteListener(UserDataListener userDataListener) {
        this.userDataListener = userDataListener;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            // SplashActivity reads these same three keys from MyPrefs and takes the user as logged
            // in only when all are non-empty.
            LoginActivity.sharedPreferences = userDataListener.loginClickListener.loginActivity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginActivity.sharedPreferences.edit();
            editor.putString("name", LoginActivity.u_name);
            editor.putString("mo_number", LoginActivity.u_number);
            editor.putString("country", LoginActivity.countrycode);
            editor.apply();

            Intent intent = new Intent(userDataListener.loginClickListener.loginActivity, MainActivity.class);
            userDataListener.loginClickListener.loginActivity.startActivity(intent);
            userDataListener.loginClickListener.loginActivity.finish();
        } else {
            Toast.makeText(userDataListener.loginClickListener.loginActivity, "Can't login...", Toast.LENGTH_SHORT).show();
        }
    }
}
