/*
 * Shows one score-entry row per player for a single hole, with the name, an editable score with
 * plus and minus buttons, and stroke markers. Each row's score is found in the shared scores list
 * by matching player email, and an unsubmitted zero score is prefilled with the player's par and
 * written back. A per-holder TextWatcher writes edited scores into the matching ScoreObject, sets
 * the dirty flag that getScoreStatus reports, and calls the ScoreAddedCallBack. The watcher finds
 * its row through the RecyclerView captured in onCreateViewHolder, so that method must run before
 * any text change is handled.
 */
package com.renratix.outings.adapters;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.StrokesImageView;
import com.renratix.outings.interfaces.ScoreAddedCallBack;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreObject;
import com.renratix.outings.objects.TeeBoxObject;

import java.util.ArrayList;

public class PlayersScoreRecyclerAdapter extends RecyclerView.Adapter<com.renratix.outings.adapters.PlayersScoreRecyclerAdapter.ViewHolder> {

    private ArrayList<PlayerObject> playersList;
    private ArrayList<ScoreObject> scoresArray;
    private String holeNumber;
    /**
     * Set by any handled score edit; only setScoreStatus clears it again.
     */
    boolean scoreDirty = false;

    boolean teamScoringOn = false;

    HoleObject currentSelectedHole;


