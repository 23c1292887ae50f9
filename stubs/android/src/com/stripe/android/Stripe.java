// Stand-in for the Stripe Android SDK's com.stripe.android.Stripe. It answers unpaid: creating a
// card token always reports an error ("Payments are not available") on the main thread.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;

public class Stripe {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Stripe(Context context, String publishableKey) {
    }

    public void createToken(Card card, final TokenCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Exception("Payments are not available"));
            }
        });
    }
}
