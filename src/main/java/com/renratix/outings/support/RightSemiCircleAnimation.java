package com.renratix.outings.support;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the sweep angle of a RightSemiCircle, then re-lays it out on each frame.
 */
public class RightSemiCircleAnimation extends Animation {

    //region Fields

    private final RightSemiCircle semiCircleView;
    private final float oldAngle;
    private final float newAngle;

    //endregion

    public RightSemiCircleAnimation(RightSemiCircle semiCircleView, float newAngle) {
        this.semiCircleView = semiCircleView;
        // The starting angle is read when the animation is built, not when it starts.
        this.oldAngle = semiCircleView.getAngle();
        this.newAngle = newAngle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The sweep starts from the old angle and grows by the angle difference
        float angle = ((newAngle - oldAngle) * interpolatedTime) + oldAngle;

        // With an old angle of 30 and a new one of 90, the halfway frame sets 60 and the last
        // frame sets 90.
        semiCircleView.setAngle(angle);
        semiCircleView.requestLayout();
    }
}
