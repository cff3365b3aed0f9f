/*
 * One shared instance, INSTANCE; its reset ends the Stripe SDK's customer session and is what
 * StripeSingles.resetGateway runs.
 */
package app.payment.stripe;

import com.stripe.android.CustomerSession;

/**
 * Holds the Stripe customer session of the signed-in user; reset ends it on sign-out.
 */
public final class StripeManager {
    public static final StripeManager INSTANCE = new StripeManager();

    private StripeManager() {
    }

    public final void reset() {
        CustomerSession.endCustomerSession();
    }
}
