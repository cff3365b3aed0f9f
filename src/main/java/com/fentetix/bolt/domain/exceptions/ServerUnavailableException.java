/*
 * A response error that keeps both the given message and the cause as passed.
 */
package com.fentetix.bolt.domain.exceptions;

public final class ServerUnavailableException extends ResponseException {
    public ServerUnavailableException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
