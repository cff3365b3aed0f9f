/*
 * Stand-in for PaymentsClient of play-services-wallet
 * (com.google.android.gms:play-services-wallet), which no registry here serves (Google Pay:
 * billing). There is no Google Pay here, so loadPaymentData answers unpaid: its task fails with a
 * CANCELED status, as when the payer closes the Google Pay sheet. Only a test's own call to
 * answerWithToken makes it hand back PaymentData carrying that token.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    private static volatile String testToken;

    PaymentsClient() {
    }

    /**
     * Stand-in only, for tests: every later loadPaymentData succeeds with a payment method token
     * holding this text; null puts back the unpaid answer.
     */
    public static void answerWithToken(String token) {
        testToken = token;
    }

    /**
     * The request's transaction info, payment methods and card requirements are ignored; only the
     * tokenization type reaches the token. This stub also lacks the library client's isReadyToPay.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String token = testToken;
        if (token == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Google Pay is not available")));
        }
        return Tasks.forResult(new PaymentData(new PaymentMethodToken(
                request.getPaymentMethodTokenizationParameters() != null
                        ? request.getPaymentMethodTokenizationParameters().getPaymentMethodTokenizationType()
                        : 0,
                token)));
    }
}
