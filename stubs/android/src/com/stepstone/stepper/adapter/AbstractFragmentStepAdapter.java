// Stand-in for com.stepstone.stepper (not served): hands the StepperLayout its steps, which are
// fragments made by createStep(position). Each position is created once and then reused, so a
// step keeps its state while the user moves back and forth.
package com.stepstone.stepper.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;

public abstract class AbstractFragmentStepAdapter {

    private final FragmentManager mFragmentManager;
    private final SparseArray<Step> mSteps = new SparseArray<>();

    public AbstractFragmentStepAdapter(FragmentManager fm, Context context) {
        this.mFragmentManager = fm;
    }

    /** Makes the step for a position; it must be a Fragment. */
    public abstract Step createStep(int position);

    public abstract int getCount();

    /** The step at position, made by createStep the first time it is asked for. */
    public Step findStep(int position) {
        Step step = mSteps.get(position);
        if (step == null) {
            step = createStep(position);
            mSteps.put(position, step);
        }
        return step;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }
}
