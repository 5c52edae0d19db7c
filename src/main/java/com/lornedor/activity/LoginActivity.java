/*
 * Full-screen login form that asks for the phone-state permission when it starts and collects a
 * name, a mobile number and a country from a CountryCodePicker. The login button's click goes to a
 * LoginClickListener built with this activity. validator checks both text fields and marks each
 * empty one with an error instead of stopping at the first.
 */
package com.lornedor.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;
import com.hbb20.CountryCodePicker;
import com.lornedor.R;

public class LoginActivity extends AppCompatActivity {

    /**
     * These fields are static, so their values outlive this activity and can be read from other
     * classes.
     */
    public static String androidId, u_number, u_name, user_country, countrycode, countryname;
    public static SharedPreferences sharedPreferences;

    EditText username, umo_numer;
    CountryCodePicker ccp;
    DatabaseReference userDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);

        MarshmallowPermission.readPhoneStatePermission(this);

        username = findViewById(R.id.username);
        umo_numer = findViewById(R.id.umo_numer);
        ccp = findViewById(R.id.ccp);
        findViewById(R.id.login_btn).setOnClickListener(new LoginClickListener(this));
    }

    final boolean validator() {
        boolean valid = true;
        // trim makes a field that holds only spaces count as empty.
        if (username.getText().toString().trim().isEmpty()) {
            username.setError("Please enter your name");
            valid = false;
        }
        if (umo_numer.getText().toString().trim().isEmpty()) {
            umo_numer.setError("Please enter your mobile number");
            valid = false;
        }
        return valid;
    }
}
