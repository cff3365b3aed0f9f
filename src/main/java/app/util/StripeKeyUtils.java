/*
 * Picks the Stripe publishable key from a server's attributes, depending on whether the app
 * configuration reports tracking as active.
 */
package app.util;

import app.session.AppContainer;
import bolt.state.BoltState;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.config.ServerAttributes;
import kotlin.jvm.internal.Intrinsics;

public final class StripeKeyUtils {
    public static final BoltState getConfig() {
        return AppContainer.AppConfig.getAppConfig();
    }
    
    public static final String getStripeKey(ServerDto $this$stripeKey) {
        Intrinsics.checkNotNullParameter($this$stripeKey, "$this$stripeKey");
        boolean lTracking = getConfig().isTrackingActive();
        ServerAttributes attributes = $this$stripeKey.getAttributes();
        // Active tracking selects getStripePk, otherwise getStripePkLive; the configuration is
        // fetched again on every call.
        return lTracking ? attributes.getStripePk() : attributes.getStripePkLive();
    }

}
