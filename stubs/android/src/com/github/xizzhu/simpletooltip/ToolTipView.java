// Stand-in for com.github.xizzhu.simpletooltip (not served): shows a ToolTip in a popup next to its
// anchor view, on the side the gravity names (TOP, BOTTOM, LEFT/START or RIGHT/END; TOP otherwise).
// A tap on the tooltip removes it and calls the OnToolTipClickedListener.
package com.github.xizzhu.simpletooltip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ToolTipView {

    public interface OnToolTipClickedListener {
        void onToolTipClicked(ToolTipView toolTipView);
    }

    private final View mAnchor;
    private final int mGravity;
    private final TextView mContent;
    private final PopupWindow mPopup;
    private OnToolTipClickedListener mListener;

    private final Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            show();
        }
    };

    private ToolTipView(Builder builder) {
        mAnchor = builder.anchor;
        mGravity = builder.gravity;
        ToolTip toolTip = builder.toolTip;

        mContent = new TextView(builder.context);
        mContent.setText(toolTip.text);
        mContent.setTextColor(toolTip.textColor);
        if (toolTip.textSize > 0) {
            mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, toolTip.textSize);
        }
        mContent.setPadding(toolTip.leftPadding, toolTip.topPadding, toolTip.rightPadding, toolTip.bottomPadding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(toolTip.backgroundColor);
        background.setCornerRadius(toolTip.cornerRadius);
        mContent.setBackground(background);
        mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
                if (mListener != null) {
                    mListener.onToolTipClicked(ToolTipView.this);
                }
            }
        });

        mPopup = new PopupWindow(mContent, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnToolTipClickedListener(OnToolTipClickedListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mPopup.isShowing() || mAnchor.getWindowToken() == null) {
            return;
        }
        mContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mContent.getMeasuredWidth();
        int height = mContent.getMeasuredHeight();
        int[] location = new int[2];
        mAnchor.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorY = location[1];
        int anchorWidth = mAnchor.getWidth();
        int anchorHeight = mAnchor.getHeight();

        int gravity = Gravity.getAbsoluteGravity(mGravity, mAnchor.getLayoutDirection());
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int x;
        int y;
        if (vertical == Gravity.BOTTOM) {
            x = anchorX + (anchorWidth - width) / 2;
            y = anchorY + anchorHeight;
        } else if (vertical != Gravity.TOP && horizontal == Gravity.LEFT) {
            x = anchorX - width;
            y = anchorY + (anchorHeight - height) / 2;
        } else if (vertical != Gravity.TOP && horizontal == Gravity.RIGHT) {
            x = anchorX + anchorWidth;
            y = anchorY + (anchorHeight - height) / 2;
        } else {
            x = anchorX + (anchorWidth - width) / 2;
            y = anchorY - height;
        }
        mPopup.showAtLocation(mAnchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public void showDelayed(long delayInMillis) {
        mAnchor.postDelayed(mShowRunnable, delayInMillis);
    }

    public void remove() {
        mAnchor.removeCallbacks(mShowRunnable);
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private ToolTip toolTip;
        private int gravity = Gravity.TOP;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder withToolTip(ToolTip toolTip) {
            this.toolTip = toolTip;
            return this;
        }

        public Builder withGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public ToolTipView build() {
            return new ToolTipView(this);
        }
    }
}
