/*
 * A response error carrying only its message; mask 2 clears the cause.
 */
package com.fentetix.bolt.domain.exceptions;

public final class LoadRadarException extends ResponseException {
    public LoadRadarException(String message) {
        super(message, null, 2, null);
    }
}
