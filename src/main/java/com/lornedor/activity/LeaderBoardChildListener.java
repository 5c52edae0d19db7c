/*
 * Builds the leaderboard list as children arrive: each added child becomes a LeaderModel with its
 * name and an integer coin count, is appended to the board's shared list, the list is re-sorted
 * and a new adapter is set. Changes, removals, moves and errors are ignored, so entries only grow.
 */
package com.lornedor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.Collections;

class LeaderBoardChildListener implements ChildEventListener {
    final LeaderBoard leaderBoard;

    LeaderBoardChildListener(LeaderBoard leaderBoard) {
        this.leaderBoard = leaderBoard;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String s) {

        LeaderModel newPost = dataSnapshot.getValue(LeaderModel.class);

        leaderBoard.mLoadingProgress.setVisibility(View.INVISIBLE);

        LeaderModel newPost1 = new LeaderModel();
        newPost1.name = newPost.getName();
        // Coin arrives as a string, e.g. "250" becomes 250, so ordering is numeric.
        newPost1.intCoin = Integer.parseInt(newPost.getCoin());

        leaderBoard.arrayList.add(newPost1);
        // Sorts by LeaderModel's natural ordering after every insert, so the list stays ordered
        // while children arrive one at a time.
        Collections.sort(leaderBoard.arrayList);

        RecyclerView.Adapter mAdapter = leaderBoard.new RVAdapter(leaderBoard.arrayList,leaderBoard.getContext());
        leaderBoard.myRecycleView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String s) {

    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {

    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
