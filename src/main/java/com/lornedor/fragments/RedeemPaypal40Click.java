/*
 * Handles one redeem option. With at least 45000 coins, it opens PaytmActivity with tmpal "paypal"
 * and both amounts as strings, then shows the interstitial if loaded. With fewer coins it calls
 * Redeem.oops.
 */
package com.lornedor.fragments;

import android.content.Intent;
import android.view.View;

import com.lornedor.activity.PaytmActivity;

class RedeemPaypal40Click implements View.OnClickListener {
    final Redeem redeem;

    RedeemPaypal40Click(Redeem redeem) {
        this.redeem = redeem;
    }


    @Override
    public void onClick(View view) {
        // The check is inclusive: exactly 45000 passes, while 44999 shows the oops dialog.
        if (redeem.totalCoinAvailable >= 45000) {
            Intent intent = new Intent(redeem.getContext(), PaytmActivity.class);
            intent.putExtra("coinsForConvert", "45000");
            intent.putExtra("tmpal", "paypal");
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
