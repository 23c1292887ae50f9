/*
 * Draws a list of integer scores as bands cut across the view by parallel lines, each at right
 * angles to the diagonal from the top-left to the bottom-right corner, with each score's number
 * drawn near its band. setScores replaces the list and invalidates; onDraw recounts sections from
 * the list on every pass, and the geometry helpers divide by that count.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.renratix.outings.R;

import java.util.ArrayList;

public class CutLayout extends View {
    private int dividerColor;
    private Paint paint;
    private Paint textPaint;
    private int sections = 0;
    ArrayList<Integer> scores = new ArrayList<Integer>();

    public CutLayout(Context context) {
        super(context);
        init(context);
    }

    public CutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CutLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        dividerColor = resources.getColor(R.color.dark_gray);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(dividerColor);
        float diagonalLineWidth = resources.getDimension(R.dimen.diagonal_line_width);
        paint.setStrokeWidth(diagonalLineWidth);

        textPaint = new Paint();
        Typeface plain = Typeface.create("sans-serif", Typeface.BOLD);
        textPaint.setColor(getResources().getColor(R.color.gray_light));
        // The size is in raw pixels, not scaled by screen density.
        textPaint.setTextSize(40);
        textPaint.setTypeface(plain);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setScores(ArrayList<Integer> scores)
    {
        this.scores = scores;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // sections must be set before the helpers run, since each divides by it; with an empty
        // list the loop never calls them.
        sections = scores.size();

        for(int index = 0; index < sections; index++)
        {
            // Example: width 300, height 400, three scores, index 1 gives y = 250000 / 1200 ≈
            // 208.3 and x ≈ 277.8, so the line runs from (0, 208.3) on the left edge to (277.8, 0)
            // on the top edge; index 0 gives a zero-length line at the origin.
            float yValue = getY(index, getWidth(), getHeight());
            float xValue = getX(yValue, getWidth(), getHeight());

            Rect bounds = new Rect();
            textPaint.getTextBounds(scores.get(index).toString(), 0, scores.get(index).toString().length(), bounds);
            canvas.drawText(scores.get(index).toString(), getTextCX(index, getWidth(), getHeight()), getTextCY(index, getWidth(), getHeight()), textPaint);

            canvas.drawLine(0,yValue,xValue,0,paint);
        }
    }

    
    /**
     * Where the section-th cut meets the left edge; at section equal to sections the line passes
     * through the bottom-right corner, so the cuts meet the diagonal at equal steps of one over
     * sections.
     */
    float getY(int section, int lengthB, int lengthC)
    {
        return (float)(((section*(Math.pow(lengthB,2) + Math.pow(lengthC,2)))/(sections*lengthC)));
    }

    /**
     * Text centre x is a step of width over sections plus half of one diagonal share; with 300 by
     * 400 and three scores, index 1 gives 100 + 500/6 ≈ 183.
     */
    float getTextCX(int section, int lengthB, int lengthC)
    {
        return (float)(((section*lengthB)/sections))+ (float)((Math.sqrt(Math.pow(lengthC,2) + Math.pow(lengthB,2)))/(sections*2));
    }

    float getTextCY(int section, int lengthB, int lengthC)
    {
        return (float)(((section*lengthC)/sections))+ (float)((Math.sqrt(Math.pow(lengthC,2) + Math.pow(lengthB,2)))/(sections*2));
    }

    /**
     * Keeps the cut perpendicular to the diagonal: its slope -y/x equals -width/height, the
     * negative reciprocal of the diagonal's height/width.
     */
    float getX(float y, int lengthB, int lengthC)
    {
        return (y * lengthC) / lengthB;
    }


}
