/*
 * Value listener for the user's coin node that keeps Redeem's int balance and its coin text in
 * step with each snapshot.
 */
package com.lornedor.fragments;

import android.support.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class RedeemCoinListener implements ValueEventListener {
    final Redeem redeem;

    RedeemCoinListener(Redeem redeem) {
        this.redeem = redeem;
    }
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // toString then parseInt accepts a stored number or numeric string, e.g. "45000" gives
        // 45000; a non-numeric value throws NumberFormatException.
        redeem.totalCoinAvailable = Integer.parseInt(dataSnapshot.getValue().toString());
        redeem.coinTv.setText((CharSequence) dataSnapshot.getValue());
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
