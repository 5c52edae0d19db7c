/*
 * Handles a withdrawal request: it reads the payout target and requested coin amount from
 * PaytmActivity's inputs, checks them with validator and writes a request map to userDatabase,
 * after which WithdrawCompleteListener deducts the coins. The map's keys depend on tmpal: one
 * branch sends mo_number, the other email_id, and both send name, country and request.
 */
package com.lornedor.activity;

import android.view.View;
import android.widget.Toast;

import com.lornedor.Constant;

import java.util.HashMap;
import java.util.Map;

class WithdrawClickListener implements View.OnClickListener {
    final PaytmActivity paytmActivity;

    WithdrawClickListener(PaytmActivity paytmActivity) {
        this.paytmActivity = paytmActivity;
    }

    @Override
    public void onClick(View v) {

        if (paytmActivity.tmpal.equals("paytm")) {
            paytmActivity.paytmno = paytmActivity.edit_paytm.getText().toString();
        } else if (paytmActivity.tmpal.equals("paypal")) {
            paytmActivity.paypalEmail = paytmActivity.edit_paypal.getText().toString();
        }
        // Read here so WithdrawCompleteListener can later subtract this same value from totalCoin.
        paytmActivity.request = paytmActivity.conisToConvert.getText().toString();
        paytmActivity.validator();
        if (paytmActivity.validator()) {
            if (Constant.isNetworkAvailable(paytmActivity.getApplicationContext())) {

                Map<String, String> hashMap = new HashMap<>();
                if (paytmActivity.tmpal.equals("paytm")) {
                    hashMap.put("name", PaytmActivity.u_name);
                    hashMap.put("mo_number", paytmActivity.paytmno);
                    hashMap.put("country", PaytmActivity.user_country);
                    hashMap.put("request", paytmActivity.request);
                } else if (paytmActivity.tmpal.equals("paypal")) {
                    hashMap.put("name", PaytmActivity.u_name);
                    hashMap.put("email_id", paytmActivity.paypalEmail);
                    hashMap.put("country", PaytmActivity.user_country);
                    hashMap.put("request", paytmActivity.request);
                }

                paytmActivity.userDatabase.setValue(hashMap)
                        .addOnCompleteListener(new WithdrawCompleteListener(this));

            } else {
                Toast.makeText(paytmActivity, "Unable to connect to internet. \n Please try again later.", Toast.LENGTH_SHORT).show();
            }

            // After a valid submit the interstitial is shown whether or not the network check
            // passed, provided one has finished loading.
            if (paytmActivity.mInterstitialAd.isLoaded()) {
                paytmActivity.mInterstitialAd.show();
            }
        }
    }
}
