/*
 * Reloads LuckeySpinner's mInterstitialAd2 with a new ad request whenever that ad is closed,
 * because a shown interstitial cannot be shown again.
 */
package com.lornedor.homeContent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class LuckeyReloadAdListener extends AdListener {
    final LuckeySpinner spinner;

    LuckeyReloadAdListener(LuckeySpinner luckeySpinner) {
        this.spinner = luckeySpinner;
    }

    public void onAdClosed() {
        this.spinner.mInterstitialAd2.loadAd(new AdRequest.Builder().build());
    }
}
