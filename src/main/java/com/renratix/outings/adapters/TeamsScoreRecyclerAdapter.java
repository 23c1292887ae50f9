/*
 * Lists teams for the current hole with one editable score each, and a team's score is written to
 * every member's score object. The plus and minus buttons change the score text. A TextWatcher per
 * holder turns each text change into scores on all team members, marks the adapter dirty and
 * refreshes the players adapter. Binding detaches that watcher while filling the row, so only
 * later changes count. Unsubmitted scores are first seeded with the hole par for the first
 * player's tee box. Callers read and reset the dirty flag through getScoreStatus and
 * setScoreStatus.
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
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreObject;
import com.renratix.outings.objects.ScorecardTeamObject;
import com.renratix.outings.objects.TeeBoxObject;

import java.util.ArrayList;

public class TeamsScoreRecyclerAdapter extends RecyclerView.Adapter<TeamsScoreRecyclerAdapter.ViewHolder>  {

    private ArrayList<ScorecardTeamObject> teamsList;
    private ArrayList<ScoreObject> scoresArray;
    /**
     * Players adapter that is refreshed after each score edit so its rows show the new values.
     */
    PlayersScoreRecyclerAdapter mListener;
    HoleObject currentSelectedHole;
    /**
     * Taken from the parent in onCreateViewHolder and used by the watcher to find the edited row.
     * It stays null until the first holder is created.
     */
    RecyclerView mRecyclerView;

    /**
     * Becomes true once any score text changes after binding, and stays true until a caller clears
     * it with setScoreStatus.
     */
    boolean scoreDirty = false;

    public TeamsScoreRecyclerAdapter(ArrayList<ScorecardTeamObject> teams,
                                     ArrayList<ScoreObject> scoreArr,
                                     PlayersScoreRecyclerAdapter listener,
                                     HoleObject hole) {
        teamsList = teams;
        scoresArray = scoreArr;
        mListener = listener;
        currentSelectedHole = hole;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;

        @BindView(R.id.score_value)
        TextView scoreTextView;

        @BindView(R.id.increment_score)
        ImageButton incrementScore;

        @BindView(R.id.decrement_score)
        ImageButton decrementScore;

        @BindView(R.id.mainLinearLayout)
        RelativeLayout mainLinearLayout;

        @BindView(R.id.strokesLayout)
        LinearLayout strokesLayout;

        public ScoreEditTextListener scoreEditTextListener;

        public ViewHolder(View itemView, ScoreEditTextListener scoreEditTextListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.scoreEditTextListener = scoreEditTextListener;

            // Empty text counts as 0, so an empty field becomes "1". The new text then fires the
            // attached watcher, which stores the score.
            incrementScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int qty = 0;
                    String str = scoreTextView.getText().toString();
                    if (str.equals("")) {
                        str = "0";
                    }
                    qty = Integer.valueOf(str);
                    //Increment the quantity
                    qty = qty + 1;
                    scoreTextView.setText("" + qty);
                }
            });

            decrementScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int qty = 0;
                    String str = scoreTextView.getText().toString();
                    if (str.equals("")) {
                        str = "0";
                    }
                    qty = Integer.valueOf(str);
                    //Decrement only if quantity is greater than 0
                    if (qty - 1 >= 0) {
                        qty -= 1;
                        scoreTextView.setText("" + qty);
                    }
                }
            });
        }

        /**
         * Draws one marker per whole stroke, positive or negative, followed by a partial marker
         * for any fraction. For 2.5 the loop adds markers 1 and 2 and then a 0.5 half marker. For
         * -1.5 it adds marker -1 and a -0.5 half marker, and for 0 it adds nothing. Old markers
         * are cleared first, even when strokes is null.
         */
        public void setStrokes(Float strokes) {
            strokesLayout.removeAllViews();
            if (strokes != null) {
                if (strokes > 0) {
                    for (int i = 1; i <= strokes; i++) {
                        StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                        strokesImageView.setBackGround(i);
                        strokesLayout.addView(strokesImageView);
                    }

                } else {
                    for (int j = -1; j >= strokes; j--) {
                        StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                        strokesImageView.setBackGround(j);
                        strokesLayout.addView(strokesImageView);
                    }

                }
                setHalfCircle(strokes);
            }
        }

        private void setHalfCircle(Float strokes) {

            // The fraction keeps the sign of strokes because intValue truncates toward zero, so
            // -1.5 minus -1 gives -0.5.
            float result = strokes - strokes.intValue();
            if (result != 0) {
                StrokesImageView strokesImageView = new StrokesImageView(GoClub.getAppContext());
                strokesImageView.setHalfCircle(result);
                strokesLayout.addView(strokesImageView);
            }
        }
    }

    @Override
    public TeamsScoreRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_add_score_row, parent, false);
        ViewHolder viewHolder = new TeamsScoreRecyclerAdapter.ViewHolder(view, new ScoreEditTextListener());
        // The parent passed here is the RecyclerView itself, which the watcher needs in order to
        // look up holders by adapter position.
        mRecyclerView = (RecyclerView)parent;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TeamsScoreRecyclerAdapter.ViewHolder holder, final int position) {

        // Detaching the watcher first stops the text set during binding from counting as an edit,
        // which would mark the adapter dirty and rewrite the team scores.
        holder.scoreTextView.removeTextChangedListener(holder.scoreEditTextListener);
        holder.nameTextView.setText(teamsList.get(position).getName());

        // The team's first player decides both the shown score and the par, so every team needs at
        // least one player.
        ScoreObject score = getScore(teamsList.get(position).getPlayers().get(0));

        if (score != null) {
            holder.scoreTextView.setText(score.getScoreAsString());
        } else {
            holder.scoreTextView.setText("");
        }

        // An unsubmitted score is replaced by the hole par for the first player's tee box. That
        // par is stored on every team member directly, without marking the adapter dirty.
        if (score != null && !score.getIsScoreSubmitted()) {
            holder.scoreTextView.setText(getHoleParForPlayer(teamsList.get(position).getPlayers().get(0)));
            setInitialParValue(Integer.valueOf(holder.scoreTextView.getText().toString()), position);
        }

        holder.scoreTextView.addTextChangedListener(holder.scoreEditTextListener);
        // The watcher is told which row it now serves, since holders are recycled across
        // positions.
        holder.scoreEditTextListener.updatePosition(holder.getAdapterPosition());

        if (score != null) {
            holder.setStrokes(score.getStrokes());
        } else {
            holder.strokesLayout.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        return teamsList.size();
    }

    private class ScoreEditTextListener implements TextWatcher {
        private int position;

        public ScoreEditTextListener() {
        }

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Highlight the edited score
            RecyclerView.ViewHolder editedHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
            // The holder is null when the row is not currently laid out, and in that case only the
            // scores are updated.
            if (editedHolder != null) {
                TextView scoreText = ((ViewHolder) editedHolder).scoreTextView;
                scoreText.setTextColor(Color.parseColor("#2F4294"));
            }

            scoreDirty = true;
            ScorecardTeamObject team =teamsList.get(position);
            ArrayList<PlayerObject> players = team.getPlayers();
            for (int i = 0; i < players.size(); i++) {
                ScoreObject score = getScore(players.get(i));
                if (score == null) continue;
                try {
                    // Empty or non-numeric text, such as a cleared field, stores 0 instead of
                    // failing.
                    score.setScore(Integer.parseInt(s.toString()));
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    score.setScore(0);
                }
            }
            mListener.notifyDataSetChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            return;
        }

        @Override
        public void afterTextChanged(Editable s) {

            return;
        }
    }

    /**
     * Finds a player's score by comparing emails. It returns the first match in list order, or
     * null when none matches.
     */
    private ScoreObject getScore(PlayerObject player) {

        for (int i = 0; i < scoresArray.size(); i++) {

            if (scoresArray.get(i).getPlayerEmail().equals(player.getEmail())) {
                return scoresArray.get(i);
            }
        }
        return null;
    }

    public boolean getScoreStatus() {

        return scoreDirty;
    }

    public void setScoreStatus(boolean status) {

        scoreDirty = status;
    }

    /**
     * Any failure while reading the tee box or its par, such as a player without a tee box, yields
     * "0", so the caller still gets a number.
     */
    private  String getHoleParForPlayer(PlayerObject player) {

        try {
            TeeBoxObject teeBox = new TeeBoxObject();
            teeBox = player.getTeeBox();
            return "" + currentSelectedHole.parForTeeBox(teeBox.getId());

        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Writes the same par to the score of every player on the team at that position.
     */
    private void setInitialParValue(Integer currentHolePar, int position) {
        ArrayList<PlayerObject> players = teamsList.get(position).getPlayers();

        for (int i = 0; i < players.size(); i++) {

            ScoreObject score = getScore(players.get(i));

            try {
                score.setScore(currentHolePar);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                score.setScore(0);
            }
        }
    }
}
