/*
 * Binds a database coin value to the LuckeySpinner screen: each change writes the value into
 * totalCoinAvailable and sets coinLoaded to whether the node exists.
 */
package com.lornedor.homeContent;

import android.support.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class LuckeyCoinListener implements  ValueEventListener {
    final LuckeySpinner spinner;

    LuckeyCoinListener(LuckeySpinner luckeySpinner) {
        this.spinner = luckeySpinner;
    }

    public void onDataChange(DataSnapshot dataSnapshot) {
        // The value is cast to CharSequence, so the node must hold a string.
        this.spinner.totalCoinAvailable.setText((CharSequence) dataSnapshot.getValue());
        this.spinner.coinLoaded = dataSnapshot.exists();
    }

    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
