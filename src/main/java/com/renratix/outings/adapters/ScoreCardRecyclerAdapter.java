/*
 * Builds the scorecard list: one row per hole, plus summary rows for the front nine, the back nine
 * and the whole round. Every row lays out its cells in the same order: one par cell per tee box,
 * then one handicap cell per tee box, then one cell per player, team by team. This keeps the
 * columns aligned. The constructor builds teamSections once. Each binding pass clears the row's
 * container and rebuilds its cells from scoreCard. On the last player of each team it also asks
 * the cell to draw the team's gross and/or net figures.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.ScoreCardInTextView;
import com.renratix.outings.customviews.ScoreCardScoreTextView;
import com.renratix.outings.customviews.ScoreCardScoreTextView2;
import com.renratix.outings.interfaces.SectionType;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScoreObject;
import com.renratix.outings.objects.ScorecardTeamObject;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows one row per hole plus "Out", "In" and "Total" summary rows. Positions 0-8 are the first
 * nine holes, 9 is Out, 10-18 are the next nine, 19 is In and 20 is Total. In a nine-hole round
 * In is at 10 and Total at 11.
 */
public class ScoreCardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<HoleObject> holesList;
    /**
     * Copied from the round in the constructor; true means each team shows both gross and net
     * figures rather than one of them.
     */
    private boolean grossAndNet = false;

    private ScoreCardObject scoreCard;
    /**
     * One Player entry per player, followed by the team's Gross and/or Net entries; filled only by
     * populateTeamSections in the constructor, so later changes to scoreCard.teams are not
     * reflected.
     */
    ArrayList<SectionType> teamSections = new ArrayList<>();
    DecimalFormatSymbols otherSymbols;
    /**
     * Formats values with a magnitude of 1 or more to at most one decimal place, before trailing
     * zeros are stripped.
     */
    DecimalFormat df;
    /**
     * Used only for values strictly between -1 and 1, which it writes without a leading zero, e.g.
     * 0.5 becomes ".5".
     */
    DecimalFormat dfLessThanZero;
    /**
     * Used as the background of summary labels and cells and as the text color of hole numbers and
     * score cells.
     */
    int themeBg;

    public ScoreCardRecyclerAdapter(Context mContext, ScoreCardObject scoreCard, ArrayList<HoleObject> holesList) {
        this.mContext = mContext;
        this.holesList = holesList;
        this.scoreCard = scoreCard;

        // US symbols force '.' as the decimal separator, which new BigDecimal(...) in
        // getFormattedValue needs in order to parse the formatted text.
        otherSymbols = new DecimalFormatSymbols(Locale.US);
        df = new DecimalFormat("#.#", otherSymbols);
        dfLessThanZero = new DecimalFormat(".#", otherSymbols);
        themeBg = ViewUtils.getGoClubBgColor(mContext, 0);
        grossAndNet = scoreCard.getRoundObject().isGrossNet();
        // Must run before any row is bound, because the gross/net lookups in populateScore and
        // grossAndNetValuesFor* search teamSections.
        populateTeamSections();
    }

    /**
     * Holder for a single hole row; the hole label sits beside a container that is refilled with
     * cells on every bind.
     */
    public static class ViewHolderScore extends RecyclerView.ViewHolder {

        @BindView(R.id.holeTextView)
        TextView holeTextView;
        @BindView(R.id.mainLayoutForScores)
        LinearLayout mainLayoutForScores;

        public ViewHolderScore(View v) {
            super(v);
            // Fills the @BindView fields from v through ButterKnife, which needs both ids to be
            // present in item_scorecard_score.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder shared by the Out, In and Total rows; only the label text and the cells in
     * scoreCardInLayout differ between them.
     */
    public static class ViewHolderIn extends RecyclerView.ViewHolder {

        @BindView(R.id.holeTextView)
        TextView holeTextView;
        @BindView(R.id.scoreCardInLayout)
        LinearLayout scoreCardInLayout;

        public ViewHolderIn(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // View type equals position, except that In and Total always use 19 and 20, so 9, 19, 20
        // and 21 are the view types that get the "In" layout.
        if (viewType == 9) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_scorecard_in, parent, false);

            vh = new ViewHolderIn(v);
        } else if (viewType == 19) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_scorecard_in, parent, false);

            vh = new ViewHolderIn(v);
        }
        else if (viewType == 20) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_scorecard_in, parent, false);

            vh = new ViewHolderIn(v);
        }
        else if (viewType == 21) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_scorecard_in, parent, false);

            vh = new ViewHolderIn(v);
        } else {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_scorecard_score, parent, false);
            // Every other view type is a hole row.
            vh = new ViewHolderScore(v);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {

        // For 18 holes, position 19 returns 19 and position 20 returns 20; for 9 holes, position
        // 10 returns 19 and position 11 returns 20, so In and Total share view types across round
        // lengths.
        if (position == holesList.size() + 1)
            return 19;
        if (position == holesList.size() + 2)
            return 20;
        // Hole rows return their own position, so each one has a distinct view type and a holder
        // is reused only at the same position.
        return position;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        try {

            // For 9 holes the summaries are 9 Out, 10 In and 11 Total, so this test and the
            // size-based tests below never match the same position.
            if (position == 9) {

                ((ViewHolderIn) holder).holeTextView.setText("Out");
                ((ViewHolderIn) holder).holeTextView.setBackgroundColor(this.themeBg);
                calculateOut(((ViewHolderIn) holder));

            } else if (position == holesList.size() + 1) {

                ((ViewHolderIn) holder).holeTextView.setText("In");
                ((ViewHolderIn) holder).holeTextView.setBackgroundColor(this.themeBg);
                calculateIn(((ViewHolderIn) holder));

            } else if (position == holesList.size() + 2) {

                ((ViewHolderIn) holder).holeTextView.setText("Total");
                ((ViewHolderIn) holder).holeTextView.setBackgroundColor(this.themeBg);
                calculateTotal(((ViewHolderIn) holder));

            } else {

                // positions after the "Out" row are shifted by one
                int posToDisplayOne = position;
                // Skips the Out row, e.g. position 10 becomes index 9, the tenth entry of
                // holesList.
                if (position > 9)
                    posToDisplayOne = position - 1;

                ((ViewHolderScore) holder).holeTextView.setText("" + holesList.get(posToDisplayOne).getDisplayNumber());
                ((ViewHolderScore) holder).holeTextView.setTextColor(themeBg);
                // Any exception in this block is caught below, so the row keeps whatever cells
                // were added before the failure.
                calculateAndFillScores(((ViewHolderScore) holder), posToDisplayOne);
            }

        } catch (Exception e) {

        }


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One row per hole plus the Out, In and Total rows.
        return holesList.size() + 3;
    }

    /**
     * Fills the Out row with per-tee-box par totals for the front nine, blank handicap cells and
     * each player's front-nine score, using the same column order as a hole row.
     */
    private void calculateOut(ViewHolderIn holder) {
        // The holder may be recycled with cells from an earlier bind, so they are removed before
        // new ones are added.
        holder.scoreCardInLayout.removeAllViews();

        // iterate through each team's players
        // first iterate the number of teeboxes -- and create view
        // based on that -- then add values.
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();

        // add par values
        for (int i = 0; i < teeBoxes.size(); i++) {

            // Summed per tee box, because each tee box can have different pars.
            int ttl = scoreCard.getHolesParTotalTillNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            String valueToEnter = ttl + "";

            populateIn(holder, valueToEnter, i, null, false);
        }

        // hdcp cells, left blank
        for (int i = 0; i < teeBoxes.size(); i++) {

            int ttl = scoreCard.getHolesHdcpTotalTillNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            String valueToEnter = "";

            populateIn(holder, valueToEnter, i, null, false);
        }

        // Teams are visited in scoreCard.teams order, the same order calculateAndFillScores uses,
        // so player columns line up.
        for (ScorecardTeamObject team : scoreCard.teams) {

            int i = 0;
            for (int j = 0; j < team.getPlayers().size(); j++) {
                Integer ttlScoreTillNinth = scoreCard.totalScoreForPlayerTillNinethHoleWithPlayer(team.getPlayers().get(j));
                int ttl = 0;
                // A player with no total yet shows 0 rather than an empty cell.
                if (ttlScoreTillNinth != null) {
                    ttl = ttlScoreTillNinth;
                }
                String valueToEnter = ttl + "";
                // i mirrors j; for a four-player team only i == 3 is true, so each team's
                // gross/net figures are drawn once, on its last player's cell.
                final boolean updateGross = i == team.getPlayers().size() - 1;
                // Computed for every player, but populateIn uses it only when updateGross is true.
                String[] zeroObject = grossAndNetValuesForOut(team.getPlayers().get(j));
                populateIn(holder, valueToEnter, i, zeroObject, updateGross);
                i = i + 1;
            }
        }
    }

    /**
     * Same three-part layout as calculateOut, but the par totals and player totals come from the
     * back-nine methods of scoreCard.
     */
    private void calculateIn(ViewHolderIn holder) {
        holder.scoreCardInLayout.removeAllViews();

        // iterate through each team's players
        // first iterate the number of teeboxes -- and create view
        // based on that -- then add values.
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();

        // add par values
        for (int i = 0; i < teeBoxes.size(); i++) {

            int ttl = scoreCard.getHolesParTotalFromNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            String valueToEnter = ttl + "";

            populateIn(holder, valueToEnter, i, null, false);
        }

        // hdcp cells, left blank
        for (int i = 0; i < teeBoxes.size(); i++) {

            int ttl = scoreCard.getHolesHdcpTotalFromNinethHoleWithTeeBoxID(teeBoxes.get(i).getId());
            String valueToEnter = "";

            populateIn(holder, valueToEnter, i, null, false);
        }

        for (ScorecardTeamObject team : scoreCard.teams) {

            int i = 0;
            for (int j = 0; j < team.getPlayers().size(); j++) {
                // A null total is shown as 0, as in the Out row.
                Integer ttlScoreTillNinth = scoreCard.totalScoreForPlayerFromNinethHoleWithPlayer(team.getPlayers().get(j));
                int ttl = 0;
                if (ttlScoreTillNinth != null) {
                    ttl = ttlScoreTillNinth;
                }
                String valueToEnter = ttl + "";
                // True only for the team's last player, who carries the team's back-nine gross/net
                // cell.
                final boolean updateGross = i == team.getPlayers().size() - 1;
                String[] zeroObject = grossAndNetValuesForIn(team.getPlayers().get(j));
                populateIn(holder, valueToEnter, i, zeroObject, updateGross);
                i = i + 1;
            }
        }


    }

    /**
     * Same layout as calculateOut, filled with whole-round par totals, player totals and team
     * totals.
     */
    private void calculateTotal(ViewHolderIn holder) {
        holder.scoreCardInLayout.removeAllViews();

        // iterate through each team's players
        // first iterate the number of teeboxes -- and create view
        // based on that -- then add values.
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();

        // add par values
        for (int i = 0; i < teeBoxes.size(); i++) {

            int ttl = scoreCard.getHolesParTotalEighteenHoleWithTeeBoxID(teeBoxes.get(i).getId());
            String valueToEnter = ttl + "";

            populateIn(holder, valueToEnter, i, null, false);
        }

        // hdcp cells, left blank
        for (int i = 0; i < teeBoxes.size(); i++) {

            int ttl = scoreCard.getHolesHdcpTotalEighteenHoleWithTeeBoxID(teeBoxes.get(i).getId());
            String valueToEnter = "";

            populateIn(holder, valueToEnter, i, null, false);
        }

        for (ScorecardTeamObject team : scoreCard.teams) {

            int i = 0;
            for (int j = 0; j < team.getPlayers().size(); j++) {
                // Whole-round total for the player; null becomes 0 below.
                Integer ttlScoreTillNinth = scoreCard.totalScoreForPlayer(team.getPlayers().get(j));
                int ttl = 0;
                if (ttlScoreTillNinth != null) {
                    ttl = ttlScoreTillNinth;
                }
                String valueToEnter = ttl + "";
                final boolean updateGross = i == team.getPlayers().size() - 1;
                // Whole-round team figures; populateIn uses them only on the team's last player.
                String[] zeroObject = grossAndNetValuesForTotal(team.getPlayers().get(j));
                populateIn(holder, valueToEnter, i, zeroObject, updateGross);
                i = i + 1;
            }
        }


    }

    /**
     * Builds one hole row: par per tee box, handicap index per tee box, then each player's score
     * for this hole. The column order must match the summary rows built by calculateOut,
     * calculateIn and calculateTotal.
     */
    private void calculateAndFillScores(ViewHolderScore holder, int hole) {
        holder.mainLayoutForScores.removeAllViews();

        // iterate through each team's players
        // first iterate the number of teeboxes -- and create view
        // based on that -- then add values.
        ArrayList<TeeBoxObject> teeBoxes = scoreCard.getTeeBoxesArray();

        // add par values
        for (int i = 0; i < teeBoxes.size(); i++) {


            // The same index is used for scoreCard.getHolesArray() here and for holesList below,
            // so the two lists must list the holes in the same order.
            int par = scoreCard.getHolesArray().get(hole).parForTeeBox(teeBoxes.get(i).getId());
            String valueToEnter = par + "";

            ScoreCardScoreTextView2 scoreText = new ScoreCardScoreTextView2(mContext);
            try {
                scoreText.setVisibility(View.VISIBLE);
                scoreText.setScore(valueToEnter);
                holder.mainLayoutForScores.addView(scoreText);
            } catch (Exception e) {
                // The cell is still added on failure, so the row keeps one cell per column and
                // stays aligned with the other rows.
                holder.mainLayoutForScores.addView(scoreText);
            }

        }

        //hdcp values
        for (int i = 0; i < teeBoxes.size(); i++) {


            // Unlike the summary rows, hole rows show each tee box's handicap value.
            int hdcpFactor = scoreCard.getHolesArray().get(hole).hdcpForTeeBox(teeBoxes.get(i).getId());
            String valueToEnter = hdcpFactor + "";

            ScoreCardScoreTextView2 scoreText = new ScoreCardScoreTextView2(mContext);
            try {
                scoreText.setVisibility(View.VISIBLE);
                scoreText.setScore(valueToEnter);

                holder.mainLayoutForScores.addView(scoreText);
            } catch (Exception e) {
                // Added even on failure, for the same column alignment as the par cells.
                holder.mainLayoutForScores.addView(scoreText);
            }


        }

        for (ScorecardTeamObject team : scoreCard.teams) {

            int i = 0;
            for (PlayerObject player : team.getPlayers()) {

                // Scores are looked up by the hole's own number, which can differ from its index
                // in the list.
                ScoreObject scoreObject = scoreCard.scoreForHoleNumber((int) holesList.get(hole).getHoleNumber(), player);

                // Only the team's last player gets the gross/net extension of the cell.
                final boolean updateGross = i == team.getPlayers().size() - 1;

                populateScore(holder, scoreObject, player.getName(), i, hole, updateGross);

                i = i + 1;
            }
        }
    }


    /**
     * Adds one player's cell for a hole. It picks the team's gross or net section from
     * teamSections by player name, according to the round's scoring mode. index is not read.
     */
    private void populateScore(ViewHolderScore holder, ScoreObject scoreObject, String playerName, int index, int hole, boolean updateGross) {

        SectionType sectionTypeObject = null;

        // A gross-and-net round uses the Gross section; if none of the round's three flags is set,
        // sectionTypeObject stays null and is passed on as null.
        if (grossAndNet) {
            sectionTypeObject = Utils.getGrossTypeTeamObject(teamSections, playerName);
        } else {
            if (scoreCard.getRoundObject().isGross()) {
                sectionTypeObject = Utils.getGrossTypeTeamObject(teamSections, playerName);
            } else if (scoreCard.getRoundObject().isNet()) {
                sectionTypeObject = Utils.getNetTypeTeamObject(teamSections, playerName);
            }
        }

        ScoreCardScoreTextView scoreText = new ScoreCardScoreTextView(mContext);
        try {
            scoreText.setVisibility(View.VISIBLE);

            // Draws the team's gross/net running figures for this hole on the last player's cell.
            if (updateGross) {
                scoreText.upDateGrossOrNetView(scoreCard);
                scoreText.updateGrossOrNetScores(mContext, holesList, scoreCard, null, sectionTypeObject, hole);
            }


            // Unsubmitted scores leave the score text unset, so holes not yet played stay empty.
            if (scoreObject.getIsScoreSubmitted()) {
                scoreText.setScore(scoreObject.getScoreAsString());
            }

            // Net and gross-and-net rounds also show the strokes for this hole.
            if (!scoreCard.getRoundObject().isGross()) {
                scoreText.setStrokes(scoreObject.getStrokes());
            }
            scoreText.setScoreTextViewColor(themeBg);
            holder.mainLayoutForScores.addView(scoreText);
        } catch (Exception e) {
            // Failures still add the cell, so the column count matches the par and handicap cells.
            holder.mainLayoutForScores.addView(scoreText);
        }

    }

    /**
     * Adds one cell to a summary row. When b is true the cell also shows the team figures in
     * zeroObject (two values, or four in gross-and-net mode).
     */
    private void populateIn(ViewHolderIn holder, String valueToEnter, int index, String[] zeroObject, boolean b) {

        ScoreCardInTextView scoreText = new ScoreCardInTextView(mContext);
        try {
            scoreText.setVisibility(View.VISIBLE);
            scoreText.setScore(valueToEnter);
            scoreText.setBackgroundColor(this.themeBg);

            // b is the caller's updateGross flag, set only for each team's last player.
            if (b) {

                scoreText.upDateGrossOrNetView(scoreCard);
                scoreText.updateGrossOrNetScores(scoreCard, zeroObject);
            }

            holder.scoreCardInLayout.addView(scoreText);
        } catch (Exception e) {
            // Added even on failure, to keep the summary row's columns aligned with the hole rows.
            holder.scoreCardInLayout.addView(scoreText);
        }


    }

    /**
     * Builds teamSections from scoreCard.teams: for each team, every player first, then the team's
     * summary entries. The gross/net lookups search this list by player name.
     */
    private void populateTeamSections() {

        for (ScorecardTeamObject team : scoreCard.teams) {
            for (PlayerObject player : team.getPlayers()) {
                SectionType section = new SectionType();
                section.type = SectionType.sectionTypes.SectionTypesPlayer;
                section.object = player;
                teamSections.add(section);
            }

            // A gross-and-net round adds both a Gross and a Net entry for the team.
            if (scoreCard.getRoundObject().isGrossNet()) {
                SectionType gross = new SectionType();
                gross.type = SectionType.sectionTypes.SectionTypesGross;
                gross.object = team;
                teamSections.add(gross);

                SectionType net = new SectionType();
                net.type = SectionType.sectionTypes.SectionTypesNet;
                net.object = team;
                teamSections.add(net);
            }

            // The three flags are tested independently, so each one that is true adds its own
            // entries.
            if (scoreCard.getRoundObject().isGross()) {
                SectionType gross = new SectionType();
                gross.type = SectionType.sectionTypes.SectionTypesGross;
                gross.object = team;
                teamSections.add(gross);
            }

            if (scoreCard.getRoundObject().isNet()) {
                SectionType net = new SectionType();
                net.type = SectionType.sectionTypes.SectionTypesNet;
                net.object = team;
                teamSections.add(net);
            }
        }

    }

    /**
     * Returns the formatted front-nine figures for the team found by the player's member name.
     * Gross-and-net rounds give four values: gross score, net score, gross and net. Other rounds
     * give two: the score and the figure for gross or net.
     */
    private String[] grossAndNetValuesForOut(PlayerObject player) {

        SectionType sectionTypeObject = null;
        String playerName = player.getMember().getName();

        if (grossAndNet) {
            sectionTypeObject = Utils.getGrossTypeTeamObject(teamSections, playerName);
        } else {
            if (scoreCard.getRoundObject().isGross()) {
                sectionTypeObject = Utils.getGrossTypeTeamObject(teamSections, playerName);
            } else if (scoreCard.getRoundObject().isNet()) {
                sectionTypeObject = Utils.getNetTypeTeamObject(teamSections, playerName);
            }
        }

        // In gross-and-net mode the Gross section is used only to reach the team object; all four
        // front-nine values come from it.
        if (grossAndNet) {
            ScorecardTeamObject team = (ScorecardTeamObject) sectionTypeObject.object;
            return new String[] {
                    getFormattedValue(team.front9GorssScore),
                    getFormattedValue(team.front9NetScore),
                    getFormattedValue(team.front9Gorss),
                    getFormattedValue(team.front9Net)};

        } else {
            // Chosen by the section found above: a Gross section gives the gross pair, any other
            // gives the net pair.
            if (sectionTypeObject.type.equals(SectionType.sectionTypes.SectionTypesGross)) {
                ScorecardTeamObject team = (ScorecardTeamObject) sectionTypeObject.object;
                return new String[] {
                        getFormattedValue(team.front9GorssScore),
                        getFormattedValue(team.front9Gorss)};

            } else {
                ScorecardTeamObject team = (ScorecardTeamObject) sectionTypeObject.object;
                return new String[] {
                        getFormattedValue(team.front9NetScore),
                        getFormattedValue(team.front9Net)};
            }
        }
    }

    /**
     * Same shape and selection as grossAndNetValuesForOut, but reads the team's back-nine fields.
     */
    private String[] grossAndNetValuesForIn(PlayerObject player) {

        SectionType sectionTypeObject = null;

        String playerName = player.getMember().getName();

        if (grossAndNet) {
            sectionTypeObject = Utils.getGrossTypeTeamObject(teamSections, playerName);
        } else {
            if (scoreCard.getRoundObject().isGross()) {
                sectionTypeObject = Utils.getGrossTypeTeamObject(teamSections, playerName);
            } else if (scoreCard.getRoundObject().isNet()) {
                sectionTypeObject = Utils.getNetTypeTeamObject(teamSections, playerName);
            }
        }

        // Four back-nine values in gross-and-net mode, in the same order as the Out array.
        if (grossAndNet) {
            ScorecardTeamObject team = (ScorecardTeamObject) sectionTypeObject.object;
            return new String[] {
                    getFormattedValue(team.back9GorssScore),
                    getFormattedValue(team.back9NetScore),
                    getFormattedValue(team.back9Gorss),
                    getFormattedValue(team.back9Net)};

        } else {
            if (sectionTypeObject.type.equals(SectionType.sectionTypes.SectionTypesGross)) {
                ScorecardTeamObject team = (ScorecardTeamObject) sectionTypeObject.object;
                return new String[] {
                        getFormattedValue(team.back9GorssScore),
                        getFormattedValue(team.back9Gorss)};

            } else {
                ScorecardTeamObject team = (ScorecardTeamObject) sectionTypeObject.object;
                return new String[] {
                        getFormattedValue(team.back9NetScore),
                        getFormattedValue(team.back9Net)};
            }
        }
    }

    /**
     * Same shape and selection as grossAndNetValuesForOut, but reads the team's whole-round
     * fields.
     */
    private String[] grossAndNetValuesForTotal(PlayerObject player) {

        SectionType sectionTypeObject = null;

        String playerName = player.getMember().getName();

        if (grossAndNet) {
            sectionTypeObject = Utils.getGrossTypeTeamObject(teamSections, playerName);
        } else {
            if (scoreCard.getRoundObject().isGross()) {
                sectionTypeObject = Utils.getGrossTypeTeamObject(teamSections, playerName);
            } else if (scoreCard.getRoundObject().isNet()) {
                sectionTypeObject = Utils.getNetTypeTeamObject(teamSections, playerName);
            }
        }

        // Four whole-round values: gross score, net score, gross, net.
        if (grossAndNet) {
            ScorecardTeamObject team = (ScorecardTeamObject) sectionTypeObject.object;
            return new String[] {
                    getFormattedValue(team.totalGorssScore),
                    getFormattedValue(team.totalNetScore),
                    getFormattedValue(team.totalGorss),
                    getFormattedValue(team.totalNet)};

        } else {
            if (sectionTypeObject.type.equals(SectionType.sectionTypes.SectionTypesGross)) {
                ScorecardTeamObject team = (ScorecardTeamObject) sectionTypeObject.object;
                return new String[] {
                        getFormattedValue(team.totalGorssScore),
                        getFormattedValue(team.totalGorss)};

            } else {
                ScorecardTeamObject team = (ScorecardTeamObject) sectionTypeObject.object;
                return new String[] {
                        getFormattedValue(team.totalNetScore),
                        getFormattedValue(team.totalNet)};
            }
        }
    }

    /**
     * Formats a team figure with at most one decimal place. Examples: 0 gives "0", 0.5 gives ".5",
     * 72.0 gives "72" and 72.46 gives "72.5".
     */
    private String getFormattedValue(float value) {


        // Handled first, so zero never reaches the ".#" pattern.
        if ((double) value == 0) {
            return "0";
        }
        // Values strictly between -1 and 1 are written without a leading zero, e.g. -0.5 becomes
        // "-.5".
        if (value < 1 && value > -1) {
            return dfLessThanZero.format((double) value);
        } else {
            // BigDecimal strips any trailing zero left in the text, and toPlainString keeps whole
            // values such as 100 as "100" instead of exponent form.
            return new BigDecimal(df.format((double) value)).stripTrailingZeros().toPlainString();
        }
    }
}
