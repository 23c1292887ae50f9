/*
 * Lists the players of one hole with editable score and marks fields, and writes typed scores
 * straight into a shared map of ScoreObject entries. Each row's holder owns one watcher per field.
 * Binding detaches the watchers, fills the fields from the map, reattaches them and points them at
 * the row's current adapter position. Typed score text is parsed in onTextChanged and stored on
 * the player's entry for this hole, so the caller reads the results from the same map it passed
 * in.
 */
package com.renratix.outings.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreObject;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayersAddScoreRecyclerAdapter extends RecyclerView.Adapter<PlayersAddScoreRecyclerAdapter.ViewHolder> {

    /**
     * Score entries keyed by player email, an underscore and the hole number; the map is shared
     * with the caller and changed in place.
     */
    private HashMap<String, ScoreObject> playersScoreHash;
    private String holeNumber;
    private ArrayList<PlayerObject> playersList;

    public PlayersAddScoreRecyclerAdapter(ArrayList<PlayerObject> playersList,
                                          HashMap<String, ScoreObject> playersScoreHash, String holeNumber) {
        super();
        this.playersList = playersList;
        this.playersScoreHash = playersScoreHash;
        this.holeNumber = holeNumber;
    }

    @NonNull
    @Override
    public PlayersAddScoreRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_score_dialog_player, parent, false);
        // Each new holder gets its own pair of watchers, which stay with it through every rebind.
        return new PlayersAddScoreRecyclerAdapter.ViewHolder(view, new ScoreEditTextListener(), new MarksEditTextListener());
    }

    @Override
    public void onBindViewHolder(@NonNull PlayersAddScoreRecyclerAdapter.ViewHolder holder, int position) {
        //Detaching watchers so that setting the value does not trigger them
        holder.marksTextView.removeTextChangedListener(holder.marksEditTextListener);
        holder.scoreTextView.removeTextChangedListener(holder.scoreEditTextListener);

        //Setting the value
        holder.nameTextView.setText(playersList.get(position).getName());
        // The marks field shows the entry's toString and the score field its score string. The map
        // must hold an entry for every player on this hole, or these calls fail on null.
        holder.marksTextView.setText(getScoreHash(playersList.get(position)).toString());
        holder.scoreTextView.setText(getScoreHash(playersList.get(position)).getScoreAsString());

        //Attaching watchers and updating their position
        holder.marksTextView.addTextChangedListener(holder.marksEditTextListener);
        holder.scoreTextView.addTextChangedListener(holder.scoreEditTextListener);
        // Positions are set after rebinding so that later edits write to the player now shown in
        // this row, not the one it showed before recycling.
        holder.scoreEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.marksEditTextListener.updatePosition(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainLinearLayout) RelativeLayout mainLinearLayout;
        @BindView(R.id.nameTextView) TextView nameTextView;
        @BindView(R.id.scoreTextView) EditText scoreTextView;
        @BindView(R.id.marksTextView) EditText marksTextView;

        public ScoreEditTextListener scoreEditTextListener;
        public MarksEditTextListener marksEditTextListener;

        public ViewHolder(View view, ScoreEditTextListener scoreEditTextListener, MarksEditTextListener marksEditTextListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.scoreEditTextListener = scoreEditTextListener;
            this.marksEditTextListener = marksEditTextListener;
        }
    }

    private class ScoreEditTextListener implements TextWatcher {
        /**
         * Adapter position of the row this watcher writes to, as last set by onBindViewHolder.
         */
        private int position;

        public ScoreEditTextListener() {

        }

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Parses the whole field on each change; text that is not an integer, including an empty
         * field, stores 0, so clearing "4" leaves a score of 0.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ScoreObject scoreObject = getScoreHash(playersList.get(position));
            try {
                scoreObject.setScore(Integer.parseInt(s.toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                scoreObject.setScore(0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class MarksEditTextListener implements TextWatcher {
        private int position;

        public MarksEditTextListener() {

        }

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ScoreObject scoreObject = getScoreHash(playersList.get(position));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Builds the lookup key from the player's email, "_" and the hole number, so for hole "7" the
     * key ends in "_7"; a missing key returns null.
     */
    private ScoreObject getScoreHash(PlayerObject player) {
        String key = player.getEmail() + "_" + holeNumber;
        return playersScoreHash.get(key);
    }
}
