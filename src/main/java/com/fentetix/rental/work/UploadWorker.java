/*
 * A WorkManager job that uploads one parking photo for a QR code. doWork reads the code and file
 * path from the input data; after too many attempts it deletes the file and fails, and otherwise
 * it hands both to uploadPhoto. uploadPhoto sends the file as a multipart part. On success it
 * deletes the file and records an analytics event; on an error result or any exception it asks for
 * a retry. The photo therefore stays on disk until it uploads or the attempt limit is reached.
 */
package com.fentetix.rental.work;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import analytics.Analytics;
import analytics.AnalyticsEvent2;
import app.ui.ext.ContextExtKt;
import app.network2.ApiManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public final class UploadWorker extends Worker {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UploadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private final ListenableWorker.Result uploadPhoto(String qrCode, File photo) {
        RequestBody requestBody = RequestBody.Companion.create(photo, MediaType.Companion.parse("multipart/form-data"));
        // Sent under the form field "image", using the file's own name.
        MultipartBody.Part part = MultipartBody.Part.Companion.createFormData("image", photo.getName(), requestBody);
        try {
            // Blocks the worker thread until the call ends. A null result means the upload went
            // through; a non-null Throwable is the error.
            Throwable it = ApiManager.INSTANCE.getMainApi().uploadParkingPhoto(qrCode, part).blockingGet();
            ListenableWorker.Result result = null;
            if (null == it) {
                timber.log.Timber.i("The parking photo[" + photo.getPath() + "] has been uploaded for the qr[" + qrCode + "]");
                photo.delete();
                if ((getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    // Only in debuggable builds. The toast is posted to the main looper because
                    // doWork runs on a background thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            Context applicationContext = UploadWorker.this.getApplicationContext();
                            ContextExtKt.toastText(applicationContext, "Parking photo has been successfully uploaded for qr " + qrCode);
                        }
                    });
                }
                Analytics.trackUiEvent$default(Analytics.INSTANCE, AnalyticsEvent2.PARKING_PHOTO_UPLOADED, null, 2, null);
                result = ListenableWorker.Result.success();
            } else {
                it.printStackTrace();
                // A retry leaves the photo in place, so the next attempt sends the same file.
                result = ListenableWorker.Result.retry();
            }
            Intrinsics.checkNotNullExpressionValue(result, "if (null == errorRespons…ult.retry()\n            }");
            return result;
        } catch (Exception e2) {
            timber.log.Timber.e(e2);
            ListenableWorker.Result retry = ListenableWorker.Result.retry();
            Intrinsics.checkNotNullExpressionValue(retry, "Result.retry()");
            return retry;
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        String path;
        Data inputData = getInputData();
        // A missing image path becomes an empty path, while a missing QR code is passed on as
        // null.
        String qrCode = inputData.getString("KEY_QR_CODE");
        String imagePath = inputData.getString("KEY_IMAGE_PATH");
        if (imagePath != null) {
            path = imagePath;
        } else {
            path = "";
        }
        File file = new File(path);
        // The attempt count is zero on the first run, so counts 0 to 3 try the upload. The fifth
        // run, with count 4, deletes the photo and fails permanently.
        if (getRunAttemptCount() > 3) {
            timber.log.Timber.i("Max run attempts (3) reached. Stop uploading the image " + path + " and delete it");
            file.delete();
            ListenableWorker.Result failure = ListenableWorker.Result.failure();
            Intrinsics.checkNotNullExpressionValue(failure, "Result.failure()");
            return failure;
        }
        return uploadPhoto(qrCode, file);
    }
}
