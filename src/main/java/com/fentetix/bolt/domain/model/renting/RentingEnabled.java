/*
 * Immutable pair of flags for default renting and gotcha bike renting, compared and hashed on
 * both.
 */
package com.fentetix.bolt.domain.model.renting;

public final class RentingEnabled {
    private final boolean defaultRentingEnabled;

    private final boolean gotchaBikeRentingEnabled;

    public RentingEnabled(boolean defaultRentingEnabled, boolean gotchaBikeRentingEnabled) {
        this.defaultRentingEnabled = defaultRentingEnabled;
        this.gotchaBikeRentingEnabled  = gotchaBikeRentingEnabled;
    }

    public final boolean isDefaultRentingEnabled() {
        return defaultRentingEnabled;
    }

    public final boolean isGotchaBikeRentingEnabled() {
        return gotchaBikeRentingEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RentingEnabled) {
                RentingEnabled rentingEnable = (RentingEnabled) obj;
                // Both flags must match for equality; neither takes precedence over the other.
                return defaultRentingEnabled == rentingEnable.defaultRentingEnabled && gotchaBikeRentingEnabled == rentingEnable.gotchaBikeRentingEnabled;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean defaultRentingEnabled = this.defaultRentingEnabled;
        // gotchaHash stays 1 when the gotcha flag is true and is set to 0 when it is false.
        int gotchaHash = 1;
        if (defaultRentingEnabled) {
            defaultRentingEnabled = true;
        }
        // The default flag adds 31 when true, so (true, true), (true, false), (false, true) and
        // (false, false) hash to 32, 31, 1 and 0, and no two of them collide.
        int defaultHash = (defaultRentingEnabled ? 1 : 0) * 31;
        boolean gotchaBikeRentingEnabled = this.gotchaBikeRentingEnabled;
        if (!gotchaBikeRentingEnabled) {
            gotchaHash = gotchaBikeRentingEnabled ? 1 : 0;
        }
        return defaultHash + gotchaHash;
    }

    @Override
    public String toString() {
        return "RentingEnabledDto(defaultRentingEnabled=" + defaultRentingEnabled + ", gotchaBikeRentingEnabled=" + gotchaBikeRentingEnabled + ")";
    }
}
