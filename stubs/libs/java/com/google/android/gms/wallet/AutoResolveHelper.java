/*
 * Stand-in for AutoResolveHelper of play-services-wallet
 * (com.google.android.gms:play-services-wallet), which no registry here serves (Google Pay:
 * billing). There is no Google Pay sheet to show: when the task completes, its answer goes straight
 * to the activity's onActivityResult under the given request code: RESULT_OK with the PaymentData,
 * RESULT_CANCELED when the task failed with a CANCELED status (the stand-in PaymentsClient's unpaid
 * answer), else RESULT_ERROR (1) with the Status, which getStatusFromIntent reads.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
    /**
     * Private in this stub, whereas the library's AutoResolveHelper exposes RESULT_ERROR as a
     * public constant with this same value.
     */
    private static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(done -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Intent data = new Intent();
            int resultCode;
            if (done.isSuccessful()) {
                data.putExtra(PaymentData.EXTRA, done.getResult());
                resultCode = Activity.RESULT_OK;
            } else {
                Exception error = done.getException();
                Status status = error instanceof ApiException
                        ? new Status(((ApiException) error).getStatusCode(), ((ApiException) error).getStatusMessage())
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, error != null ? error.getMessage() : null);
                if (status.getStatusCode() == CommonStatusCodes.CANCELED) {
                    resultCode = Activity.RESULT_CANCELED;
                    data = null;
                } else {
                    data.putExtra(EXTRA_STATUS, status);
                    resultCode = RESULT_ERROR;
                }
            }
            deliver(activity, requestCode, resultCode, data);
        });
    }

    /** The Status of a RESULT_ERROR answer; null when the Intent has none. */
    public static Status getStatusFromIntent(Intent data) {
        return data != null ? (Status) data.getParcelableExtra(EXTRA_STATUS) : null;
    }

    // Activity.onActivityResult is protected: the stand-in calls it as the system would.
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
