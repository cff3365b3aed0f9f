/*
 * Threshold levels, each tied to a fixed string key returned by getValue; for example, LOW gives
 * "redTreshold".
 */
package com.fentetix.bolt.domain.enums;

public enum Threshold {
    FULL("grayTreshold"),
    LOW("redTreshold"),
    CRITICAL("criticalTreshold"),
    OFFLINE("offlineTreshold");

    private final String value;

    Threshold(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
