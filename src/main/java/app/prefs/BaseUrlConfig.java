/*
 * Holds one process-wide, mutable base URL in a static field behind the INSTANCE singleton.
 * setBaseUrl changes what every later getBaseUrl call returns, and the value is not persisted
 * across process restarts.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class BaseUrlConfig {
    private static String baseUrl = "https://configlb.ridefleet.example/";
    public static final BaseUrlConfig INSTANCE = new BaseUrlConfig();

    private BaseUrlConfig() {
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final void setBaseUrl(String str) {
        // A null argument throws here, so getBaseUrl never returns null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        baseUrl = str;
    }
}
