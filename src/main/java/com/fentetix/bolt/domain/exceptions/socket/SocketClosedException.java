/*
 * A socket-closed error built straight from the two-argument base constructor, with the given
 * message and a null cause.
 */
package com.fentetix.bolt.domain.exceptions.socket;

import com.fentetix.bolt.domain.exceptions.ResponseException;

public final class SocketClosedException extends ResponseException {
    public SocketClosedException(String message) {
        super(message, null);
    }
}
