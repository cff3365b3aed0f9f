/*
 * Holds an immutable set of per-user flags and settings. It covers verification and account
 * booleans; a ride count; ride QR, start, end and vehicle type as strings; rider lists; a geo id;
 * seen messages; a navigation preference; and several optional markers. Only referralCode and
 * legalDocsVersionSeen are required, and the other reference fields may be null, while the
 * primitive booleans and ridesCount always carry a value. Every field is a primitive, String,
 * Integer or Boolean, and equality and hashing cover all twenty-four in constructor order.
 */
package com.fentetix.bolt.domain.model.user;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UserAttributesDto implements Serializable {
    private final String autoPausedQrs;
    private final Integer curGeoId;
    private final String currentRiders;
    /**
     * Held as a String, not a number, so any arithmetic on it needs parsing by the caller,
     * including handling of null.
     */
    private final String depositAmount;
    private final String disableThrottle;
    private final String frequentRiders;
    private final boolean hasAgeVerified;
    private final boolean hasEmail;
    private final boolean hasPhoneVerified;
    private final boolean hasRatedApp;
    private final boolean hasRide;
    private final boolean isGm;
    /**
     * Unlike the other flags this one is a boxed Boolean, so it has a third state, null, which
     * equals only another null and hashes as 0.
     */
    private final Boolean isGotchaMigrationCompleted;
    private final boolean isTruck;
    private final String legalDocsVersionSeen;
    private final String navigationApp;
    private final String referralCode;
    private final String rideEnd;
    private final String rideQr;
    private final String rideStart;
    private final String rideVehicleType;
    /**
     * A primitive int, so an absent count cannot be told apart from 0, unlike the nullable Integer
     * that follows.
     */
    private final int ridesCount;
    private final Integer ridesCountSafetyQuizPassedLastTime;
    private final String seenMessages;

    /**
     * The parameter order differs from the field declaration order. Arguments are positional, so
     * swapping two booleans or two strings compiles but silently mixes up values.
     */
    public UserAttributesDto(String referralCode, boolean hasRide, boolean hasPhoneVerified, boolean hasEmail, String depositAmount, boolean hasAgeVerified, boolean isTruck, boolean isGm, int ridesCount, String rideQr, String rideStart, String rideEnd, String rideVehicleType, String currentRiders, String frequentRiders, Integer curGeoId, String seenMessages, String navigationApp, String autoPausedQrs, boolean hasRatedApp, String legalDocsVersionSeen, String disableThrottle, Boolean isGotchaMigrationCompleted, Integer ridesCountSafetyQuizPassedLastTime) {
        // Only these two are checked; a null in either fails fast with an exception naming it,
        // before any field is set.
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        Intrinsics.checkNotNullParameter(legalDocsVersionSeen, "legalDocsVersionSeen");
        this.referralCode = referralCode;
        this.hasRide = hasRide;
        this.hasPhoneVerified = hasPhoneVerified;
        this.hasEmail = hasEmail;
        this.depositAmount = depositAmount;
        this.hasAgeVerified = hasAgeVerified;
        this.isTruck = isTruck;
        this.isGm = isGm;
        this.ridesCount = ridesCount;
        this.rideQr = rideQr;
        this.rideStart = rideStart;
        this.rideEnd = rideEnd;
        this.rideVehicleType = rideVehicleType;
        this.currentRiders = currentRiders;
        this.frequentRiders = frequentRiders;
        this.curGeoId = curGeoId;
        this.seenMessages = seenMessages;
        this.navigationApp = navigationApp;
        this.autoPausedQrs = autoPausedQrs;
        this.hasRatedApp = hasRatedApp;
        this.legalDocsVersionSeen = legalDocsVersionSeen;
        this.disableThrottle = disableThrottle;
        this.isGotchaMigrationCompleted = isGotchaMigrationCompleted;
        this.ridesCountSafetyQuizPassedLastTime = ridesCountSafetyQuizPassedLastTime;
    }

    public final String getAutoPausedQrs() {
        return this.autoPausedQrs;
    }

    public final Integer getCurGeoId() {
        return this.curGeoId;
    }

    public final String getCurrentRiders() {
        return this.currentRiders;
    }

    public final String getDepositAmount() {
        return this.depositAmount;
    }

    /**
     * Returns the raw string, possibly null; nothing here interprets it as a boolean.
     */
    public final String getDisableThrottle() {
        return this.disableThrottle;
    }

    public final String getFrequentRiders() {
        return this.frequentRiders;
    }

    public final boolean getHasAgeVerified() {
        return this.hasAgeVerified;
    }

    public final boolean getHasEmail() {
        return this.hasEmail;
    }

    public final boolean getHasPhoneVerified() {
        return this.hasPhoneVerified;
    }

    public final boolean getHasRatedApp() {
        return this.hasRatedApp;
    }

    public final boolean getHasRide() {
        return this.hasRide;
    }

    public final String getLegalDocsVersionSeen() {
        return this.legalDocsVersionSeen;
    }

    public final String getNavigationApp() {
        return this.navigationApp;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }

    public final String getRideEnd() {
        return this.rideEnd;
    }

    public final String getRideQr() {
        return this.rideQr;
    }

    public final String getRideStart() {
        return this.rideStart;
    }

    public final String getRideVehicleType() {
        return this.rideVehicleType;
    }

    /**
     * Never null, since it is stored as a primitive; a user with no recorded rides reads as 0.
     */
    public final int getRidesCount() {
        return this.ridesCount;
    }

    public final Integer getRidesCountSafetyQuizPassedLastTime() {
        return this.ridesCountSafetyQuizPassedLastTime;
    }

    public final String getSeenMessages() {
        return this.seenMessages;
    }

    public final boolean isGm() {
        return this.isGm;
    }

    /**
     * Returns the boxed Boolean, which may be null; unboxing it straight into a boolean throws
     * NullPointerException when the value is absent.
     */
    public final Boolean isGotchaMigrationCompleted() {
        return this.isGotchaMigrationCompleted;
    }

    public final boolean isTruck() {
        return this.isTruck;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserAttributesDto) {
                UserAttributesDto userAttributesDto = (UserAttributesDto) obj;
                // Primitive fields compare with == and reference fields with a null-safe check
                // where two nulls are equal. The chain uses &&, so the first mismatching field
                // ends the comparison.
                return Intrinsics.areEqual(this.referralCode, userAttributesDto.referralCode) && this.hasRide == userAttributesDto.hasRide && this.hasPhoneVerified == userAttributesDto.hasPhoneVerified && this.hasEmail == userAttributesDto.hasEmail && Intrinsics.areEqual(this.depositAmount, userAttributesDto.depositAmount) && this.hasAgeVerified == userAttributesDto.hasAgeVerified && this.isTruck == userAttributesDto.isTruck && this.isGm == userAttributesDto.isGm && this.ridesCount == userAttributesDto.ridesCount && Intrinsics.areEqual(this.rideQr, userAttributesDto.rideQr) && Intrinsics.areEqual(this.rideStart, userAttributesDto.rideStart) && Intrinsics.areEqual(this.rideEnd, userAttributesDto.rideEnd) && Intrinsics.areEqual(this.rideVehicleType, userAttributesDto.rideVehicleType) && Intrinsics.areEqual(this.currentRiders, userAttributesDto.currentRiders) && Intrinsics.areEqual(this.frequentRiders, userAttributesDto.frequentRiders) && Intrinsics.areEqual(this.curGeoId, userAttributesDto.curGeoId) && Intrinsics.areEqual(this.seenMessages, userAttributesDto.seenMessages) && Intrinsics.areEqual(this.navigationApp, userAttributesDto.navigationApp) && Intrinsics.areEqual(this.autoPausedQrs, userAttributesDto.autoPausedQrs) && this.hasRatedApp == userAttributesDto.hasRatedApp && Intrinsics.areEqual(this.legalDocsVersionSeen, userAttributesDto.legalDocsVersionSeen) && Intrinsics.areEqual(this.disableThrottle, userAttributesDto.disableThrottle) && Intrinsics.areEqual(this.isGotchaMigrationCompleted, userAttributesDto.isGotchaMigrationCompleted) && Intrinsics.areEqual(this.ridesCountSafetyQuizPassedLastTime, userAttributesDto.ridesCountSafetyQuizPassedLastTime);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String referralCode = this.referralCode;
        int result = (referralCode != null ? referralCode.hashCode() : 0) * 31;
        // Primitive booleans contribute 1 or 0, e.g. hasRide true adds 1 before the next multiply.
        // The boxed isGotchaMigrationCompleted further down uses Boolean.hashCode instead, giving
        // 1231 for true and 1237 for false.
        result = (result + (this.hasRide ? 1 : 0)) * 31;
        result = (result + (this.hasPhoneVerified ? 1 : 0)) * 31;
        result = (result + (this.hasEmail ? 1 : 0)) * 31;
        String depositAmount = this.depositAmount;
        result = (result + (depositAmount != null ? depositAmount.hashCode() : 0)) * 31;
        result = (result + (this.hasAgeVerified ? 1 : 0)) * 31;
        result = (result + (this.isTruck ? 1 : 0)) * 31;
        // isGm adds 1 or 0, then ridesCount is added directly as its own hash, e.g. 5 rides
        // contributes 5; each addition is followed by its own multiply by 31.
        result = (((result + (this.isGm ? 1 : 0)) * 31) + this.ridesCount) * 31;
        String rideQr = this.rideQr;
        result = (result + (rideQr != null ? rideQr.hashCode() : 0)) * 31;
        String rideStart = this.rideStart;
        result = (result + (rideStart != null ? rideStart.hashCode() : 0)) * 31;
        String rideEnd = this.rideEnd;
        result = (result + (rideEnd != null ? rideEnd.hashCode() : 0)) * 31;
        String rideVehicleType = this.rideVehicleType;
        result = (result + (rideVehicleType != null ? rideVehicleType.hashCode() : 0)) * 31;
        String currentRiders = this.currentRiders;
        result = (result + (currentRiders != null ? currentRiders.hashCode() : 0)) * 31;
        String frequentRiders = this.frequentRiders;
        result = (result + (frequentRiders != null ? frequentRiders.hashCode() : 0)) * 31;
        Integer curGeoId = this.curGeoId;
        result = (result + (curGeoId != null ? curGeoId.hashCode() : 0)) * 31;
        String seenMessages = this.seenMessages;
        result = (result + (seenMessages != null ? seenMessages.hashCode() : 0)) * 31;
        String navigationApp = this.navigationApp;
        result = (result + (navigationApp != null ? navigationApp.hashCode() : 0)) * 31;
        String autoPausedQrs = this.autoPausedQrs;
        result = (result + (autoPausedQrs != null ? autoPausedQrs.hashCode() : 0)) * 31;
        result = (result + (this.hasRatedApp ? 1 : 0)) * 31;
        String legalDocsVersionSeen = this.legalDocsVersionSeen;
        result = (result + (legalDocsVersionSeen != null ? legalDocsVersionSeen.hashCode() : 0)) * 31;
        String disableThrottle = this.disableThrottle;
        result = (result + (disableThrottle != null ? disableThrottle.hashCode() : 0)) * 31;
        Boolean isGotchaMigrationCompleted = this.isGotchaMigrationCompleted;
        result = (result + (isGotchaMigrationCompleted != null ? isGotchaMigrationCompleted.hashCode() : 0)) * 31;
        Integer ridesCountSafetyQuizPassedLastTime = this.ridesCountSafetyQuizPassedLastTime;
        // The last term is added without a trailing multiply. Every earlier step multiplies by 31
        // after adding, so the 24 fields keep distinct weights, and int overflow simply wraps.
        return result + (ridesCountSafetyQuizPassedLastTime != null ? ridesCountSafetyQuizPassedLastTime.hashCode() : 0);
    }

    public String toString() {
        // Lists all twenty-four fields in constructor order; null fields print as the text null.
        return "UserAttributesDto(referralCode=" + this.referralCode + ", hasRide=" + this.hasRide + ", hasPhoneVerified=" + this.hasPhoneVerified + ", hasEmail=" + this.hasEmail + ", depositAmount=" + this.depositAmount + ", hasAgeVerified=" + this.hasAgeVerified + ", isTruck=" + this.isTruck + ", isGm=" + this.isGm + ", ridesCount=" + this.ridesCount + ", rideQr=" + this.rideQr + ", rideStart=" + this.rideStart + ", rideEnd=" + this.rideEnd + ", rideVehicleType=" + this.rideVehicleType + ", currentRiders=" + this.currentRiders + ", frequentRiders=" + this.frequentRiders + ", curGeoId=" + this.curGeoId + ", seenMessages=" + this.seenMessages + ", navigationApp=" + this.navigationApp + ", autoPausedQrs=" + this.autoPausedQrs + ", hasRatedApp=" + this.hasRatedApp + ", legalDocsVersionSeen=" + this.legalDocsVersionSeen + ", disableThrottle=" + this.disableThrottle + ", isGotchaMigrationCompleted=" + this.isGotchaMigrationCompleted + ", ridesCountSafetyQuizPassedLastTime=" + this.ridesCountSafetyQuizPassedLastTime + ")";
    }
}
