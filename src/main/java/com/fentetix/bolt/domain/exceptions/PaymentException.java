/*
 * A response error holding the given message; the cause stays null through mask 2.
 */
package com.fentetix.bolt.domain.exceptions;

public final class PaymentException extends ResponseException {
    public PaymentException(String message) {
        super(message, null, 2, null);
    }
}
