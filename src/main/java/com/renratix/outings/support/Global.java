package com.renratix.outings.support;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread without needing an Activity, e.g. from Pusher's callback thread.
 */
public class Global {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * On the main thread the runnable runs at once; from any other thread it is posted to the main
     * looper and runs later.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
