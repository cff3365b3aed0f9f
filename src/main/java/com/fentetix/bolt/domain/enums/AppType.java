/*
 * Maps each app variant to a lowercase code; Bolt and BoltKey both return "bolt".
 */
package com.fentetix.bolt.domain.enums;

public enum AppType {
    Bolt("bolt"),
    Gotcha("gotcha"),
    BoltKey("bolt");

    private final String code;

    AppType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
