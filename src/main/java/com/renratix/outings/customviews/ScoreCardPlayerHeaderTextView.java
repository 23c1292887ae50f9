/*
 * Header cell for one player column of a scorecard: a name plus x and y value texts, and title
 * labels for the gross, net and point columns. name, xValue and yValue come from the
 * ScoreCardHeader styleable or from their setters, and each setter stores the value and reruns
 * updateView. upDateGrossOrNetView reads the round's scoring type and format from a
 * ScoreCardObject. It uses them to decide which titles are made visible and what they say, with
 * the same type and format branches the score cells use.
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

public class ScoreCardPlayerHeaderTextView extends RelativeLayout {

    private String name;
    /**
     * Free text for the x and y slots, shown exactly as given.
     */
    private String xValue;
    private String yValue;

    TextView nameTextView;
    TextView xValueTextView;
    TextView yValueTextView;
    TextView grossTitleTextView;
    TextView netTitleTextView;
    TextView emptyTitleTextView;
    TextView grossPointTitleTextView;
    TextView netPointTitleTextView;


    public ScoreCardPlayerHeaderTextView(Context context) {
        super(context);
        initView(context, null, 0 , 0);
    }

    public ScoreCardPlayerHeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0 , 0);
    }

    public ScoreCardPlayerHeaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public ScoreCardPlayerHeaderTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);

    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        if(isInEditMode()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_score_card_header_player, this, true);

        nameTextView = (TextView)findViewById(R.id.nameTextView);
        xValueTextView = (TextView)findViewById(R.id.xValueTextView);
        yValueTextView = (TextView)findViewById(R.id.yValueTextView);
        grossTitleTextView = (TextView)findViewById(R.id.grossTitleTextView);
        netTitleTextView = (TextView)findViewById(R.id.netTitleTextView);
        emptyTitleTextView = (TextView)findViewById(R.id.emptyTitleView);
        grossPointTitleTextView = (TextView)findViewById(R.id.grossPointTitleTextView);
        netPointTitleTextView = (TextView)findViewById(R.id.netPointTitleTextView);

        //Load attributes
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScoreCardHeader, defStyleAttr, defStyleRes);
        // ScoreCardHdcParTextView reads only the name of this styleable.
        name = attributes.getString(R.styleable.ScoreCardHeader_name);
        xValue = attributes.getString(R.styleable.ScoreCardHeader_xValue);
        yValue = attributes.getString(R.styleable.ScoreCardHeader_yValue);
        // recycle hands the TypedArray back for reuse, so it must not be read after this line.
        attributes.recycle();

        updateView();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        updateView();
    }

    public void setxValue(String xValue) {
        this.xValue = xValue;
        updateView();
    }

    public void setyValue(String yValue) {
        this.yValue = yValue;
        updateView();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The colour is
     * applied directly and not stored, so updateView never resets it.
     */
    public void setNameTextViewColor(String colorString) {
        int color = Color.parseColor(colorString);
        nameTextView.setTextColor(color);
    }

    /**
     * Each field is copied only when non-null, so passing null to a setter leaves the previous
     * text in place.
     */
    private void updateView() {

        if(name != null) {
            nameTextView.setText(name);
        }

        if(xValue != null) {
            xValueTextView.setText(xValue);
        }

        if(yValue != null) {
            yValueTextView.setText(yValue);
        }
    }

    /**
     * This only switches titles to VISIBLE and never hides them, so a second call with another
     * scoring type can leave extra titles showing. For the single types the title text is the
     * scoring type string itself, so Net yields "Net" and Gross yields "Gross". A null type throws
     * NullPointerException in the switch.
     */
    public void upDateGrossOrNetView(ScoreCardObject holesCard) {
        String scoreType = holesCard.getRoundObject().getScoringType();
        switch (scoreType) {
            case "Gross And Net":
                netTitleTextView.setText("Net");
                grossTitleTextView.setText("Gross");
                grossTitleTextView.setVisibility(VISIBLE);
                netTitleTextView.setVisibility(VISIBLE);
                break;
            case "Net":
                netTitleTextView.setText(scoreType);
                netTitleTextView.setVisibility(VISIBLE);
                break;
            case "Gross":
                grossTitleTextView.setText(scoreType);
                grossTitleTextView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        String scoringFormat = holesCard.getRoundObject().getScoringFormat().getName();

        // Scramble, BestBall and Individual get only the gross or net titles; other formats also
        // show the blank spacer and the point titles.
        if (scoringFormat.equals("Scramble") ||scoringFormat.equals("BestBall") || scoringFormat.equals("Individual")) {
            //Don't show empty title view
        } else {
            switch (scoreType) {
                case "Gross And Net":
                    emptyTitleTextView.setVisibility(VISIBLE);
                    grossPointTitleTextView.setVisibility(VISIBLE);
                    // The point titles take their wording from the round through displayGrossName
                    // and displayNetName rather than fixed text.
                    grossPointTitleTextView.setText(holesCard.getRoundObject().displayGrossName());
                    netPointTitleTextView.setVisibility(VISIBLE);
                    netPointTitleTextView.setText(holesCard.getRoundObject().displayNetName());
                    break;
                case "Net":
                    emptyTitleTextView.setVisibility(VISIBLE);
                    netPointTitleTextView.setVisibility(VISIBLE);
                    netPointTitleTextView.setText(holesCard.getRoundObject().displayNetName());
                    break;
                case "Gross":
                    emptyTitleTextView.setVisibility(VISIBLE);
                    grossPointTitleTextView.setVisibility(VISIBLE);
                    grossPointTitleTextView.setText(holesCard.getRoundObject().displayGrossName());
                    break;
                default:
                    break;
            }
        }
    }
}
