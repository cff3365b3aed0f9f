/*
 * A response error with neither message nor cause, because mask 3 nulls both.
 */
package com.fentetix.bolt.domain.exceptions;

public final class RegisterSessionException extends ResponseException {
    public RegisterSessionException() {
        super(null, null, 3, null);
    }
}
