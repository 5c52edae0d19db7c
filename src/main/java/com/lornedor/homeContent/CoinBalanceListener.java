/*
 * Mirrors a Realtime Database value into SpinnerWheel's coin balance text view and records whether
 * that value exists in the wheel's coinLoaded flag.
 */
package com.lornedor.homeContent;

import android.support.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class CoinBalanceListener implements ValueEventListener {
    final SpinnerWheel spinnerWheel;

    CoinBalanceListener(SpinnerWheel spinnerWheel) {
        this.spinnerWheel = spinnerWheel;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The getValue() result is cast to CharSequence; any other type throws ClassCastException.
        this.spinnerWheel.totalCoinAvailable.setText((CharSequence) dataSnapshot.getValue());
        // The text is set before the flag, and coinLoaded turns false whenever the node is absent.
        this.spinnerWheel.coinLoaded = dataSnapshot.exists();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
