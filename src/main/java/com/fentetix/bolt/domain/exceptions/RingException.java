/*
 * A response error with an optional message and no cause. Without arguments, mask 1 makes the
 * message null.
 */
package com.fentetix.bolt.domain.exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RingException extends ResponseException {
    public RingException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }

    public RingException(String message) {
        super(message, null, 2, null);
    }

    public RingException() {
        this(null, 1, null);
    }
}
