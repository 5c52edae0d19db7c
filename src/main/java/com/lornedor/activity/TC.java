/*
 * Shows the terms text in a TextView with one clickable range handled by TermsClickableSpan.
 */
package com.lornedor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.WindowManager;
import android.widget.TextView;

import com.lornedor.R;

public class TC extends AppCompatActivity {

    public TextView tc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tc);

        SpannableString ss = new SpannableString(getResources().getString(R.string.terms));
        ClickableSpan clickableSpan = new TermsClickableSpan(this);
        // The span covers characters 538 to 552 of the terms string, so that resource must be at
        // least 553 characters long or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(clickableSpan, 538,553 ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tc = findViewById(R.id.terms_conditions);
        tc.setText(ss);
        // LinkMovementMethod routes taps to the span; the transparent highlight removes the
        // colored background on tap.
        tc.setMovementMethod(LinkMovementMethod.getInstance());
        tc.setHighlightColor(Color.TRANSPARENT);
    }
}