    public PlayersScoreRecyclerAdapter(ArrayList<PlayerObject> playersList, ArrayList<ScoreObject> scoresArray, String holeNumber, ScoreAddedCallBack listener, boolean teamScoringOn, HoleObject currentSelectedHole) {

        this.playersList = playersList;
        this.scoresArray = scoresArray;
        this.holeNumber = holeNumber;
        mListener = listener;
        this.teamScoringOn = teamScoringOn;
        this.currentSelectedHole = currentSelectedHole;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainLinearLayout)
        RelativeLayout mainLinearLayout;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.score_value)
        TextView scoreTextView;
        @BindView(R.id.increment_score)
        ImageButton incrementScore;
        @BindView(R.id.decrement_score)
        ImageButton decrementScore;
        @BindView(R.id.strokesLayout)
        LinearLayout strokesLayout;

        public ScoreEditTextListener scoreEditTextListener;

        public ViewHolder(View itemView, ScoreEditTextListener scoreEditTextListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.scoreEditTextListener = scoreEditTextListener;

            incrementScore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // An empty field counts as 0, so the first tap on plus shows 1.
                    String holeScoreString = scoreTextView.getText().toString();

                    if (holeScoreString.equals("")) {
                        holeScoreString = "0";
                    }
                    int scoreValue = Integer.valueOf(holeScoreString).intValue();
                    scoreValue += 1;
                    scoreTextView.setText(scoreValue + "");
                    scoreTextView.setVisibility(View.VISIBLE);
                }
            });

            decrementScore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String holeScoreString = scoreTextView.getText().toString();

                    if (holeScoreString.equals("")) {
                        holeScoreString = "0";
                    }
                    int scoreValue = Integer.valueOf(holeScoreString).intValue();
                    scoreValue -= 1;
                    // Keeps the score from going below zero: from "0" the value would be -1, so
                    // the text stays "0"; from an empty field it stays empty but becomes visible.
                    if (scoreValue >= 0) {
                        scoreTextView.setText(scoreValue + "");
                    }
                    scoreTextView.setVisibility(View.VISIBLE);
                }
            });
        }

        public void setStrokes(Float strokes) {

            if (strokes != null) {
                float strokesFloat = strokes;
                if (strokesFloat > 0) {
                    // Whole strokes only, since the loop runs while i <= strokes: 2.5 adds markers
                    // 1 and 2, and setHalfCircle adds the half.
                    for (int i = 1; i <= strokesFloat; i++) {
                        StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                        strokesImageView.setBackGround(i);
                        strokesLayout.addView(strokesImageView);
                    }
                } else {
                    // Negative strokes count down from -1: -1.5 adds one marker for -1, and 0 adds
                    // none because -1 >= 0 fails.
                    for (int i = -1; i >= strokesFloat; i--) {
                        StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                        strokesImageView.setBackGround(i);
                        strokesLayout.addView(strokesImageView);
                    }
                }

                setHalfCircle(strokes);
            }
        }

        private void setHalfCircle(Float strokes) {

            // intValue truncates toward zero, so delta keeps the sign: 2.5 gives 0.5 and -1.5
            // gives -0.5.
            int strokesFloat = strokes.intValue();
            float delta = strokes - strokesFloat;
            if (delta != 0) {
                StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                strokesImageView.setHalfCircle(delta);
                strokesLayout.addView(strokesImageView);
            }
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_add_score_row, parent, false);
        ViewHolder vh = new ViewHolder(v, new ScoreEditTextListener());
        // Captured for the watcher's row lookup; the cast requires the parent to be the
        // RecyclerView itself.
        mRecyclerView = (RecyclerView) parent;
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Detached first so the text set below does not reach the watcher, which still holds this
        // holder's previous position.
        holder.scoreTextView.removeTextChangedListener(holder.scoreEditTextListener);

        holder.nameTextView.setText(playersList.get(position).getName());

        ScoreObject score = getScore(playersList.get(position));

        if (score != null) {
            holder.scoreTextView.setText(score.getScoreAsString());
        } else {
            holder.scoreTextView.setText("");
        }

        // Example: an unsubmitted score of 0 for a player whose tee box gives par 4 shows "4" and
        // stores 4 in the ScoreObject; if the par lookup fails, "0" is shown and stored.
        if (score != null && score.getIsScoreSubmitted() == false && score.getScoreAsString().equals("0")) {
            holder.scoreTextView.setText(getHoleParForPlayer(playersList.get(position)));
            int score_temp = Integer.valueOf(holder.scoreTextView.getText().toString()).intValue();
            setInitialParValue(score_temp, position);
        }

        // The watcher resolves both the row view and the score by this position.
        holder.scoreEditTextListener.updatePosition(holder.getAdapterPosition());

        // Cleared before setStrokes adds markers, because a reused row still holds the previous
        // player's markers.
        holder.strokesLayout.removeAllViews();
        if (score != null) {

            holder.setStrokes(score.getStrokes());
        }

        if (teamScoringOn) {
            holder.scoreTextView.setVisibility(View.INVISIBLE);
            holder.incrementScore.setVisibility(View.INVISIBLE);
            holder.decrementScore.setVisibility(View.INVISIBLE);
        }
        // The listener is detached while the text is filled in and attached after. So on every
        // bind, the par prefill neither marks the score dirty nor calls scoreAdded.
        holder.scoreTextView.addTextChangedListener(holder.scoreEditTextListener);
    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }


    private ScoreObject getScore(PlayerObject playerObject) {

        // Linear scan by email; the first match wins, and null means the player has no score
        // entry.
        for (ScoreObject score : scoresArray) {
            if (score.getPlayerEmail().equals(playerObject.getEmail())) {
                return score;
            }
        }

        return null;
    }

    ScoreAddedCallBack mListener;
    RecyclerView mRecyclerView;

    private class ScoreEditTextListener implements TextWatcher {

        /**
         * Row position this watcher serves, refreshed on each bind.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Acts only when a row view is shown for that position. Otherwise the change is ignored.
            RecyclerView.ViewHolder rowHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
            View view = rowHolder != null ? rowHolder.itemView : null;

            if (view != null) {
                TextView scoreTextView = (TextView) view.findViewById(R.id.score_value);
                // Taps on plus and minus change the text too, so they also recolour it and mark
                // the score dirty.
                scoreTextView.setTextColor(Color.parseColor("#2F4294"));

                scoreDirty = true;

                // The callback runs before the new value is stored below, so it still sees the
                // ScoreObject's previous score.
                mListener.scoreAdded();

                ScoreObject score = getScore(playersList.get(position));

                if (score != null) {
                    try {
                        // Non-numeric text, including an empty field, stores 0.
                        score.setScore(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        score.setScore(0);
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * True after any handled score edit since construction or since the last
     * setScoreStatus(false).
     */
    public boolean getScoreStatus() {
        return scoreDirty;
    }

    public void setScoreStatus(boolean status) {
        scoreDirty = status;
    }

    /**
     * Par is read from the hole for the player's tee box id; any exception, such as a player with
     * no tee box, yields "0".
     */
    private String getHoleParForPlayer(PlayerObject playerObject) {
        try {
            TeeBoxObject teeBoxObject = new TeeBoxObject();
            teeBoxObject = playerObject.getTeeBox();
            return currentSelectedHole.parForTeeBox(teeBoxObject.getId()) + "";
        } catch (Exception ex) {
            return "0";
        }
    }

    /**
     * Called only from onBindViewHolder when a matching score exists, and overwrites that score
     * with the prefilled par.
     */
    private void setInitialParValue(int score, int position) {
        ScoreObject sc = getScore(playersList.get(position));
        try {
            sc.setScore(score);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            sc.setScore(0);
        }
    }
}
