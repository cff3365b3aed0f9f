/*
 * Immutable pair of a bucks amount in cents and a count of waived unlocks, compared and hashed on
 * both values together.
 */
package com.fentetix.bolt.domain.model.promocode;

public final class PromoCodeBalance {
    private final int bucksAmountCents;

    private final int waivedUnlocksAmount;

    /**
     * Values are stored as given with no range check, so negative or zero amounts are kept.
     */
    public PromoCodeBalance(int bucksAmountCents, int waivedUnlocksAmount) {
        this.bucksAmountCents = bucksAmountCents;
        this.waivedUnlocksAmount = waivedUnlocksAmount;
    }

    public final int getBucksAmountCents() {
        return this.bucksAmountCents;
    }

    public final int getWaivedUnlocksAmount() {
        return this.waivedUnlocksAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PromoCodeBalance) {
                PromoCodeBalance promoCodeBalance = (PromoCodeBalance) obj;
                return bucksAmountCents == promoCodeBalance.bucksAmountCents && waivedUnlocksAmount == promoCodeBalance.waivedUnlocksAmount;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, 250 cents and 2 waived unlocks hash to 250 * 31 + 2 = 7752; int overflow
        // wraps silently instead of throwing.
        return (bucksAmountCents * 31) + waivedUnlocksAmount;
    }

    @Override
    public String toString() {
        return "PromoCodeBalanceDto(bucksAmountCents=" + bucksAmountCents + ", waivedUnlocksAmount=" + waivedUnlocksAmount + ")";
    }
}
