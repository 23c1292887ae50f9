// Stand-in for com.stepstone.stepper (not served): shows one step fragment of its adapter at a
// time above a bar with BACK, "n / count" and NEXT (COMPLETE on the last step). NEXT asks the
// shown Step.verifyStep(): an error goes to Step.onError and StepperListener.onError and the step
// stays; otherwise the next step is shown, or on the last step StepperListener.onCompleted is
// called. BACK on the first step calls StepperListener.onReturn. Each newly shown step gets
// Step.onSelected() and the listener gets onStepSelected(position). As the library's ViewPager
// does, the shown step's fragment gets setUserVisibleHint(true) and the one it replaces false.
package com.stepstone.stepper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

public class StepperLayout extends LinearLayout {

    public interface StepperListener {

        /** The last step was verified; completeButton is the button that was tapped. */
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        /** BACK was tapped on the first step. */
        void onReturn();
    }

    private static final String TAG_PREFIX = "stepper_layout_step:";

    private final FrameLayout mContent;
    private final TextView mBackButton;
    private final TextView mPositionText;
    private final TextView mNextButton;
    private AbstractFragmentStepAdapter mAdapter;
    private StepperListener mListener;
    private int mCurrentStepPosition = -1;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mContent = new FrameLayout(context);
        mContent.setId(View.generateViewId());
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = newBarText(context, "BACK");
        mPositionText = newBarText(context, "");
        mNextButton = newBarText(context, "NEXT");
        mPositionText.setGravity(Gravity.CENTER);
        bar.addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(mPositionText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mNextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        mNextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });
    }

    private static TextView newBarText(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    public void setListener(StepperListener listener) {
        mListener = listener;
    }

    /** Shows the adapter's first step. */
    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        mAdapter = adapter;
        mCurrentStepPosition = -1;
        // Steps a recreated activity restored from saved state belong to an old container id.
        FragmentManager fm = adapter.getFragmentManager();
        FragmentTransaction removal = fm.beginTransaction();
        boolean found = false;
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith(TAG_PREFIX)) {
                removal.remove(fragment);
                found = true;
            }
        }
        if (found) {
            removal.commitNow();
        }
        if (adapter.getCount() > 0) {
            setCurrentStepPosition(0);
        }
    }

    /** Shows the step at position without verifying the shown one. */
    public void setCurrentStepPosition(int position) {
        FragmentManager fm = mAdapter.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment previous = null;
        if (mCurrentStepPosition >= 0) {
            previous = (Fragment) mAdapter.findStep(mCurrentStepPosition);
            transaction.hide(previous);
        }
        Fragment next = (Fragment) mAdapter.findStep(position);
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(mContent.getId(), next, TAG_PREFIX + position);
        }
        transaction.commitNow();
        if (previous != null && previous != next) {
            previous.setUserVisibleHint(false);
        }
        next.setUserVisibleHint(true);
        mCurrentStepPosition = position;
        updateBar();
        ((Step) next).onSelected();
        if (mListener != null) {
            mListener.onStepSelected(position);
        }
    }

    /** Same as tapping NEXT / COMPLETE. */
    public void proceed() {
        if (mAdapter == null || mCurrentStepPosition < 0) {
            return;
        }
        Step step = mAdapter.findStep(mCurrentStepPosition);
        VerificationError error = step.verifyStep();
        if (error != null) {
            step.onError(error);
            if (mListener != null) {
                mListener.onError(error);
            }
            return;
        }
        if (mCurrentStepPosition < mAdapter.getCount() - 1) {
            setCurrentStepPosition(mCurrentStepPosition + 1);
        } else if (mListener != null) {
            mListener.onCompleted(mNextButton);
        }
    }

    private void onBackClicked() {
        if (mAdapter == null || mCurrentStepPosition <= 0) {
            if (mListener != null) {
                mListener.onReturn();
            }
        } else {
            setCurrentStepPosition(mCurrentStepPosition - 1);
        }
    }

    private void updateBar() {
        int count = mAdapter.getCount();
        mPositionText.setText((mCurrentStepPosition + 1) + " / " + count);
        mNextButton.setText(mCurrentStepPosition == count - 1 ? "COMPLETE" : "NEXT");
    }
}
