/*
 * Handles one redeem option. With at least 60000 coins, it opens PaytmActivity with tmpal "paytm"
 * and both amounts as strings, then shows the interstitial if loaded. With fewer coins it calls
 * Redeem.oops.
 */
package com.lornedor.fragments;

import android.content.Intent;
import android.view.View;

import com.lornedor.activity.PaytmActivity;

class RedeemPaytm45Click implements View.OnClickListener {
    final Redeem redeem;

    RedeemPaytm45Click(Redeem redeem) {
        this.redeem = redeem;
    }

    @Override
    public void onClick(View view) {
        // The check is inclusive: exactly 60000 passes, while 59999 shows the oops dialog.
        if (redeem.totalCoinAvailable >= 60000) {
            Intent intent = new Intent(redeem.getContext(), PaytmActivity.class);
            intent.putExtra("coinsForConvert", "60000");
            intent.putExtra("tmpal", "paytm");
            intent.putExtra("totalCoin", String.valueOf(redeem.totalCoinAvailable));
            redeem.startActivity(intent);
            if (redeem.mInterstitialAd.isLoaded()) {
                redeem.mInterstitialAd.show();
            }
        } else {
            redeem.oops();
        }
    }
}
