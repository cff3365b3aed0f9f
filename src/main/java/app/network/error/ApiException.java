/*
 * Wraps an error Response so callers can read its status, message and error body. readErrorBody
 * reads the body lazily, at most once, and parseErrorBody parses it on demand.
 */
package app.network.error;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * An HTTP error answer of the server (status outside 2xx), keeping the Retrofit response so that
 * callers can read the status and the error body.
 */
public final class ApiException extends RuntimeException {

    private final Response<?> response;
    private String errorBody;
    /**
     * Set on the first read attempt even when the read fails, so an absent or failed body is never
     * retried and later calls get the same null.
     */
    private boolean errorBodyRead;

    public ApiException(Response<?> response, Throwable cause) {
        // A null response leaves the message null; otherwise the message is, for example, "HTTP
        // 422" followed by the status message.
        super(response != null ? "HTTP " + response.code() + " " + response.message() : null, cause);
        this.response = response;
    }

    public final Response<?> getResponse() {
        return response;
    }

    /**
     * Parses the error body as JSON into the given type; null when there is no body or it is not
     * JSON of that shape. The body is read once and kept, so this may be called more than once.
     */
    public final <T> T parseErrorBody(Class<T> type) {
        String body = readErrorBody();
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(body, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Synchronized because an OkHttp response body can be consumed only once, so concurrent
     * callers must share the single read instead of racing on the stream.
     */
    private synchronized String readErrorBody() {
        if (!errorBodyRead) {
            errorBodyRead = true;
            ResponseBody body = response != null ? response.errorBody() : null;
            if (body != null) {
                try {
                    errorBody = body.string();
                } catch (Exception e) {
                    errorBody = null;
                }
            }
        }
        return errorBody;
    }
}
