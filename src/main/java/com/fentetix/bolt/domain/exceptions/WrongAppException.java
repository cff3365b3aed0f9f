/*
 * A response error with an optional message and no cause. The no-argument constructor passes mask
 * 1, which nulls the message.
 */
package com.fentetix.bolt.domain.exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WrongAppException extends ResponseException {
    public WrongAppException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }

    public WrongAppException(String message) {
        super(message, null, 2, null);
    }

    public WrongAppException() {
        this(null, 1, null);
    }
}
