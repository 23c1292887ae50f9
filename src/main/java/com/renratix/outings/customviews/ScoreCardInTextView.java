/*
 * Score cell for a scorecard row that shows one score text plus optional gross and net labels, all
 * painted with a background colour read from the app settings. The score comes from the score
 * attribute of the ScoreCardScore styleable or from setScore, and each such update repaints all
 * six backgrounds through updateView. upDateGrossOrNetView decides which extra labels become
 * visible from the round's scoring type and format. updateGrossOrNetScores then fills the labels'
 * text from a string array laid out by that same scoring type.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.support.Utils;

public class ScoreCardInTextView extends RelativeLayout {

    private String score;


    TextView scoreTextView;
    TextView grossScoreTextLabel;
    TextView netScoreTextLabel;
    /**
     * Blank placeholder cell; it is only ever made visible, never given text.
     */
    TextView emptyTextView;
    TextView grossTextLabel;
    TextView netTextLabel;


    public ScoreCardInTextView(Context context) {
        super(context);
        initView(context, null, 0 , 0);
    }

    public ScoreCardInTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0 , 0);
    }

    public ScoreCardInTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public ScoreCardInTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);

    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        if(isInEditMode()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_score_card_in_score, this, true);

        scoreTextView = (TextView)findViewById(R.id.scoreTextView);
        grossScoreTextLabel = (TextView) findViewById(R.id.grossScore);
        netScoreTextLabel = (TextView) findViewById(R.id.netScore);
        emptyTextView = (TextView) findViewById(R.id.empty_cell_view);
        grossTextLabel = (TextView)findViewById(R.id.grossTv);
        netTextLabel = (TextView)findViewById(R.id.netTv);

        //Load attributes
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardScore, defStyleAttr, defStyleRes);
        // Null when the attribute is not set.
        score = attributes.getString(R.styleable.ScoreCardScore_score);
        attributes.recycle();

        updateView();
    }

    public void setScore(String score) {
        this.score = score;
        updateView();
    }

    public void setScoreTextViewColor(int color) {
        scoreTextView.setTextColor(color);
    }

    /**
     * The settings colour is read again on every call, so a changed setting appears on the next
     * setScore. A null score keeps the previous text.
     */
    private void updateView() {

        if(score != null) {
            scoreTextView.setText(score);
        }

        String backgroundColor = Utils.getSettings(this.getContext()).getColors().getAColor4();
        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed, and that would also abort initView.
        int color = Color.parseColor(backgroundColor);
        emptyTextView.setBackgroundColor(color);
        scoreTextView.setBackgroundColor(color);
        grossScoreTextLabel.setBackgroundColor(color);
        netScoreTextLabel.setBackgroundColor(color);
        grossTextLabel.setBackgroundColor(color);
        netTextLabel.setBackgroundColor(color);

    }

    /**
     * Only ever sets VISIBLE, never GONE or INVISIBLE, so calling it again with a different
     * scoring type adds labels but does not hide ones shown earlier. A null scoring type throws
     * NullPointerException in the string switch, and an unrecognised one changes nothing.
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
        // For Scramble, BestBall and Individual only the score labels above can appear. Every
        // other format also shows the empty cell plus the matching gross and net labels.
        if (scoringFormat.equals("Scramble") ||scoringFormat.equals("BestBall") || scoringFormat.equals("Individual")) {
            //Don't show empty or gross net cell
        } else {
            switch (scoringType) {
                case "Gross And Net":
                    emptyTextView.setVisibility(VISIBLE);
                    grossTextLabel.setVisibility(VISIBLE);
                    netTextLabel.setVisibility(VISIBLE);
                    break;
                case "Net":
                    emptyTextView.setVisibility(VISIBLE);
                    netTextLabel.setVisibility(VISIBLE);
                    break;
                case "Gross":
                    emptyTextView.setVisibility(VISIBLE);
                    grossTextLabel.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The array layout depends on the scoring type. Gross And Net reads four entries as gross
     * score, net score, gross and net; Net and Gross read two, with the score label first. For
     * example, {"72","68","+2","-2"} under Gross And Net puts 72 and 68 in the score labels. An
     * array shorter than the type needs throws ArrayIndexOutOfBoundsException.
     */
    public void updateGrossOrNetScores(ScoreCardObject selectedScoreCard, String[] scores) {

       if (scores == null) return;
           switch (selectedScoreCard.getRoundObject().getScoringType()) {
            case "Gross And Net":
                grossScoreTextLabel.setText(scores[0]);
                netScoreTextLabel.setText(scores[1]);
                grossTextLabel.setText(scores[2]);
                netTextLabel.setText(scores[3]);
                break;
            case "Net":
                netScoreTextLabel.setText(scores[0]);
                netTextLabel.setText(scores[1]);
                break;
            case "Gross":
                grossScoreTextLabel.setText(scores[0]);
                grossTextLabel.setText(scores[1]);
                break;
            default:
                break;
        }
    }
}
