/*
 * A response error with no message or cause, as mask 3 clears both.
 */
package com.fentetix.bolt.domain.exceptions;

public final class LoadServerException extends ResponseException {
    public LoadServerException() {
        super(null, null, 3, null);
    }
}
