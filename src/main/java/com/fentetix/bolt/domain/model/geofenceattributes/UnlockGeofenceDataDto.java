/*
 * Groups serializable unlock data: an int deposit, three boolean flags, an optional custom text, a
 * required currency string and an optional Float named cytaLioFine. Only currency is checked for
 * null. equals compares all seven fields. hashCode mixes them in the same order, turning each
 * boolean into 1 or 0.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UnlockGeofenceDataDto implements Serializable {
    private final String currency;
    private final String customInitialPayAmountText;
    private final int deposit;
    /**
     * Boxed so that it can be null; equals goes through Float.equals, which treats NaN as equal to
     * NaN and tells 0.0f apart from -0.0f.
     */
    private final Float cytaLioFine;
    private final boolean isNoPaymentPlanEnabled;
    private final boolean isPrepaidEnabled;
    private final boolean isUserHasNonExceededPackage;

    public UnlockGeofenceDataDto(int deposit, boolean isPrepaidEnabled, boolean isNoPaymentPlanEnabled, boolean isUserHasNonExceededPackage, String customInitialPayAmountText, String currency, Float cytaLioFine) {
        // customInitialPayAmountText and cytaLioFine are left unchecked and may be null.
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.deposit = deposit;
        this.isPrepaidEnabled = isPrepaidEnabled;
        this.isNoPaymentPlanEnabled = isNoPaymentPlanEnabled;
        this.isUserHasNonExceededPackage = isUserHasNonExceededPackage;
        this.customInitialPayAmountText = customInitialPayAmountText;
        this.currency = currency;
        this.cytaLioFine = cytaLioFine;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getCustomInitialPayAmountText() {
        return this.customInitialPayAmountText;
    }

    public final int getDeposit() {
        return this.deposit;
    }

    public final Float getCytaLioFine() {
        return this.cytaLioFine;
    }

    public final boolean isNoPaymentPlanEnabled() {
        return this.isNoPaymentPlanEnabled;
    }

    public final boolean isPrepaidEnabled() {
        return this.isPrepaidEnabled;
    }

    public final boolean isUserHasNonExceededPackage() {
        return this.isUserHasNonExceededPackage;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnlockGeofenceDataDto) {
                UnlockGeofenceDataDto other = (UnlockGeofenceDataDto) obj;
                if (this.deposit == other.deposit && this.isPrepaidEnabled == other.isPrepaidEnabled && this.isNoPaymentPlanEnabled == other.isNoPaymentPlanEnabled && this.isUserHasNonExceededPackage == other.isUserHasNonExceededPackage && Intrinsics.areEqual((Object) this.customInitialPayAmountText, (Object) other.customInitialPayAmountText) && Intrinsics.areEqual((Object) this.currency, (Object) other.currency) && Intrinsics.areEqual((Object) this.cytaLioFine, (Object) other.cytaLioFine)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int prepaid = this.isPrepaidEnabled ? 1 : 0;
        int noPaymentPlan = this.isNoPaymentPlanEnabled ? 1 : 0;
        int nonExceededPackage = this.isUserHasNonExceededPackage ? 1 : 0;
        String text = this.customInitialPayAmountText;
        // With deposit 10, all flags false and a null text, this step gives 10*31^5 = 286291510;
        // larger values wrap silently in int arithmetic.
        int hashCode = ((((((((this.deposit * 31) + prepaid) * 31) + noPaymentPlan) * 31) + nonExceededPackage) * 31) + (text != null ? text.hashCode() : 0)) * 31;
        String currency = this.currency;
        int i = 0;
        int hashCode2 = (hashCode + (currency != null ? currency.hashCode() : 0)) * 31;
        Float fine = this.cytaLioFine;
        if (fine != null) {
            i = fine.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // The printed labels for the second and third flags drop the "is" prefix that their fields
        // use.
        return "UnlockGeofenceDataDto(deposit=" + this.deposit + ", isPrepaidEnabled=" + this.isPrepaidEnabled + ", noPaymentPlanEnabled=" + this.isNoPaymentPlanEnabled + ", userHasNonExceededPackage=" + this.isUserHasNonExceededPackage + ", customInitialPayAmountText=" + this.customInitialPayAmountText + ", currency=" + this.currency + ", cytaLioFine=" + this.cytaLioFine + ")";
    }
}
