/*
 * Carries no message and no cause: the message is passed as null, and mask 2 drops the cause.
 */
package com.fentetix.bolt.domain.exceptions;

public final class LinkScooterException extends ResponseException {
    public LinkScooterException() {
        super(null, null, 2, null);
    }
}
