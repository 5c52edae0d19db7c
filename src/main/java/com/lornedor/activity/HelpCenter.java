/*
 * Shows one help text chosen by the "helpText" extra. "luckyspin" and "cricketPrediction" each
 * pick their own string, and any other value or a missing extra falls back to the spin-wheel help.
 */
package com.lornedor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.lornedor.R;

public class HelpCenter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        String helpText = getIntent().getStringExtra("helpText");
        int help = R.string.help_spinwheel;
        // equals is called on the literal, so a missing extra (null) falls through to the default
        // without throwing.
        if ("luckyspin".equals(helpText)) {
            help = R.string.help_luckyspin;
        } else if ("cricketPrediction".equals(helpText)) {
            help = R.string.help_cricketPrediction;
        }
        ((TextView) findViewById(R.id.help_text)).setText(help);
    }
}
