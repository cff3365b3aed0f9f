/*
 * Turns failures into user-facing messages and captures the device log. For an ApiException the
 * error body is parsed into a HeaderMap whose values are flattened to find the first message;
 * toResponseException then strips any leading "code|" part and wraps the text, falling back to a
 * given default when nothing is found or extraction throws. readLogcat separately dumps the
 * current log as one string.
 */
package app.util;

import app.network.error.ApiException;
import app.network.headers.HeaderMap;
import com.fentetix.bolt.domain.exceptions.ResponseException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ErrorUtils {
    private static final HeaderMap findErrorDetails(Throwable throwable) {
        // Only the throwable itself is checked, not its cause, so any other Throwable yields null
        // and no message is found.
        ApiException apiException = (throwable instanceof ApiException ? (ApiException)throwable : null);
        return apiException != null ? (HeaderMap)apiException.parseErrorBody(HeaderMap.class) : null;
    }
    
    public static final String readLogcat() {
        // Drops the timestamp and the process/thread ids at the start of each line
        kotlin.text.Regex prefixRegex = new kotlin.text.Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.\\d\\d\\d \\d{1,5} \\d{1,5}");

        try {
            // logcat -d prints the buffered log and exits, so the read loop below ends instead of
            // waiting for new lines.
            Process process = Runtime.getRuntime().exec("logcat -d");
            InputStream input = process.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(input);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder log = new StringBuilder();

            String line;
            while((line = bufferedReader.readLine()) != null) {
                // replace removes every match in the line, not only a leading one; each line is
                // then closed with the literal marker "[NL" plus a newline.
                log.append(prefixRegex.replace(line, ""));
                log.append("[NL\n");
            }

            return log.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from starting the process or reading it gives null rather than a
            // partial log.
            return null;
        }
    }
    
    public static final String getErrorMessage(Throwable $this$errorMessage) {
        Intrinsics.checkNotNullParameter($this$errorMessage, "$this$errorMessage");
        HeaderMap details = findErrorDetails($this$errorMessage);
        if (details != null) {
            Iterable entries = details.entrySet();
            if (entries != null) {
                ArrayList messages = new ArrayList<>();

                // Every value is cast to a List and all lists are joined in the map's iteration
                // order, so the first message of the first non-empty entry wins; an empty map or
                // only empty lists give null.
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    CollectionsKt.addAll(messages, (List) entry.getValue());
                }

                return (String) CollectionsKt.firstOrNull(messages);
            }
        }

        return null;
    }
    
    public static final String removeErrorCode(String $this$removeErrorCode) {
        Intrinsics.checkNotNullParameter($this$removeErrorCode, "$this$removeErrorCode");
        // Keeps only the text between the first and second "|": "E42|Card declined" gives "Card
        // declined" and "a|b|c" gives "b"; text without "|" is returned as is.
        return StringsKt.contains($this$removeErrorCode, "|", false) ? (String) StringsKt.split($this$removeErrorCode, new String[]{"|"}, false, 0).get(1) : $this$removeErrorCode;
    }
    
    public static final ResponseException toResponseException(Throwable $this$toResponseException, String defaultMessage) {
        Intrinsics.checkNotNullParameter($this$toResponseException, "$this$toResponseException");
        Intrinsics.checkNotNullParameter(defaultMessage, "defaultMessage");

        try {
            // A ClassCastException from a non-list value in getErrorMessage, or any other failure,
            // lands in the catch below and falls back to defaultMessage.
            String cleanError = getErrorMessage($this$toResponseException);
            if (cleanError != null) {
                String errorMessage = removeErrorCode(cleanError);
                return new ResponseException(errorMessage, null, 2, null);
            } else {
                return new ResponseException(defaultMessage, null, 2, null);
            }
        } catch (Exception e) {
            // The failure is logged with Timber before the default message is used, so callers
            // still get a ResponseException.
            timber.log.Timber.e(e, "Throwable.toResponseException()");
            return new ResponseException(defaultMessage, null, 2, null);
        }
    }
}
