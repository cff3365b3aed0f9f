/*
 * Immutable, serializable tax line made of a name, a rate, a base amount, the tax amount, a FLAT
 * or RATIO type and a taxable flag. Name and type are required, and equality and hashing cover all
 * six fields.
 */
package com.fentetix.bolt.domain.model.receipt;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Tax2 implements Serializable {
    private final int baseAmount;
    private final String name;
    private final double rate;
    private final int taxAmount;
    private final boolean taxable;
    private final TaxType type;

    /**
     * Each constant carries a lowercase label string alongside its enum name.
     */
    public enum TaxType {
        FLAT("flat"),
        RATIO("ratio");
        private final String label;


        TaxType(String label) {
            this.label = label;
        }
    }


    public Tax2(String name, double rate, int baseAmount, int taxAmount, TaxType taxType, boolean taxable) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(taxType, "type");
        this.name = name;
        this.rate = rate;
        this.baseAmount = baseAmount;
        this.taxAmount = taxAmount;
        type = taxType;
        this.taxable = taxable;
    }

    public final String getName() {
        return name;
    }

    public final int getTaxAmount() {
        return taxAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Tax2) {
                Tax2 tax2 = (Tax2) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches the doubleToLongBits step in hashCode, so equal objects still hash
                // alike.
                return Intrinsics.areEqual(name, tax2.name) && Double.compare(rate, tax2.rate) == 0 && baseAmount == tax2.baseAmount && taxAmount == tax2.taxAmount && Intrinsics.areEqual(type, tax2.type) && taxable == tax2.taxable;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        // Folds the 64-bit pattern of rate into 32 bits by XOR of its high and low halves, the
        // same fold Double.hashCode uses.
        long doubleToLongBits = Double.doubleToLongBits(rate);
        int amountsHash = (((hashCode + (int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31 + baseAmount) * 31 + taxAmount) * 31;
        TaxType taxType = type;
        int hashCode2 = (amountsHash + (taxType != null ? taxType.hashCode() : 0)) * 31;
        boolean taxable = this.taxable;
        if (taxable) {
            taxable = true;
        }
        // The taxable flag is the final term, adding 1 when true and 0 when false.
        return hashCode2 + (taxable ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TaxDto(name=" + name + ", rate=" + rate + ", baseAmount=" + baseAmount + ", taxAmount=" + taxAmount + ", type=" + type + ", isTaxable=" + taxable + ")";
    }
}
