/*
 * Clickable text span that, when tapped, asks the TC activity to open a fixed web address in an
 * app that can view it.
 */
package com.lornedor.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

class TermsClickableSpan extends ClickableSpan {
    final TC tc;

    TermsClickableSpan(TC tc) {
        this.tc = tc;
    }

    @Override
    public void onClick(View widget) {
        tc.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home")));
    }
}
