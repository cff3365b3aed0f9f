/*
 * Carries the ForceUpdateData it was built with, readable through getForceUpdateData. Mask 3
 * leaves both the message and the cause null.
 */
package com.fentetix.bolt.domain.exceptions;

import com.fentetix.bolt.domain.model.ForceUpdateData;

public final class OutdatedAppException extends ResponseException {
    private final ForceUpdateData forceUpdateData;

    public OutdatedAppException(ForceUpdateData forceUpdateData) {
        super(null, null, 3, null);
        this.forceUpdateData = forceUpdateData;
    }

    public final ForceUpdateData getForceUpdateData() {
        return this.forceUpdateData;
    }
}
