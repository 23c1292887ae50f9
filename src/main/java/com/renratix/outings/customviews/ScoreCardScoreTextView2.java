/*
 * A scorecard score cell built on a relative layout. It inflates its own layout, reads its
 * starting score, marks and strokes from XML attributes, and redraws through updateView each time
 * a setter changes one of those values. The strokes count decides how many of the two mark images
 * show. upDateGrossOrNetView reveals the gross and net labels that suit the round's scoring type
 * and format. updateGrossOrNetScores fills those labels for the row's hole once a score has been
 * entered for it. Neither method hides a label; both only set views visible.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.SectionType;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScorecardTeamObject;

import java.util.ArrayList;

public class ScoreCardScoreTextView2 extends RelativeLayout {

    /**
     * Child views found in initView; they stay null when the view is built in the layout editor,
     * because initView returns before inflating.
     */
    TextView scoreTextView;
    ImageView markOneImageView;
    ImageView markTwoImageView;
    TextView xValueTextView;

    /**
     * score and marks are shown only when non-null; strokes starts at 0 when the XML attribute is
     * absent, which hides both mark images.
     */
    private String score;
    private String marks;
    private Integer strokes;


    /**
     * Score labels revealed by upDateGrossOrNetView according to the round's scoring type.
     */
    TextView grossScoreTextLabel;
    TextView netScoreTextLabel;
    TextView emptyCellTv;

    /**
     * Value labels revealed together with emptyCellTv, only for scoring formats other than
     * Scramble, BestBall and Individual.
     */
    TextView grossTextLabel;
    TextView netTextLabel;

    public ScoreCardScoreTextView2(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public ScoreCardScoreTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public ScoreCardScoreTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public ScoreCardScoreTextView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Initializes the view hierarchy and attributes of the control.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // In the layout editor nothing is inflated or read, so every view field stays null.
        if (isInEditMode()) {
            return;
        }

        // Attaching to this layout as root puts the children directly under it, so the
        // findViewById calls below can locate them.
        LayoutInflater.from(context).inflate(R.layout.view_score_card_score_2, this, true);

        scoreTextView = (TextView) findViewById(R.id.scoreTextView);
        xValueTextView = (TextView) findViewById(R.id.xValueTextView);
        markOneImageView = (ImageView) findViewById(R.id.markOneImageView);
        markTwoImageView = (ImageView) findViewById(R.id.markTwoImageView);

        grossScoreTextLabel = (TextView) findViewById(R.id.gross_score);
        netScoreTextLabel = (TextView) findViewById(R.id.net_score);
        emptyCellTv = (TextView) findViewById(R.id.empty_cell_view);

        grossTextLabel = (TextView) findViewById(R.id.gross_tv);
        netTextLabel = (TextView) findViewById(R.id.net_tv);

        // Values resolve from the XML attributes first, then the default style attribute and style
        // resource; all reads must happen before recycle hands the array back.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardScore, defStyleAttr, defStyleRes);
        score = a.getString(R.styleable.ScoreCardScore_score);
        marks = a.getString(R.styleable.ScoreCardScore_marks);
        strokes = a.getInteger(R.styleable.ScoreCardScore_strokes, 0);
        a.recycle();

        // Pushes the attribute values into the freshly bound views.
        updateView();
    }

    /**
     * Each setter redraws right away, so calling them in any order leaves the cell consistent.
     */
    public void setScore(String score) {
        this.score = score;
        updateView();
    }

    public void setMarks(String marks) {
        this.marks = marks;
        updateView();
    }

    public void setStrokes(Integer strokes) {
        this.strokes = strokes;
        updateView();
    }

    /**
     * Only the score text changes colour; updateView never resets it, so the colour lasts across
     * later setScore calls.
     */
    public void setScoreTextViewColor(int color) {
        scoreTextView.setTextColor(color);
    }

    /**
     * A null score or null marks leaves the earlier text in place rather than clearing it. Strokes
     * of 1 show only the first mark, 2 or more show both, and 0 or less hide both. INVISIBLE keeps
     * the marks' space, so the cell's layout doesn't shift.
     */
    private void updateView() {

        // Update score
        if (score != null) {
            scoreTextView.setText(score);
        }

        // Update marks
        if (marks != null) {
            xValueTextView.setText(marks);
        }

        // Update strokes
        markOneImageView.setVisibility((strokes > 0) ? View.VISIBLE : View.INVISIBLE);
        markTwoImageView.setVisibility((strokes > 1) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Matches the round's scoring type against exact strings; any other value matches no case and
     * changes nothing here.
     */
    public void upDateGrossOrNetView(ScoreCardObject scoreCardObject) {

        switch (scoreCardObject.getRoundObject().getScoringType()) {
            case "Gross":
                grossScoreTextLabel.setVisibility(View.VISIBLE);
                break;
            case "Net":
                netScoreTextLabel.setVisibility(View.VISIBLE);
                break;
            case "Gross And Net":
                grossScoreTextLabel.setVisibility(View.VISIBLE);
                netScoreTextLabel.setVisibility(View.VISIBLE);
                break;
        }

        // For Scramble, BestBall or Individual, the empty cell and value labels are left as they
        // are. Any other format shows the empty cell plus the gross and/or net value labels for
        // the scoring type.
        String scoringFormatName = scoreCardObject.getRoundObject().getScoringFormat().getName();
        if (
                scoringFormatName.equals("Scramble") ||
                        scoringFormatName.equals("BestBall") ||
                        scoringFormatName.equals("Individual")) {
        } else {
            switch (scoreCardObject.getRoundObject().getScoringType()) {
                case "Gross":
                    emptyCellTv.setVisibility(View.VISIBLE);
                    grossTextLabel.setVisibility(View.VISIBLE);
                    break;
                case "Net":
                    emptyCellTv.setVisibility(View.VISIBLE);
                    netTextLabel.setVisibility(View.VISIBLE);
                    break;
                case "Gross And Net":
                    emptyCellTv.setVisibility(View.VISIBLE);
                    grossTextLabel.setVisibility(View.VISIBLE);
                    netTextLabel.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Looks up the hole number from the row at currentRowIndex and does nothing until
     * scoreEnteredForRound reports a score for that hole. sectionType.object must be a
     * ScorecardTeamObject, or the cast throws ClassCastException.
     */
    public void updateGrossOrNetScores(Context context, ArrayList<HoleObject> holeObjectArrayList, ScoreCardObject scoreCardObject, SectionType sectionType, int currentRowIndex) {

        if(scoreCardObject.scoreEnteredForRound((int)holeObjectArrayList.get(currentRowIndex).getHoleNumber())) {
            // A gross-and-net round fills all four labels whatever the section type. Otherwise the
            // section type decides between the gross pair and the net pair.
            if (scoreCardObject.getRoundObject().isGrossNet()) {
                ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
                // Each value goes through Float.valueOf and is printed with "%.0f", which rounds
                // to a whole number, so 4.6 shows as "5".
                String netScoreStr = String.format("%.0f", Float.valueOf(scorecardTeamObject.netScoreForRoundNumber(context, (int) holeObjectArrayList.get(currentRowIndex).getHoleNumber())));
                netScoreTextLabel.setText(netScoreStr);
                String grossScoreStr = String.format("%.0f", Float.valueOf(scorecardTeamObject.grossScoreForRoundNumber(context, (int) holeObjectArrayList.get(currentRowIndex).getHoleNumber())));
                grossScoreTextLabel.setText(grossScoreStr);
                String netStr = String.format("%.0f", Float.valueOf(scorecardTeamObject.netForRoundNumber(context, (int) holeObjectArrayList.get(currentRowIndex).getHoleNumber())));
                netTextLabel.setText(netStr);
                String grossStr = String.format("%.0f", Float.valueOf(scorecardTeamObject.grossForRoundNumber(context, (int) holeObjectArrayList.get(currentRowIndex).getHoleNumber())));
                grossTextLabel.setText(grossStr);

            } else {

                // Any section type other than SectionTypesGross is handled as net.
                if (sectionType.type.equals(SectionType.sectionTypes.SectionTypesGross)) {
                    ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
                    String grossScoreStr = String.format("%.0f", Float.valueOf(scorecardTeamObject.grossScoreForRoundNumber(context, (int) holeObjectArrayList.get(currentRowIndex).getHoleNumber())));
                    grossScoreTextLabel.setText(grossScoreStr);
                    String grossStr = String.format("%.0f", Float.valueOf(scorecardTeamObject.grossForRoundNumber(context, (int) holeObjectArrayList.get(currentRowIndex).getHoleNumber())));
                    grossTextLabel.setText(grossStr);
                } else {
                    ScorecardTeamObject scorecardTeamObject = (ScorecardTeamObject) sectionType.object;
                    String netScoreStr = String.format("%.0f", Float.valueOf(scorecardTeamObject.netScoreForRoundNumber(context, (int) holeObjectArrayList.get(currentRowIndex).getHoleNumber())));
                    netScoreTextLabel.setText(netScoreStr);
                    String netStr = String.format("%.0f", Float.valueOf(scorecardTeamObject.netForRoundNumber(context, (int) holeObjectArrayList.get(currentRowIndex).getHoleNumber())));
                    netTextLabel.setText(netStr);
                }
            }
        }

    }
}
