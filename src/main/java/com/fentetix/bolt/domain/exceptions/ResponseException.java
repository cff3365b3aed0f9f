/*
 * The base runtime exception for the response errors, carrying an optional message and cause.
 */
package com.fentetix.bolt.domain.exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ResponseException extends RuntimeException {
    /**
     * Bit 1 of mask nulls the message and bit 2 nulls the cause, so mask 3, which the no-argument
     * form passes, leaves both null.
     */
    public ResponseException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseException() {
        this(null, null, 3, null);
    }
}
