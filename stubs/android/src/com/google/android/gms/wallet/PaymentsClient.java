// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentsClient. Google Pay is a billing
// service that can't be had here, so this one always answers unpaid: isReadyToPay is a Task whose
// result is false, and loadPaymentData is a Task that fails with an ApiException.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    public static final String NOT_AVAILABLE = "Google Pay is not available";

    PaymentsClient() {
    }

    /** Always "not ready to pay". */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    /** Never succeeds. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(
                new Status(WalletConstants.ERROR_CODE_SERVICE_UNAVAILABLE, NOT_AVAILABLE)));
    }
}
