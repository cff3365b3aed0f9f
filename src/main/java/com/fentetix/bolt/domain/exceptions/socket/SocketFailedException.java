/*
 * A socket failure error holding a message and an optional cause.
 */
package com.fentetix.bolt.domain.exceptions.socket;

import com.fentetix.bolt.domain.exceptions.ResponseException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocketFailedException extends ResponseException {
    /**
     * The message is always kept; bit 2 of mask replaces the cause with null before delegating.
     */
    public SocketFailedException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : cause);
    }

    public SocketFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
