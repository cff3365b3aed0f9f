/*
 * Describes one stored payment method: a source id and type, the last four digits, a brand name
 * and whether it is the default choice. All five constructor values take part in equals, hashCode
 * and toString. Two methods therefore match only when every field, including the default flag, is
 * the same.
 */
package com.fentetix.bolt.domain.model.payment3;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PaymentMethodDto implements Serializable {

    private final boolean isDefault;
    /**
     * Not final, unlike the other fields, but this class assigns it only in the constructor.
     */
    private String brand;
    private final String last4;
    private final String sourceId;
    private final String sourceType;

    /**
     * All four strings must be non-null; isDefault is a plain boolean with no check.
     */
    public PaymentMethodDto(String sourceId, String sourceType, String last4, String brand, boolean isDefault) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(last4, "last4");
        Intrinsics.checkNotNullParameter(brand, "brand");
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.last4 = last4;
        this.brand = brand;
        this.isDefault = isDefault;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final String getLast4() {
        return this.last4;
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PaymentMethodDto) {
                PaymentMethodDto other = (PaymentMethodDto) o;
                // isDefault is compared too, so a method marked default never equals an otherwise
                // identical non-default one.
                if (Intrinsics.areEqual(this.sourceId, other.sourceId) && Intrinsics.areEqual(this.sourceType, other.sourceType) && Intrinsics.areEqual(this.last4, other.last4) && Intrinsics.areEqual(this.brand, other.brand) && this.isDefault == other.isDefault) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.sourceId;
        int brandHash = 0;
        int sourceIdHash = value != null ? value.hashCode() : 0;
        value = this.sourceType;
        int sourceTypeHash = value != null ? value.hashCode() : 0;
        value = this.last4;
        int last4Hash = value != null ? value.hashCode() : 0;
        value = this.brand;
        if (value != null) {
            brandHash = value.hashCode();
        }
        // The default flag adds 1 when true. For instance, with all four string hashes at 0, a
        // default method hashes to 1 and a non-default one to 0.
        return ((((sourceIdHash * 31 + sourceTypeHash) * 31 + last4Hash) * 31 + brandHash) * 31) + (this.isDefault ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PaymentMethodDto(sourceId=" + this.sourceId + ", sourceType=" + this.sourceType + ", last4=" + this.last4 + ", brand=" + this.brand + ", default=" + this.isDefault + ")";
    }

}
