/*
 * Value listener for the user's coin node that copies each snapshot into Home's balance text;
 * cancellation is ignored.
 */
package com.lornedor.fragments;

import android.support.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class HomeCoinListener implements ValueEventListener {
    final Home home;

    HomeCoinListener(Home home) {
        this.home = home;
    }
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The raw value is cast to CharSequence, so the coin is expected to be stored as a string.
        home.totalCoinAvailable.setText((CharSequence) dataSnapshot.getValue());
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
