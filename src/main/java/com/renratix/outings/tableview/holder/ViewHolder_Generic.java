/*
 * Score card cell holder that styles one ScoreCardCellObject according to its type string. setData
 * stores the context and accent colour and then calls populateView. populateView chooses text
 * colour, background and whether the strokes row is visible. For player scores, updateView parses
 * the subtitle as a stroke count and adds one StrokesImageView per whole stroke, then
 * setHalfCircle adds a partial mark for any fraction. The strokes row is emptied before each
 * redraw, so a recycled holder does not pile up marks from earlier cells.
 */
package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.customviews.StrokesImageView;
import com.renratix.outings.objects.ScoreCardCellObject;

public class ViewHolder_Generic extends AbstractViewHolder {
    /**
     * Type strings that populateView matches exactly against cell.getType().
     */
    private static final String CLOSE_S = "close";
    private static final String PLAYER_SCORE_S = "player_score";
    private static final String PLAYER_S = "player";
    private static final String HOLE_NUMBER_S = "hole_number";
    private static final String LIGHT_GRAY_S = "light_gray";
    private static final String DARK_GRAY_S = "dark_gray";
    private static final String TOTAL_S = "total";

    /**
     * Set by each setData call; updateView uses it to build the stroke views.
     */
    Context mContext;
    @BindView(R.id.titleTv)
    public TextView title;
    @BindView(R.id.strokesLayout)
    public LinearLayout strokesLayout;
    @BindView(R.id.mainLayout)
    public RelativeLayout mainLayout;

    /**
     * Stroke count parsed from the subtitle on each score redraw; it is null when the subtitle is
     * not a number.
     */
    private Float strokes;
    /**
     * Colour string for Color.parseColor, such as "#RRGGBB"; an unparseable value throws when a
     * hole number or total cell is styled.
     */
    private String accentColor;
    private String blackColor = "#000000";
    private String whiteColor = "#ffffff";
    private String lightGrayColor = "#DFDFDF";
    private String darkGrayColor = "#666666";

    public ViewHolder_Generic(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both fields are stored before populateView runs, because the hole number, total and score
     * branches read them.
     */
    public void setData(Context context, Object o, String accentColor) {
        mContext = context;
        this.accentColor = accentColor;
        ScoreCardCellObject cell = (ScoreCardCellObject) o;
        populateView(cell);
    }

    /**
     * A type matching no case, and the close type, leave every view as it was, so a recycled
     * holder keeps the text and colours of its previous cell.
     */
    private void populateView(ScoreCardCellObject cell) {
        switch (cell.getType()) {
            case HOLE_NUMBER_S:
                title.setText(cell.getTitle());
                title.setTextColor(Color.parseColor(accentColor));
                mainLayout.setBackgroundColor(Color.parseColor(whiteColor));
                strokesLayout.setVisibility(View.GONE);
                break;

            case LIGHT_GRAY_S:
                title.setText(cell.getTitle());
                title.setTextColor(Color.parseColor(blackColor));
                mainLayout.setBackgroundColor(Color.parseColor(lightGrayColor));
                strokesLayout.setVisibility(View.GONE);
                break;

            case DARK_GRAY_S:
                title.setText(cell.getTitle());
                title.setTextColor(Color.parseColor(whiteColor));
                mainLayout.setBackgroundColor(Color.parseColor(darkGrayColor));
                strokesLayout.setVisibility(View.GONE);
                break;

            case PLAYER_S:
                title.setText(cell.getTitle());
                title.setTextColor(Color.parseColor(blackColor));
                mainLayout.setBackgroundColor(Color.parseColor(whiteColor));
                strokesLayout.setVisibility(View.GONE);
                break;

            case TOTAL_S:
                title.setText(cell.getTitle());
                title.setTextColor(Color.parseColor(whiteColor));
                mainLayout.setBackgroundColor(Color.parseColor(accentColor));
                strokesLayout.setVisibility(View.GONE);
                break;

            // Only this case shows the strokes row; updateView sets the text and colours itself.
            case PLAYER_SCORE_S:
                strokesLayout.setVisibility(View.VISIBLE);
                updateView(cell);

                break;

            case CLOSE_S:
                break;
        }
    }

    private void updateView(ScoreCardCellObject cell) {
        title.setText(cell.getTitle());
        title.setTextColor(Color.parseColor(blackColor));
        mainLayout.setBackgroundColor(Color.parseColor(whiteColor));

        // The stroke count is reset first, so a failed parse cannot leave the previous cell's
        // count here.
        strokes = null;
        try {
            strokes = Float.valueOf(cell.getSubTitle());
        } catch (Exception e) {
            // no strokes are drawn when the subtitle isn't a number
        }
        // The old marks are removed before drawing, so the row holds only this cell's strokes.
        strokesLayout.removeAllViews();
        if (strokes != null) {
            if(strokes > 0) {
                // For 2.5, i takes the values 1 and 2 because 3 exceeds 2.5, which adds two marks
                // with backgrounds 1 and 2.
                for (int i = 1; i <= strokes; i++) {
                    StrokesImageView strokesImageView = new StrokesImageView(mContext);
                    strokesImageView.setBackGround(i);
                    strokesLayout.addView(strokesImageView);
                }
            } else {
                // Zero and negative counts come here. For -1.5, only i = -1 passes, giving one
                // mark; for 0, the loop does not run.
                for (int i = -1; i >= strokes; i--) {
                    StrokesImageView strokesImageView = new StrokesImageView(mContext);
                    strokesImageView.setBackGround(i);
                    strokesLayout.addView(strokesImageView);
                }
            }
            setHalfCircle();
        }
    }

    /**
     * The remainder is strokes minus its value truncated toward zero. For 2.5 it is 0.5, and for
     * -1.5 it is -0.5, since intValue gives -1. A whole count such as 3 gives 0, so no partial
     * mark is added.
     */
    private void setHalfCircle() {
        float temp = (strokes - strokes.intValue());
        if (temp != 0) {
            StrokesImageView strokesImageView = new StrokesImageView(mContext);
            strokesImageView.setHalfCircle(temp);
            strokesLayout.addView(strokesImageView);
        }
    }
}
