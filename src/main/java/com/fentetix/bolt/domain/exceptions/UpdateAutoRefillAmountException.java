/*
 * A response error with an optional message and never a cause.
 */
package com.fentetix.bolt.domain.exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateAutoRefillAmountException extends ResponseException {
    /**
     * When bit 1 of mask is set, as the no-argument form sets it, the message is replaced with
     * null before delegating.
     */
    public UpdateAutoRefillAmountException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }

    public UpdateAutoRefillAmountException(String message) {
        super(message, null, 2, null);
    }

    public UpdateAutoRefillAmountException() {
        this(null, 1, null);
    }
}
