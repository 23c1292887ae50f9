// Stand-in for the Stripe Android SDK's com.stripe.android.PaymentSession. It answers unpaid: init
// reports an error and returns false, presenting the method selection reports the same error, and
// no payment data is ever handled.
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class PaymentSession {

    public interface PaymentSessionListener {
        void onCommunicatingStateChanged(boolean isCommunicating);

        void onError(int errorCode, String errorMessage);

        void onPaymentSessionDataChanged(PaymentSessionData data);
    }

    private final Activity hostActivity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PaymentSessionListener listener;
    private long cartTotal;

    public PaymentSession(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public boolean init(PaymentSessionListener listener, PaymentSessionConfig config) {
        this.listener = listener;
        reportNotAvailable();
        return false;
    }

    public void setCartTotal(long cartTotal) {
        this.cartTotal = cartTotal;
    }

    public void presentPaymentMethodSelection() {
        reportNotAvailable();
    }

    /** No result belongs to this session here. */
    public boolean handlePaymentData(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onDestroy() {
        listener = null;
    }

    private void reportNotAvailable() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(0, CustomerSession.NOT_AVAILABLE);
                }
            }
        });
    }
}
