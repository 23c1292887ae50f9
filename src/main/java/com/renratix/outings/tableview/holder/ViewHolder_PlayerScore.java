/*
 * Table cell holder that shows a score title and draws one StrokesImageView marker per whole
 * stroke parsed from the cell's subtitle, plus one partial marker for any fractional remainder.
 * setData stores the context and passes the cell to updateView. updateView clears the layout
 * first, so rebinding a recycled holder does not stack old markers. setHalfCircle reads the
 * strokes field that updateView has just set.
 */
package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.customviews.StrokesImageView;
import com.renratix.outings.objects.ScoreCardCellObject;

public class ViewHolder_PlayerScore extends AbstractViewHolder {

    @BindView(R.id.titleTv)
    public TextView title;

    @BindView(R.id.strokesLayout)
    public LinearLayout strokesLayout;

    private Float strokes;
    Context mContext;

    public ViewHolder_PlayerScore(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void setData(Context mContext, Object cellObject){
        this.mContext = mContext;
        this.updateView((ScoreCardCellObject) cellObject);
    }

    private void updateView(ScoreCardCellObject cellObject) {
        title.setText(cellObject.getTitle());
        strokesLayout.removeAllViews();
        try {
            strokes = Float.parseFloat(cellObject.getSubTitle());
        } catch (Exception e) {
            // A subtitle that does not parse as a number leaves strokes null, so only the title is
            // shown.
            strokes = null;
        }
        if (strokes != null) {
            if (strokes > 0) {
                // For 2.5, the loop adds markers 1 and 2, then setHalfCircle adds one for 0.5.
                for (int i = 1; i <= strokes; i++) {
                    StrokesImageView birdieView = new StrokesImageView(mContext);
                    birdieView.setBackGround(i);
                    strokesLayout.addView(birdieView);
                }
            } else {
                // For -1.5, this adds marker -1 only; for 0, the test -1 >= 0 fails at once and
                // nothing is added.
                for (int i = -1; i >= strokes; i--) {
                    StrokesImageView birdieView = new StrokesImageView(mContext);
                    birdieView.setBackGround(i);
                    strokesLayout.addView(birdieView);
                }
            }
            setHalfCircle();
        }
    }

    // Adds a partial marker for the fractional part of the strokes value
    private void setHalfCircle(){
        // intValue truncates toward zero, so -1.5 gives -0.5 and a negative fraction is passed on.
        float completed = strokes - strokes.intValue();
        if (completed != 0){
            StrokesImageView birdieView = new StrokesImageView(mContext);
            birdieView.setHalfCircle(completed);
            strokesLayout.addView(birdieView);
        }

    }
}
