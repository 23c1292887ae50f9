/*
 * Each setter stores its value and then calls refreshLook, which builds a fresh rounded
 * GradientDrawable and picks the text colour, so the look follows every change at once. The text
 * colours read in the constructor are the unchecked text colour, so a text colour set later
 * through setTextColor is replaced on the next refresh while unchecked.
 */
package com.renratix.outings.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A rounded button with a checked state. Checked, it shows the checked background and text
 * colours; unchecked, its plain background colour and the text colour it was created with.
 */
public class CheckableButton extends AppCompatButton implements Checkable {

    private boolean mChecked;
    private float mRadius;
    /**
     * Defaults until the setters run: white backgrounds in both states and black checked text, so
     * a checked button with no colours set shows black on white.
     */
    private int mBackgroundColor = Color.WHITE;
    private int mCheckedBackgroundColor = Color.WHITE;
    private int mCheckedTextColor = Color.BLACK;
    private final ColorStateList mDefaultTextColors;

    public CheckableButton(Context context) {
        this(context, null);
    }

    public CheckableButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public CheckableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super has applied the style, so it holds the XML or theme text colours.
        mDefaultTextColors = getTextColors();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refreshLook();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    /**
     * Corner radius in pixels.
     */
    public void setRadius(float radius) {
        mRadius = radius;
        refreshLook();
    }

    public void setCheckedTextColor(int color) {
        mCheckedTextColor = color;
        refreshLook();
    }

    public void setCheckedBackgroundColor(int color) {
        mCheckedBackgroundColor = color;
        refreshLook();
    }

    /**
     * The colour used while unchecked. The rounded corners are kept.
     */
    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        refreshLook();
    }

    /**
     * Runs on every setter call, so radius and colours can be set in any order; the last state
     * wins.
     */
    private void refreshLook() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(mRadius);
        background.setColor(mChecked ? mCheckedBackgroundColor : mBackgroundColor);
        setBackground(background);
        if (mChecked) {
            setTextColor(mCheckedTextColor);
        } else if (mDefaultTextColors != null) {
            setTextColor(mDefaultTextColors);
        }
    }
}
