/*
 * Renting modes, each with a flag from getRentingEnabled; only NO_RENTING has it false, and the
 * other three have it true.
 */
package com.fentetix.bolt.domain.enums;

public enum RentingState {
    NO_RENTING(false),
    DEFAULT_RENTING(true),
    GOTCHA_BIKE_RENTING(true),
    FULL_RENTING(true);

    private final boolean rentingEnabled;

    RentingState(boolean rentingEnabled) {
        this.rentingEnabled = rentingEnabled;
    }

    public final boolean getRentingEnabled() {
        return this.rentingEnabled;
    }
}
