/*
 * A response error with the given message; mask 2 leaves the cause null.
 */
package com.fentetix.bolt.domain.exceptions;

public final class LoadPaymentMethodsException extends ResponseException {
    public LoadPaymentMethodsException(String message) {
        super(message, null, 2, null);
    }
}
