/*
 * Builds the rows of a team scorecard: one row per hole, an Out row after the ninth hole, and In
 * and Total rows at the end. On each bind a row clears its container and refills it with new cells
 * in a fixed order. That order is par per tee box, then handicap per tee box, then one cell per
 * team taken from its first player. Team cells get gross and net figures from team sections, which
 * the constructor builds once and which are looked up by player name. getFormattedValue turns
 * those float figures into short strings.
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

public class ScoreCardTeamsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

	/**
	 * Source of tee boxes, holes, teams, round settings and scores; it is read on every bind
	 * rather than copied.
	 */
	private ScoreCardObject scoreCard;
	/**
	 * Its size sets the row count and the positions of the In and Total rows; it also gives hole
	 * labels and the hole numbers used to find scores.
	 */
	private ArrayList<HoleObject> holesList;
	private Context mContext;
	/**
	 * Filled once by populateTeamSections and searched by player name whenever a team's gross or
	 * net section is needed.
	 */
	ArrayList<SectionType> teamSections = new ArrayList<SectionType>();
	/**
	 * Copied from the round at construction; when true, team summary cells get four gross/net
	 * values instead of two.
	 */
	private boolean grossAndNet = false;
	DecimalFormatSymbols otherSymbols;
	DecimalFormat df;
	DecimalFormat dfLessThanZero;
	/**
	 * Used as the header background on summary rows, the label text colour on hole rows and the
	 * colour of every score cell.
	 */
	int themeBg;

	public ScoreCardTeamsRecyclerAdapter(Context mContext, ScoreCardObject scoreCard, ArrayList<HoleObject> holesList) {

		this.mContext = mContext;
		this.holesList = holesList;
		this.scoreCard = scoreCard;



		//sets up our double decimals
		otherSymbols = new DecimalFormatSymbols(Locale.US);
		// Locale.US fixes '.' as the decimal separator, which getFormattedValue needs because it
		// parses df's output back with BigDecimal.
		df = new DecimalFormat("#.#", otherSymbols);
		dfLessThanZero = new DecimalFormat(".#", otherSymbols);

		themeBg = ViewUtils.getGoClubBgColor(this.mContext, 0);

		grossAndNet = this.scoreCard.getRoundObject().isGrossNet();

		// Runs last because it reads scoreCard's teams and round, so scoreCard must already be
		// set.
		populateTeamSections();

	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder vh;

		// 9, the In and Total positions and 21 get the summary layout; every other view type gets
		// the per-hole layout.
		// Each position is its own view type, so holders are never reused across positions.
		if (viewType == 9 ) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in, parent, false);
			vh = new ViewHolderIn(v);
		} else if (viewType == holesList.size() + 1) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in, parent, false);
			vh = new ViewHolderIn(v);
		} else if (viewType == holesList.size() + 2) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in, parent, false);
			vh = new ViewHolderIn(v);
		} else if (viewType == 21) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_in, parent, false);
			vh = new ViewHolderIn(v);
		} else {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scorecard_score, parent, false);
			vh = new ViewHolderScore(v);
		}

		return vh;
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		// Any exception thrown while filling is caught and dropped, so a failing row is left
		// partly filled and the list keeps going.
		try {
			// For 18 holes (count 21), positions 0-8 are hole indexes 0-8, 9 is Out, 10-18 are
			// hole indexes 9-17, 19 is In and 20 is Total.
			if (position == 9) {
				((ViewHolderIn) holder).holeTextView.setText("Out");
				((ViewHolderIn) holder).holeTextView.setBackgroundColor(themeBg);
				calculateOut((ViewHolderIn) holder);
			} else if (position == holesList.size() + 1) {
				((ViewHolderIn) holder).holeTextView.setText("In");
				((ViewHolderIn) holder).holeTextView.setBackgroundColor(themeBg);
				calculateIn((ViewHolderIn) holder);
			} else if (position == holesList.size() + 2) {
				((ViewHolderIn) holder).holeTextView.setText("Total");
				((ViewHolderIn) holder).holeTextView.setBackgroundColor(themeBg);
				calculateTotal((ViewHolderIn) holder);
			} else {
				// Example: position 12 skips the Out row and maps to index 11, the twelfth entry
				// of holesList, while positions up to 8 map to themselves.
				int pos = position > 9 ? (position - 1) : position;
				((ViewHolderScore) holder).holeTextView.setText( "" + holesList.get(pos).getDisplayNumber());
				((ViewHolderScore) holder).holeTextView.setTextColor(themeBg);
				calculateAndFillScores((ViewHolderScore) holder, pos);
			}
		} catch ( Exception e) {

		}
	}

	// Return the size of your data set (invoked by the layout manager)
	@Override
	public int getItemCount() { return holesList.size() + 3;  }

	//returns the type of a view
	@Override
	public int getItemViewType(int position) {
		// Returning the position makes each row its own view type, so onCreateViewHolder can pick
		// the layout from the position alone.
		return position;
	}

	/**
	 * Front-nine summary: one par total per tee box, one blank handicap cell per tee box, then one
	 * cell per team. The order matches calculateAndFillScores, so the summary columns line up with
	 * the hole rows.
	 */
	private void calculateOut(ViewHolderIn holder) {
		// A rebound holder still holds the cells of its last bind; without this each bind would
		// append another set.
		holder.scoreCardInLayout.removeAllViews();

		ArrayList<TeeBoxObject> teeBoxesArray = scoreCard.getTeeBoxesArray();

		// Handle Par
		for (int i = 0; i < teeBoxesArray.size(); i++) {
			TeeBoxObject teebox = teeBoxesArray.get(i);
			int score = scoreCard.getHolesParTotalTillNinethHoleWithTeeBoxID(teebox.getId());
			populateIn(holder, "" + score, i, null,false);
		}

		// Handle Handicap
		for (int i = 0; i < teeBoxesArray.size(); i++) {
			TeeBoxObject teebox = teeBoxesArray.get(i);
			scoreCard.getHolesHdcpTotalTillNinethHoleWithTeeBoxID(teebox.getId());
			// Only a blank cell is added per tee box, keeping the column count equal to the hole
			// rows' par-plus-handicap cells.
			populateIn(holder, "", i, null, false);
		}

		for (ScorecardTeamObject team : scoreCard.teams){
			Integer val = scoreCard.totalScoreForPlayerTillNinethHoleWithPlayer(team.getPlayers().get(0));
			String[] grossNet = grossAndNetValuesForOut(team.getPlayers().get(0));
			// A null total shows as 0.
			int playerTotalScore = (val != null) ? val.intValue() : 0;
			// Passing true with grossNet makes populateIn add the team's extra figures to this
			// cell.
			populateIn(holder, "" + playerTotalScore, 0, grossNet, true);
		}

	}


	/**
	 * Same layout as calculateOut, but with back-nine par sums, each first player's score from the
	 * ninth hole on, and the team's back-nine figures.
	 */
	private void calculateIn(ViewHolderIn holder) {
		holder.scoreCardInLayout.removeAllViews();

		ArrayList<TeeBoxObject> teeBoxesArray = scoreCard.getTeeBoxesArray();

		// Handle Par
		for (int i = 0; i < teeBoxesArray.size(); i++) {
			TeeBoxObject teebox = teeBoxesArray.get(i);
			int score = scoreCard.getHolesParTotalFromNinethHoleWithTeeBoxID(teebox.getId());
			populateIn(holder, "" + score, i, null,false);
		}

		// Handle Handicap
		for (int i = 0; i < teeBoxesArray.size(); i++) {
			TeeBoxObject teebox = teeBoxesArray.get(i);
			scoreCard.getHolesHdcpTotalFromNinethHoleWithTeeBoxID(teebox.getId());
			populateIn(holder, "", i, null, false);
		}

		for (ScorecardTeamObject team : scoreCard.teams){
			Integer val = scoreCard.totalScoreForPlayerFromNinethHoleWithPlayer(team.getPlayers().get(0));
			String[] grossNet = grossAndNetValuesForIn(team.getPlayers().get(0));
			int playerTotalScore = (val != null) ? val.intValue() : 0;
			populateIn(holder, "" + playerTotalScore, 0, grossNet, true);
		}

	}

	/**
	 * Same layout again, with eighteen-hole par sums, each first player's whole-round score and
	 * the team's total figures.
	 */
	private void calculateTotal(ViewHolderIn holder) {
		holder.scoreCardInLayout.removeAllViews();

		ArrayList<TeeBoxObject> teeBoxesArray = scoreCard.getTeeBoxesArray();

		// Handle Par
		for (int i = 0; i < teeBoxesArray.size(); i++) {
			TeeBoxObject teebox = teeBoxesArray.get(i);
			int score = scoreCard.getHolesParTotalEighteenHoleWithTeeBoxID(teebox.getId());
			populateIn(holder, "" + score, i, null,false);
		}

		// Handle Handicap
		for (int i = 0; i < teeBoxesArray.size(); i++) {
			TeeBoxObject teebox = teeBoxesArray.get(i);
			scoreCard.getHolesHdcpTotalEighteenHoleWithTeeBoxID(teebox.getId());
			populateIn(holder, "", i, null, false);
		}

		for (ScorecardTeamObject team : scoreCard.teams){

			Integer val = scoreCard.totalScoreForPlayer(team.getPlayers().get(0));
			String[] grossNet = grossAndNetValuesForTotal(team.getPlayers().get(0));
			int playerTotalScore = (val != null) ? val.intValue() : 0;
			populateIn(holder, "" + playerTotalScore, 0, grossNet, true);
		}
	}

	/**
	 * position is already a holesList index, not an adapter position; onBindViewHolder shifts it
	 * past the Out row.
	 */
	private void calculateAndFillScores(ViewHolderScore holder, int position) {
		holder.mainLayoutForScores.removeAllViews();

		ArrayList<TeeBoxObject> teeBoxesArray = scoreCard.getTeeBoxesArray();

		for (int i = 0; i < teeBoxesArray.size(); i++) {
			TeeBoxObject teebox = teeBoxesArray.get(i);
			// Par and handicap come from scoreCard's holes array while the score lookup uses
			// holesList's hole number; both use the same index.
			int score = scoreCard.getHolesArray().get(position).parForTeeBox(teebox.getId());

			ScoreCardScoreTextView2 scoreTextView = new ScoreCardScoreTextView2(mContext);

			try {
				scoreTextView.setVisibility(View.VISIBLE);
				scoreTextView.setScore("" + score);

				holder.mainLayoutForScores.addView(scoreTextView);

			} catch ( Exception e ) {
				// If a setter throws, the cell is still added, so every hole row keeps the same
				// number of columns.
				holder.mainLayoutForScores.addView(scoreTextView);
			}
		}

		// Handle Handicap
		for (int i = 0; i < teeBoxesArray.size(); i++) {
			TeeBoxObject teebox = teeBoxesArray.get(i);
			int handi = scoreCard.getHolesArray().get(position).hdcpForTeeBox(teebox.getId());

			ScoreCardScoreTextView2 scoreTextView = new ScoreCardScoreTextView2(mContext);

			try {
				scoreTextView.setVisibility(View.VISIBLE);
				scoreTextView.setScore("" + handi);
				holder.mainLayoutForScores.addView(scoreTextView);
			} catch ( Exception e ) {
				holder.mainLayoutForScores.addView(scoreTextView);
			}
		}

		for (ScorecardTeamObject team : scoreCard.teams){
			PlayerObject player = team.getPlayers().get(0);
			// Only each team's first player is used; a team with no players throws here and the
			// row is left to onBindViewHolder's catch.
			ScoreObject scoreObject = scoreCard.scoreForHoleNumber((int) holesList.get(position).getHoleNumber(), player);
			populateScore(holder, team, scoreObject, player.getName(), 0, position, true);
		}


	}

	/**
	 * Picks the team's Gross section for a gross-and-net or gross round, its Net section for a net
	 * round, and otherwise leaves it null; the cell then fills its gross/net part for this hole.
	 * The score is set only once submitted, and strokes are shown on every round that is not
	 * gross.
	 */
	private void populateScore(ViewHolderScore holder, ScorecardTeamObject team, ScoreObject scoreObject, String playerName, int i,  int holeIndex, boolean didUseGrossOrNet) {
		SectionType sectionType = null;

		if ( grossAndNet ) {
			sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
		} else {
			if (scoreCard.getRoundObject().isGross()) {
				sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
			} else if (scoreCard.getRoundObject().isNet()) {
				sectionType = Utils.getNetTypeTeamObject(teamSections, playerName);
			}

		}

		ScoreCardScoreTextView scoreTextView = new ScoreCardScoreTextView(mContext);

		try {

			scoreTextView.setVisibility(View.VISIBLE);

			if ( didUseGrossOrNet == true) {
				scoreTextView.upDateGrossOrNetView(scoreCard);
				scoreTextView.updateGrossOrNetScores(mContext, holesList, scoreCard, team, sectionType, holeIndex);
			}

			if (scoreObject.getIsScoreSubmitted())
				scoreTextView.setScore(scoreObject.getScoreAsString());

			if ( !scoreCard.getRoundObject().isGross()) {
				scoreTextView.setStrokes(scoreObject.getStrokes());
			}

			scoreTextView.setScoreTextViewColor(themeBg);

			holder.mainLayoutForScores.addView(scoreTextView);

		} catch ( Exception e)  {
			holder.mainLayoutForScores.addView(scoreTextView);
		}

	}

	/**
	 * Adds one summary cell with the given text and the theme background. Only team cells, where
	 * didUseGrossOrNet is true, also show grossNet, which holds four values on gross-and-net
	 * rounds and two otherwise.
	 */
	private void populateIn(ViewHolderIn holder, String  score, int i, String[] grossNet, boolean didUseGrossOrNet) {

		ScoreCardInTextView scoreCardInTextView = new ScoreCardInTextView( mContext);

		try {
			scoreCardInTextView.setVisibility(View.VISIBLE);
			scoreCardInTextView.setScore(score);
			scoreCardInTextView.setBackgroundColor(themeBg);

			if ( didUseGrossOrNet == true) {
				scoreCardInTextView.upDateGrossOrNetView(scoreCard);
				scoreCardInTextView.updateGrossOrNetScores(scoreCard, grossNet);
			}

			holder.scoreCardInLayout.addView(scoreCardInTextView);

		} catch ( Exception e) {
			holder.scoreCardInLayout.addView(scoreCardInTextView);
		}
	}

	/**
	 * For each team in order, appends one Player entry per player and then the team's entries from
	 * three separate checks: Gross and Net for a gross-and-net round, Gross when isGross, and Net
	 * when isNet.
	 */
	private void populateTeamSections() {

		for (ScorecardTeamObject team : scoreCard.teams) {
			for (PlayerObject player : team.getPlayers()) {
				SectionType sectionType = new SectionType();
				sectionType.type = SectionType.sectionTypes.SectionTypesPlayer;
				sectionType.object = player;
				teamSections.add(sectionType);
			}

			if (scoreCard.getRoundObject().isGrossNet()) {
				SectionType sectionType = new SectionType();
				sectionType.type = SectionType.sectionTypes.SectionTypesGross;
				sectionType.object = team;
				teamSections.add(sectionType);

				SectionType sectionType2 = new SectionType();
				sectionType2.type = SectionType.sectionTypes.SectionTypesNet;
				sectionType2.object = team;
				teamSections.add(sectionType2);

			}

			if (scoreCard.getRoundObject().isGross()) {
				SectionType sectionType = new SectionType();
				sectionType.type = SectionType.sectionTypes.SectionTypesGross;
				sectionType.object = team;
				teamSections.add(sectionType);
			}

			if (scoreCard.getRoundObject().isNet()) {
				SectionType sectionType = new SectionType();
				sectionType.type = SectionType.sectionTypes.SectionTypesNet;
				sectionType.object = team;
				teamSections.add(sectionType);
			}
		}

	}

	//  checks and fills out the entries in the gross and net for out values
	private String[] grossAndNetValuesForOut (PlayerObject player) {
		// Picks the section the same way as populateScore, so the round must be gross, net or
		// both, or sectionType stays null. For a gross-and-net round the values are front-nine
		// gross score, net score, gross and net, in that order.
		String playerName = player.getMember().getName();

		SectionType sectionType = null;

		if ( grossAndNet ) {
			sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
		} else {
			if (scoreCard.getRoundObject().isGross()) {
				sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
			} else if (scoreCard.getRoundObject().isNet()) {
				sectionType = Utils.getNetTypeTeamObject(teamSections, playerName);
			}
		}

		if ( grossAndNet ) {
			ScorecardTeamObject teamObject = (ScorecardTeamObject)sectionType.object;

			String[] values = {

					getFormattedValue(teamObject.front9GorssScore),
					getFormattedValue(teamObject.front9NetScore),
					getFormattedValue(teamObject.front9Gorss),
					getFormattedValue(teamObject.front9Net)

			};

			return values;

		} else {

			// On a single-mode round the section's type decides whether the pair is the gross or
			// the net front-nine figures.
			if (sectionType.type.equals(SectionType.sectionTypes.SectionTypesGross)) {

				ScorecardTeamObject teamObject = (ScorecardTeamObject)sectionType.object;

				String[] values = {

						getFormattedValue(teamObject.front9GorssScore),
						getFormattedValue(teamObject.front9Gorss)

				};

				return values;

			} else {

				ScorecardTeamObject teamObject = (ScorecardTeamObject)sectionType.object;

				String[] values = {

						getFormattedValue(teamObject.front9NetScore),
						getFormattedValue(teamObject.front9Net)

				};

				return values;

			}
		}
	}

	/**
	 * Same lookup and value order as grossAndNetValuesForOut, but using the team's back-nine
	 * fields.
	 */
	private String[] grossAndNetValuesForIn (PlayerObject player) {
		String playerName = player.getMember().getName();

		SectionType sectionType = null;

		if ( grossAndNet ) {
			sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
		} else {
			if (scoreCard.getRoundObject().isGross()) {
				sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
			} else if (scoreCard.getRoundObject().isNet()) {
				sectionType = Utils.getNetTypeTeamObject(teamSections, playerName);
			}
		}

		if ( grossAndNet ) {
			ScorecardTeamObject teamObject = (ScorecardTeamObject)sectionType.object;

			String[] values = {

					getFormattedValue(teamObject.back9GorssScore),
					getFormattedValue(teamObject.back9NetScore),
					getFormattedValue(teamObject.back9Gorss),
					getFormattedValue(teamObject.back9Net)

			};

			return values;

		} else {

			if (sectionType.type.equals(SectionType.sectionTypes.SectionTypesGross)) {

				ScorecardTeamObject teamObject = (ScorecardTeamObject)sectionType.object;

				String[] values = {

						getFormattedValue(teamObject.back9GorssScore),
						getFormattedValue(teamObject.back9Gorss)

				};

				return values;

			} else {

				ScorecardTeamObject teamObject = (ScorecardTeamObject)sectionType.object;

				String[] values = {

						getFormattedValue(teamObject.back9NetScore),
						getFormattedValue(teamObject.back9Net)

				};

				return values;

			}
		}
	}

	/**
	 * Same lookup and value order as grossAndNetValuesForOut, but using the team's whole-round
	 * fields.
	 */
	private String[] grossAndNetValuesForTotal (PlayerObject player) {
		String playerName = player.getMember().getName();

		SectionType sectionType = null;

		if ( grossAndNet ) {
			sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
		} else {
			if (scoreCard.getRoundObject().isGross()) {
				sectionType = Utils.getGrossTypeTeamObject(teamSections, playerName);
			} else if (scoreCard.getRoundObject().isNet()) {
				sectionType = Utils.getNetTypeTeamObject(teamSections, playerName);
			}
		}

		if ( grossAndNet ) {
			ScorecardTeamObject teamObject = (ScorecardTeamObject)sectionType.object;

			String[] values = {

					getFormattedValue(teamObject.totalGorssScore),
					getFormattedValue(teamObject.totalNetScore),
					getFormattedValue(teamObject.totalGorss),
					getFormattedValue(teamObject.totalNet)

			};

			return values;

		} else {

			if (sectionType.type.equals(SectionType.sectionTypes.SectionTypesGross)) {

				ScorecardTeamObject teamObject = (ScorecardTeamObject)sectionType.object;

				String[] values = {

						getFormattedValue(teamObject.totalGorssScore),
						getFormattedValue(teamObject.totalGorss)

				};

				return values;

			} else {

				ScorecardTeamObject teamObject = (ScorecardTeamObject)sectionType.object;

				String[] values = {

						getFormattedValue(teamObject.totalNetScore),
						getFormattedValue(teamObject.totalNet)

				};

				return values;

			}
		}
	}

	/**
	 * Keeps at most one decimal. 0 gives "0", 0.5 gives ".5" with no leading zero, and 12.34 gives
	 * "12.3". 20.0 formats as "20", and toPlainString stops stripTrailingZeros from printing it as
	 * "2E+1".
	 */
	private String getFormattedValue (float value) {

		if (value == 0) {
			return  "0";
		}
		if (value < 1 && value > -1) {
			return  dfLessThanZero.format(value);
		} else {
			BigDecimal strip = new BigDecimal(df.format(value));
			return strip.stripTrailingZeros().toPlainString();
		}
	}

	/**
	 * Holder for a hole row; ButterKnife.bind fills both fields through
	 * ScoreCardTeamsRecyclerAdapter$ViewHolderScore_ViewBinding, which looks them up by these ids.
	 */
	public static class ViewHolderScore extends RecyclerView.ViewHolder {

		@BindView(R.id.holeTextView)
		TextView holeTextView;

		@BindView(R.id.mainLayoutForScores)
		LinearLayout mainLayoutForScores;

		public ViewHolderScore (View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Holder for the Out, In and Total rows, whose fields are filled through
	 * ScoreCardTeamsRecyclerAdapter$ViewHolderIn_ViewBinding.
	 */
	public static class ViewHolderIn extends RecyclerView.ViewHolder {

		@BindView(R.id.holeTextView)
		TextView holeTextView;

		@BindView(R.id.scoreCardInLayout)
		LinearLayout scoreCardInLayout;

		public ViewHolderIn (View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
