/*
 * Names the device markets, each with a lowercase string code from getCode, such as
 * "social_bicycles".
 */
package com.fentetix.bolt.domain.enums;

public enum DomainDeviceMarketType {
    BOLT("bolt"),
    GOTCHA("gotcha"),
    SOCIAL_BICYCLES("social_bicycles");

    private final String code;

    DomainDeviceMarketType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
