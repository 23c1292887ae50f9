// Stand-in for Google Pay's com.google.android.gms.wallet.AutoResolveHelper: hands the outcome of a
// Google Pay task to the activity's onActivityResult. Since loadPaymentData always fails here, the
// activity gets RESULT_ERROR with the task's Status in the data intent.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> done) {
                Intent data = new Intent();
                int resultCode;
                if (done.isSuccessful()) {
                    resultCode = Activity.RESULT_OK;
                } else {
                    Exception e = done.getException();
                    Status status = e instanceof ApiException
                            ? ((ApiException) e).getStatus()
                            : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e));
                    data.putExtra(EXTRA_STATUS, status);
                    resultCode = RESULT_ERROR;
                }
                deliver(activity, requestCode, resultCode, data);
            }
        });
    }

    /**
     * Through a pending result, as on a device; where the platform makes none (Robolectric), by
     * calling the activity's onActivityResult directly.
     */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        PendingIntent result = activity.createPendingResult(requestCode, data,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (result != null) {
            try {
                result.send(resultCode);
            } catch (PendingIntent.CanceledException ignored) {
                // The activity is gone.
            }
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot deliver the Google Pay result", e);
        }
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }
}
