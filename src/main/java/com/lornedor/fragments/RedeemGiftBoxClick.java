/*
 * Click handler for the gift box in the oops dialog: it shows Redeem's interstitial if one is
 * loaded and otherwise does nothing.
 */
package com.lornedor.fragments;

import android.view.View;

class RedeemGiftBoxClick implements View.OnClickListener {
    final Redeem redeem;

    RedeemGiftBoxClick(Redeem redeem) {
        this.redeem = redeem;
    }

    @Override
    public void onClick(View view) {
        if (redeem.mInterstitialAd.isLoaded()) {
            redeem.mInterstitialAd.show();
        }
    }
}
