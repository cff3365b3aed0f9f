/*
 * Resets client state. resetSession clears feature flags, reloads device info, points the API at
 * the reloaded base URL, then refreshes the session. resetConfig wipes stored config but keeps the
 * promo code and install-referrer flag, and it drops cached packages, Stripe state and
 * authorization.
 */
package app.core.util;

import app.data.cache.DataStorage;
import app.intercom.DeviceInfo;
import app.intercom.FeatureFlags;
import app.network2.ApiManager;
import app.payment.stripe.StripeManager;
import app.session.AppInitializer;
import app.util.ColorUtils;
import bolt.state.BoltState;

public final class SessionReset {
    public static final SessionReset INSTANCE = new SessionReset();

    private SessionReset() {}

    public final void resetSession(boolean hard) {
        FeatureFlags.INSTANCE.clear();

        DeviceInfo endpoints = DeviceInfo.INSTANCE;
        endpoints.reload();
        // The base URL is read after reload() so the refresh uses the reloaded value.
        setServerUrl(endpoints.getBaseUrl(), hard);
    }

    /**
     * Values are read before clear() because clear() would wipe them; they are then written back
     * under the same keys.
     */
    public final void resetConfig(BoltState appConfig) {
        String promoCode = appConfig.getPromoCode();
        boolean installReferrerFetched = appConfig.isInstallReferrerFetched();

        appConfig.clear();
        appConfig.setPromoCode(promoCode);
        appConfig.setInstallReferrerFetched(installReferrerFetched);
        // The tutorial is marked shown so a reset does not replay it.
        appConfig.setTutorialShown(true);
        DataStorage.INSTANCE.clearPackages();
        StripeManager.INSTANCE.reset();
        ApiManager.INSTANCE.setAuthorized(false);
    }

    public final void setServerUrl(String serverUrl, boolean hard) {
        if (serverUrl != null) {
            // A null URL leaves the current base URL but still refreshes the session; otherwise a
            // trailing slash is ensured.
            ApiManager.INSTANCE.setBaseUrl(ColorUtils.withTrailingSlash(serverUrl));
        }
        AppInitializer.instance.refreshSession(hard);
    }
}
