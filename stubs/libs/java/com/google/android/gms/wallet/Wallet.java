/*
 * Stand-in for Wallet of play-services-wallet (com.google.android.gms:play-services-wallet), which
 * no registry here serves (Google Pay: billing). Hands out the stand-in PaymentsClient, which
 * answers unpaid unless a test sets a payment.
 */
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {
    private Wallet() {
    }

    /**
     * Context and options are ignored here; the library binds its client to the context and the
     * options' environment.
     */
    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        /** One of the WalletConstants.ENVIRONMENT_* values. */
        public final int environment;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder() {
            }

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
