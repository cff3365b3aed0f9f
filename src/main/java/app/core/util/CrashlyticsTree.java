/*
 * Routes Timber log calls by priority. INFO goes to the normal debug-tree output, ERROR is sent to
 * Firebase Crashlytics as a non-fatal, and every other level is dropped. For an error, the current
 * user is reported first, a missing throwable is replaced by an UnknownError carrying the message,
 * and throwables whose exact class is in the offline list are not recorded. A description of the
 * cause is attached as a custom key before recording.
 */
package app.core.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fentetix.bolt.domain.exceptions.DeviceOfflineException;

import app.util.ErrorUtils;
import app.network.error.ApiException;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Util class to forward non-fatal errors to Crashlytics
 */
public final class CrashlyticsTree extends timber.log.Timber.DebugTree {

    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /** These exceptions will not be logged to Crashlytics. */
    private static final List<Class<DeviceOfflineException>> deviceOfflineExceptions = kotlin.collections.CollectionsKt.listOf(DeviceOfflineException.class);

    public static final Companion companion = new Companion(null);

    /**
     * Records a non-fatal error to send to Crashlytics
     */
    private final void recordError(String message, Throwable t) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(crashlytics, "FirebaseCrashlytics.getInstance()");
        // Runs before the offline check, so it happens even for errors that end up not recorded.
        CrashlyticsReporter.INSTANCE.reportUser(crashlytics);
        if (t == null) {
            crashlytics.recordException(new UnknownError(message));
        } else {
            Class<? extends Throwable> tType = t.getClass();
            // List membership compares Class objects, so only the exact listed class is skipped; a
            // subclass of it is still recorded.
            if (!kotlin.collections.CollectionsKt.contains(deviceOfflineExceptions, tType)) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    // Only the cause is described, not t itself. The key is never cleared here, so
                    // when the cause is null any value set by an earlier error stays.
                    crashlytics.setCustomKey("error_message", describeThrowable(cause));
                }
                crashlytics.recordException(t);
            }
        }
    }

    /**
     * Attempts to gather extra information to better describe the throwable
     */
    private final String describeThrowable(Throwable t) {
        // Anything thrown while describing escapes to recordError before recordException runs, so
        // that throwable is then not recorded.
        try {
            String describe = t.toString();
            if (t instanceof HttpException) {
                Response response = ((HttpException) t).response();
                if (response != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(describe);
                    sb.append(" | ");
                    sb.append(response.raw().toString());
                    sb.append(" | ");
                    ResponseBody errorBody = response.errorBody();
                    // string() consumes the body, so it cannot be read again afterwards. A null
                    // body appends the text "null", giving "<throwable> | <raw response> | null".
                    sb.append(errorBody != null ? errorBody.string() : null);
                    describe = sb.toString();
                }
            } else if (t instanceof ApiException) {
                Response response2 = ((ApiException) t).getResponse();
                if (response2 != null) {
                    describe = describe + " | " + response2 + " | " + ErrorUtils.getErrorMessage(t);
                }
            }
            return describe;
        } catch (Throwable thrown) {
            // reading the error body may fail with a checked exception; pass it on unchecked
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // 4 and 6 are Android's Log.INFO and Log.ERROR; ERROR entries go only to Crashlytics, not
        // to the debug output.
        if (priority == 4) {
            super.log(priority, tag, message, t);
        } else if (priority == 6) {
            recordError(message, t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the checked exception needs no throws
     * clause. The cast is erased and the original object is thrown, so nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
