/*
 * Holds a fixed list of analytics providers containing only FIREBASE, built once with Kotlin's
 * listOf and shared by every caller through the instance singleton.
 */
package app.analytics.provider;

import analytics.AnalyticsProvider;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AnalyticsProviders {

    public static final AnalyticsProviders instance = new AnalyticsProviders();

    private AnalyticsProviders() {}

    private static final List<AnalyticsProvider> providers = CollectionsKt.listOf(
            AnalyticsProvider.FIREBASE
    );

    public final List<AnalyticsProvider> getProviders() {
        return providers;
    }
}
