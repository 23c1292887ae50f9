// Stand-in for com.github.xizzhu.simpletooltip (not served): what a ToolTipView shows (text, its
// colour and size in pixels, background colour, padding and corner radius in pixels).
package com.github.xizzhu.simpletooltip;

import android.graphics.Color;

public class ToolTip {

    final CharSequence text;
    final int textColor;
    final float textSize;
    final int backgroundColor;
    final int leftPadding;
    final int topPadding;
    final int rightPadding;
    final int bottomPadding;
    final float cornerRadius;

    private ToolTip(Builder builder) {
        text = builder.text;
        textColor = builder.textColor;
        textSize = builder.textSize;
        backgroundColor = builder.backgroundColor;
        leftPadding = builder.leftPadding;
        topPadding = builder.topPadding;
        rightPadding = builder.rightPadding;
        bottomPadding = builder.bottomPadding;
        cornerRadius = builder.cornerRadius;
    }

    public static class Builder {
        private CharSequence text;
        private int textColor = Color.WHITE;
        private float textSize;
        private int backgroundColor = Color.BLACK;
        private int leftPadding;
        private int topPadding;
        private int rightPadding;
        private int bottomPadding;
        private float cornerRadius;

        public Builder withText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** Size in pixels; 0 keeps the text view's default size. */
        public Builder withTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder withBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder withPadding(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
            this.leftPadding = leftPadding;
            this.topPadding = topPadding;
            this.rightPadding = rightPadding;
            this.bottomPadding = bottomPadding;
            return this;
        }

        public Builder withCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}
