/*
 * A response error that keeps its message and has no cause, since mask 2 drops it.
 */
package com.fentetix.bolt.domain.exceptions;

public final class DeviceOfflineException extends ResponseException {
    public DeviceOfflineException(String message) {
        super(message, null, 2, null);
    }
}
