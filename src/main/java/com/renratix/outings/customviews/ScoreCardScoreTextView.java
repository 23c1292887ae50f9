/*
 * Score cell for one hole that shows a score, a mark text, a row of stroke icons, and optional
 * gross and net score labels. score and marks come from the ScoreCardScore styleable or from
 * setters; strokes comes only from setStrokes. setScore, setMarks and setStrokes each rerun
 * updateView, which rebuilds the stroke row from scratch. upDateGrossOrNetView chooses which gross
 * and net labels are visible from the round's scoring type and format. updateGrossOrNetScores
 * fills those labels with team values for the hole at a given list position, formatted by
 * getFormattedValue.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.SectionType;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScorecardTeamObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class ScoreCardScoreTextView extends RelativeLayout {

    private String score;
    private String marks;
    /**
     * Boxed so that null can mean no stroke row. The whole part sets the icon count, and any
     * fraction adds one partial icon.
     */
    private Float strokes;

    TextView scoreTextView;
    TextView xValueTextView;
    LinearLayout strokesLayout;

    TextView grossScoreTextLabel;
    TextView netScoreTextLabel;
    TextView emptyCellTv;
    TextView grossTextLabel;
    TextView netTextLabel;

    /**
     * US symbols keep the decimal separator a dot whatever the device locale.
     */
    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
    /**
     * At most one fraction digit, and none when it is zero, so 2.5 gives "2.5" and 4.0 gives "4".
     */
    DecimalFormat df = new DecimalFormat("#.#", otherSymbols);
    /**
     * No integer digit is required, so values between -1 and 1 print without a leading zero; for
     * example, 0.5 prints as ".5".
     */
    DecimalFormat dfLessThanZero = new DecimalFormat(".#", otherSymbols);


    public ScoreCardScoreTextView(Context context) {
        super(context);
        initView(context, null, 0 , 0);
    }

    public ScoreCardScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0 , 0);
    }

    public ScoreCardScoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public ScoreCardScoreTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);

    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        if(isInEditMode()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_score_card_score, this, true);

        scoreTextView = (TextView)findViewById(R.id.scoreTextView);
        xValueTextView = (TextView)findViewById(R.id.xValueTextView);
        strokesLayout = (LinearLayout)findViewById(R.id.strokesLayout);
        grossScoreTextLabel = (TextView) findViewById(R.id.gross_score);
        netScoreTextLabel = (TextView) findViewById(R.id.net_score);
        emptyCellTv = (TextView) findViewById(R.id.empty_cell_view);
        grossTextLabel = (TextView)findViewById(R.id.gross_tv);
        netTextLabel = (TextView)findViewById(R.id.net_tv);

        //Load attributes
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardScore, defStyleAttr, defStyleRes);
        score = attributes.getString(R.styleable.ScoreCardScore_score);
        // The strokes attribute is not read here.
        marks = attributes.getString(R.styleable.ScoreCardScore_marks);
        attributes.recycle();

        updateView();
    }

    public void setScore(String score) {
        this.score = score;
        updateView();
    }

    public void setMarks(String marks) {
        this.marks = marks;
        updateView();
    }

    public void setStrokes(Float strokes) {
        this.strokes = strokes;
        updateView();
    }

    public void setScoreTextViewColor(int color) {
        scoreTextView.setTextColor(color);
    }

    private void updateView() {

        if(score != null) {
            scoreTextView.setText(score);
        }

        if(marks != null) {
            xValueTextView.setText(marks);
        }

        // Clearing first keeps repeated updateView calls from piling up icons.
        strokesLayout.removeAllViews();
        if (strokes != null) {
            // The loops compare an int index with the Float, so they run over the whole part only.
            // For example, 2.5 gives icons 1 and 2, -1.5 gives one icon with index -1, and 0 or
            // 0.5 gives none. Each icon receives its running index, which is negative for negative
            // strokes.
            if (strokes > 0) {
                for (int i = 1; i <= this.strokes; i++) {
                    StrokesImageView imageView = new StrokesImageView(getContext());
                    imageView.setBackGround(i);
                    strokesLayout.addView(imageView);
                }
            } else {
                for (int i = -1; i >= this.strokes; i--) {
                    StrokesImageView imageView = new StrokesImageView(getContext());
                    imageView.setBackGround(i);
                    strokesLayout.addView(imageView);
                }
            }
            // Runs after the loop so the partial icon sits at the end of the row.
            setHalfCircle();
        }
    }

    private void setHalfCircle() {
        // intValue truncates toward zero, so the remainder keeps the sign: 2.5 leaves 0.5 and -1.5
        // leaves -0.5. A whole number leaves 0 and adds no icon.
        float remainderOfStrokes = strokes - strokes.intValue();
        if (remainderOfStrokes != 0) {
            StrokesImageView imageView = new StrokesImageView(getContext());
            imageView.setHalfCircle(remainderOfStrokes);
            strokesLayout.addView(imageView);
        }
    }

    /**
     * Only sets VISIBLE, so labels shown by an earlier call stay shown. Scramble, BestBall and
     * Individual skip the empty cell and the second gross and net labels. A null scoring type
     * throws NullPointerException in the switch.
     */
    public void upDateGrossOrNetView(ScoreCardObject scoreCardObject) {
        String scoringType = scoreCardObject.getRoundObject().getScoringType();
        switch (scoringType) {
            case "Gross And Net":
                grossScoreTextLabel.setVisibility(VISIBLE);
                netScoreTextLabel.setVisibility(VISIBLE);
                break;
            case "Net":
                netScoreTextLabel.setVisibility(VISIBLE);
                break;
            case "Gross":
                grossScoreTextLabel.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        String scoringFormat = scoreCardObject.getRoundObject().getScoringFormat().getName();
        if (scoringFormat.equals("Scramble") ||scoringFormat.equals("BestBall") || scoringFormat.equals("Individual")) {
            //Don't show empty or gross net cell
        } else {
            switch (scoringType) {
                case "Gross And Net":
                    emptyCellTv.setVisibility(VISIBLE);
                    grossTextLabel.setVisibility(VISIBLE);
                    netTextLabel.setVisibility(VISIBLE);
                    break;
                case "Net":
                    emptyCellTv.setVisibility(VISIBLE);
                    netTextLabel.setVisibility(VISIBLE);
                    break;
                case "Gross":
                    emptyCellTv.setVisibility(VISIBLE);
                    grossTextLabel.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    public void updateGrossOrNetScores(Context context, ArrayList<HoleObject> holes, ScoreCardObject selectedScoreCard, ScorecardTeamObject team, SectionType section, int position) {

        // Nothing is written until a score exists for this hole, so the labels keep their earlier
        // text. position indexes holes, and that hole's number is cast to int for every lookup.
        if (!selectedScoreCard.scoreEnteredForRound((int) holes.get(position).getHoleNumber())) return;

        boolean isGrossNet = selectedScoreCard.getRoundObject().isGrossNet();

        // Without a team the section's object is used instead, which must be a ScorecardTeamObject
        // or the cast throws ClassCastException.
        if (team == null) {
            team = (ScorecardTeamObject) section.object;
        }

        // Gross-and-net rounds fill all four labels. Otherwise the gross pair is filled when the
        // section type is SectionTypesGross, and the net pair in every other case.
        if (isGrossNet) {
            String netScoreTxt = getFormattedValue(team.netScoreForRoundNumber(context, (int) holes.get(position).getHoleNumber()));
            netScoreTextLabel.setText(netScoreTxt);
            String scoreTxt = getFormattedValue(team.grossScoreForRoundNumber(context, (int) holes.get(position).getHoleNumber()));
            grossScoreTextLabel.setText(scoreTxt);
            String netTxt =getFormattedValue(team.netForRoundNumber(context, (int) holes.get(position).getHoleNumber()));
            netTextLabel.setText(netTxt);
            String grossTxt = getFormattedValue(team.grossForRoundNumber(context, (int) holes.get(position).getHoleNumber()));
            grossTextLabel.setText(grossTxt);
        }
        else {
            if (section.type.equals(SectionType.sectionTypes.SectionTypesGross)) {
                String scoreTxt = getFormattedValue(team.grossScoreForRoundNumber(context, (int) holes.get(position).getHoleNumber()));
                grossScoreTextLabel.setText(scoreTxt);
                String grossTxt = getFormattedValue(team.grossForRoundNumber(context, (int) holes.get(position).getHoleNumber()));
                grossTextLabel.setText(grossTxt);
            }
            else {
                String netScoreTxt = getFormattedValue(team.netScoreForRoundNumber(context, (int) holes.get(position).getHoleNumber()));
                netScoreTextLabel.setText(netScoreTxt);
                String netTxt = getFormattedValue(team.netForRoundNumber(context, (int) holes.get(position).getHoleNumber()));
                netTextLabel.setText(netTxt);
            }
        }
    }

    private String getFormattedValue(float value) {
        String formattedValue;
        // Exact zero, including -0.0, returns "0" before either format runs.
        if (value == 0.0)
        {
            formattedValue = "0";
            return formattedValue;
        }
        else if (value < 1 && value > -1){
           formattedValue = dfLessThanZero.format(value);
        } else {
            // Larger values are rounded to one decimal by df. BigDecimal stripping and
            // toPlainString then keep plain notation, so 10 stays "10" rather than 1E+1.
            formattedValue =  new BigDecimal(df.format(value)).stripTrailingZeros().toPlainString();
        }
        return formattedValue;
    }
}
