/*
 * A response error with an optional message and never a cause. The no-argument form passes mask 1,
 * so its message is null.
 */
package com.fentetix.bolt.domain.exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RentException extends ResponseException {
    public RentException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }

    public RentException(String message) {
        super(message, null, 2, null);
    }

    public RentException() {
        this(null, 1, null);
    }
}
