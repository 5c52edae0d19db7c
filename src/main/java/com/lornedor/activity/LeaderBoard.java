/*
 * Fragment that shows users as a ranked list of names and coin counts. onCreateView inflates the
 * layout and gives the RecyclerView a vertical linear layout. It then attaches a
 * LeaderBoardChildListener, built with this fragment, to the Users node of the database, so that
 * listener can fill arrayList and reach the views. The inner RVAdapter takes each row's rank from
 * its place in the list it is given, so ranks only follow coin order if that list has been sorted
 * first.
 */
package com.lornedor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.lornedor.R;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoard extends Fragment {

    View view;
    ProgressBar mLoadingProgress;
    RecyclerView myRecycleView;
    /**
     * Set by a field initialiser, so the same list stays with the fragment if its view is created
     * again.
     */
    List<LeaderModel> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        mLoadingProgress = view.findViewById(R.id.progress);
        myRecycleView = view.findViewById(R.id.leader_list);
        myRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A child listener is called once for each user already stored and again for later
        // changes, so the list can grow while the fragment is on screen.
        FirebaseDatabase.getInstance().getReference().child("DaddysCasino").child("Users")
                .addChildEventListener(new LeaderBoardChildListener(this));
        return view;
    }

    class RVAdapter extends RecyclerView.Adapter<RVAdapter.RowHolder> {

        final List<LeaderModel> list;
        final Context context;

        RVAdapter(List<LeaderModel> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(context).inflate(R.layout.leader_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            LeaderModel model = list.get(position);
            // Rank is the row position plus one, so the first row shows 1.
            holder.rank.setText(String.valueOf(position + 1));
            holder.name.setText(model.getName());
            // The number shown is the parsed intCoin, not the coin string.
            holder.coin.setText(String.valueOf(model.intCoin));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {

            final TextView rank, name, coin;

            RowHolder(View itemView) {
                super(itemView);
                rank = itemView.findViewById(R.id.rank);
                name = itemView.findViewById(R.id.name);
                coin = itemView.findViewById(R.id.coin);
            }
        }
    }
}
