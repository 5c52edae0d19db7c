/*
 * Mirrors a database coin value onto a CricketPrediction screen: each change writes the value into
 * its coin TextView and sets coinLoaded to whether the node exists.
 */
package com.lornedor.homeContent;

import android.support.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class CricketCoinListener implements  ValueEventListener {
    final CricketPrediction prediction;

    CricketCoinListener(CricketPrediction cricketPrediction) {
        this.prediction = cricketPrediction;
    }

    public void onDataChange(DataSnapshot dataSnapshot) {
        // The cast expects the node to hold a string. An absent node yields a null value, and
        // coinLoaded then becomes false.
        this.prediction.totalCoinAvailable.setText((CharSequence) dataSnapshot.getValue());
        this.prediction.coinLoaded = dataSnapshot.exists();
    }

    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
