package com.renratix.outings.support;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the sweep angle of a LeftSemiCircle, then re-lays it out on each frame.
 */
public class LeftSemiCircleAnimation extends Animation {

    //region Fields

    private final LeftSemiCircle semiCircleView;
    private final float oldAngle;
    private final float newAngle;

    //endregion

    public LeftSemiCircleAnimation(LeftSemiCircle semiCircleView, float newAngle) {
        this.semiCircleView = semiCircleView;
        // The starting angle is read when the animation is built, not when it starts.
        this.oldAngle = semiCircleView.getAngle();
        this.newAngle = newAngle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The sweep runs from the old angle to the new one: with 30 and 90, the halfway frame sets
        // 60 and the last frame sets 90.
        float angle = oldAngle + ((newAngle - oldAngle) * interpolatedTime);

        semiCircleView.setAngle(angle);
        semiCircleView.requestLayout();
    }
}
