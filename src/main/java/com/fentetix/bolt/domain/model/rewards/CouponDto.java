/*
 * Pairs a required coupon code string with an int amount. The constructor's bonusAmount argument
 * becomes the amount field. Equality and hashing use both values.
 */
package com.fentetix.bolt.domain.model.rewards;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CouponDto implements Serializable {
    private final String code;
    private final int amount;

    public CouponDto(String code, int bonusAmount) {
        // A null code throws here, so code is never null after construction.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.amount = bonusAmount;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final String getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CouponDto) {
                CouponDto other = (CouponDto) object;
                // Both the code text and the amount must match, so the same code with a different
                // amount counts as a different coupon.
                if (Intrinsics.areEqual(this.code, other.code) && this.amount == other.amount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String s = this.code;
        int hashCode;
        if (s != null) {
            hashCode = s.hashCode();
        } else {
            hashCode = 0;
        }
        // The result is the code's hash times 31 plus the amount, so two coupons with the same
        // code and amounts 5 and 7 differ by exactly 2.
        return (hashCode * 31) + this.amount;
    }

    public String toString() {
        return "CouponDto(code=" + this.code + ", amount=" + this.amount + ")";
    }
}
