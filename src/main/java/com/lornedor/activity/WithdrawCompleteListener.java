/*
 * Completes a withdrawal once the request map is saved: on success it subtracts the requested
 * coins from PaytmActivity's totalCoin and writes the result as text to this device's coin field;
 * on failure it only shows a toast.
 */
package com.lornedor.activity;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

class WithdrawCompleteListener implements OnCompleteListener<Void> {
    final WithdrawClickListener withdrawClickListener;

    WithdrawCompleteListener(WithdrawClickListener withdrawClickListener) {
        this.withdrawClickListener = withdrawClickListener;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {

            // Both values are numeric strings, e.g. totalCoin "500" and request "200" leave "300";
            // non-numeric text throws NumberFormatException.
            int reduced_coin = Integer.parseInt(withdrawClickListener.paytmActivity.totalCoin) - Integer.parseInt(withdrawClickListener.paytmActivity.request);
            FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Users").child(PaytmActivity.androidId).child("coin").setValue(String.valueOf(reduced_coin));
            Toast.makeText(withdrawClickListener.paytmActivity, "Request sent Successfully...", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(withdrawClickListener.paytmActivity, "Request not Sent...", Toast.LENGTH_SHORT).show();
        }
    }
}
