// Stand-in for com.stepstone.stepper (not served): the error a Step returns from verifyStep() to
// keep the stepper on that step.
package com.stepstone.stepper;

public class VerificationError {

    private final String mErrorMessage;

    public VerificationError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
