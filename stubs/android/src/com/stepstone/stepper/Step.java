// Stand-in for com.stepstone.stepper (not served): a page of the StepperLayout (the app's step
// fragments implement it).
package com.stepstone.stepper;

public interface Step {

    /** Returns null when the user may leave the step, or the error that keeps them on it. */
    VerificationError verifyStep();

    /** Called when the step becomes the shown one. */
    void onSelected();

    /** Called with the error verifyStep() returned. */
    void onError(VerificationError error);
}
