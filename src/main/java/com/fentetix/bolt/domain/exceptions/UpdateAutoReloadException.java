/*
 * A response error holding an optional message; its cause is always null.
 */
package com.fentetix.bolt.domain.exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateAutoReloadException extends ResponseException {
    /**
     * Mask bit 1, passed by the no-argument constructor, discards the message, and the rest is
     * ignored.
     */
    public UpdateAutoReloadException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }

    public UpdateAutoReloadException(String message) {
        super(message, null, 2, null);
    }

    public UpdateAutoReloadException() {
        this(null, 1, null);
    }
}
