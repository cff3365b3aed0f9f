/*
 * Stand-in for CardRequirements of play-services-wallet
 * (com.google.android.gms:play-services-wallet), which no registry here serves (Google Pay:
 * billing). The card networks a payment request accepts; the builder keeps what is set.
 */
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;

public final class CardRequirements {
    private final ArrayList<Integer> allowedCardNetworks = new ArrayList<>();

    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ArrayList<Integer> getAllowedCardNetworks() {
        return allowedCardNetworks;
    }

    /**
     * Only the card-network setter exists here; the library's builder also sets prepaid-card and
     * billing-address options.
     */
    public static final class Builder {
        private final CardRequirements requirements = new CardRequirements();

        private Builder() {
        }

        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            requirements.allowedCardNetworks.addAll(networks);
            return this;
        }

        public CardRequirements build() {
            return requirements;
        }
    }
}
