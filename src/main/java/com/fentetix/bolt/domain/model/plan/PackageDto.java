/*
 * Describes one purchasable package, pass or subscription plan as a value object. The constructor
 * null-checks the required reference fields and stores all 27 values as given, and the accessors
 * return them. Equality, hashing and the printed form all walk the same 27 fields in constructor
 * order. Two instances are therefore equal exactly when every field matches, with two nulls
 * counting as a match. A new field must be added to the constructor, equals, hashCode and toString
 * together, because keeping equals and hashCode over the same fields is what makes equal objects
 * hash alike.
 */
package com.fentetix.bolt.domain.model.plan;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import com.fentetix.bolt.domain.model.payment2.Currency;

import org.joda.time.DateTime;

/**
 * Represents a package/pass or subscription plan.
 */
public final class PackageDto implements Serializable {
    /**
     * Nullable, like cityGeoId; both take part in equality and hashing, with null treated as its
     * own value.
     */
    private final Integer areaGeoId;
    /**
     * Primitive id, compared with == in equals and used to seed hashCode.
     */
    private final int id;
    private final Integer cityGeoId;
    private final Currency currency;
    private final Integer dailyLimitMinutes;
    private final Integer dailyMinutesUsed;
    private final String details;
    private final DateTime end;
    private final String header;
    private final boolean isDailyLimitExceeded;
    private final boolean isOriginalPriceDisplayed;
    private final boolean isPromoDiscountDisplayed;
    private final boolean isRenewal;
    private final boolean isSubscription;
    private final boolean requiresUserEmailVerification;
    private final String termsUrl;
    private final String type;
    private final DateTime nextCharge;
    /**
     * Nullable, unlike price, which is a primitive int and so always has a value.
     */
    private final Integer originalPrice;
    /**
     * The constructor requires this to be non-null, but it accepts an empty list.
     */
    private final List<String> requiredEmailVerificationDomains;
    /**
     * Boxed, so it has three states; requiresVerification in PackageDtoKt treats null the same as
     * false.
     */
    private final Boolean requiresAccessCode;
    private Integer tax;
    private final String timezone;
    private final String title;
    private final String subTitle;
    private final int price;
    private final DateTime start;

    /**
     * Eleven reference parameters are null-checked in order, and the first null throws with that
     * parameter's name before any field is set. The Integer parameters, nextCharge and the Boolean
     * may be null. Primitive flags and price accept any value, including negatives, without
     * checks.
     */
    public PackageDto(
            int id,
            Integer areaGeoId,
            Integer cityGeoId,
            String header,
            String title,
            String subTitle,
            String details,
            String type,
            int price,
            Integer tax,
            Integer originalPrice,
            boolean isOriginalPriceDisplayed,
            boolean isPromoDiscountDisplayed,
            Currency currency,
            DateTime start,
            DateTime end,
            boolean isSubscription,
            boolean isRenewal,
            DateTime nextCharge,
            String termsUrl,
            Integer dailyLimitMinutes,
            Integer dailyMinutesUsed,
            boolean isDailyLimitExceeded,
            String timezone,
            boolean requiresUserEmailVerification,
            List<String> requiredEmailVerificationDomains,
            Boolean requiresAccessCode
    ) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(details, "details");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(termsUrl, "termsUrl");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Intrinsics.checkNotNullParameter(requiredEmailVerificationDomains, "requiredEmailVerificationDomains");
        this.id = id;
        this.areaGeoId = areaGeoId;
        this.cityGeoId = cityGeoId;
        this.header = header;
        this.title = title;
        this.subTitle = subTitle;
        this.details = details;
        this.type = type;
        this.price = price;
        this.tax = tax;
        this.originalPrice = originalPrice;
        this.isOriginalPriceDisplayed = isOriginalPriceDisplayed;
        this.isPromoDiscountDisplayed = isPromoDiscountDisplayed;
        this.currency = currency;
        this.start = start;
        this.end = end;
        this.isSubscription = isSubscription;
        this.isRenewal = isRenewal;
        this.nextCharge = nextCharge;
        this.termsUrl = termsUrl;
        this.dailyLimitMinutes = dailyLimitMinutes;
        this.dailyMinutesUsed = dailyMinutesUsed;
        this.isDailyLimitExceeded = isDailyLimitExceeded;
        this.timezone = timezone;
        this.requiresUserEmailVerification = requiresUserEmailVerification;
        // The list is stored by reference, not copied, so later changes to the caller's list
        // change this object's equality and hash code.
        this.requiredEmailVerificationDomains = requiredEmailVerificationDomains;
        this.requiresAccessCode = requiresAccessCode;
    }

    public final Integer getAreaGeoId() {
        return this.areaGeoId;
    }

    public final Integer getCityGeoId() {
        return this.cityGeoId;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    /**
     * May return null. dailyMinutesUsed has no getter here and is read only by equals, hashCode
     * and toString.
     */
    public final Integer getDailyLimitMinutes() {
        return this.dailyLimitMinutes;
    }

    public final String getDetails() {
        return this.details;
    }

    public final DateTime getEnd() {
        return this.end;
    }

    public final String getHeader() {
        return this.header;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * May return null, unlike getStart and getEnd.
     */
    public final DateTime getNextCharge() {
        return this.nextCharge;
    }

    public final Integer getOriginalPrice() {
        return this.originalPrice;
    }

    public final int getPrice() {
        return this.price;
    }

    public final List<String> getRequiredEmailVerificationDomains() {
        return this.requiredEmailVerificationDomains;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it directly gets a NullPointerException
     * when the object was built with null.
     */
    public final Boolean getRequiresAccessCode() {
        return this.requiresAccessCode;
    }

    public final boolean getRequiresUserEmailVerification() {
        return this.requiresUserEmailVerification;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final Integer getTax() {
        return this.tax;
    }

    public final String getTermsUrl() {
        return this.termsUrl;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Returns the stored flag as given; it is not computed from dailyLimitMinutes and
     * dailyMinutesUsed.
     */
    public final boolean isDailyLimitExceeded() {
        return this.isDailyLimitExceeded;
    }

    public final boolean isOriginalPriceDisplayed() {
        return this.isOriginalPriceDisplayed;
    }

    public final boolean isPromoDiscountDisplayed() {
        return this.isPromoDiscountDisplayed;
    }

    public final boolean isRenewal() {
        return this.isRenewal;
    }

    public final boolean isSubscription() {
        return this.isSubscription;
    }

    /**
     * obj must be a PackageDto, which null fails. Fields are compared in constructor order, and
     * the comparison stops at the first mismatch. Primitives use ==. References use
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PackageDto) {
                PackageDto packageDto = (PackageDto) obj;
                if (this.id == packageDto.id && Intrinsics.areEqual(this.areaGeoId, packageDto.areaGeoId) && Intrinsics.areEqual(this.cityGeoId, packageDto.cityGeoId) && Intrinsics.areEqual(this.header, packageDto.header) && Intrinsics.areEqual(this.title, packageDto.title) && Intrinsics.areEqual(this.subTitle, packageDto.subTitle) && Intrinsics.areEqual(this.details, packageDto.details) && Intrinsics.areEqual(this.type, packageDto.type)) {
                    if ((this.price == packageDto.price) && Intrinsics.areEqual(this.tax, packageDto.tax) && Intrinsics.areEqual(this.originalPrice, packageDto.originalPrice)) {
                        if (this.isOriginalPriceDisplayed == packageDto.isOriginalPriceDisplayed) {
                            // Joda DateTime equality compares both the instant and the chronology,
                            // so the same moment expressed in two time zones makes start or end
                            // unequal.
                            if ((this.isPromoDiscountDisplayed == packageDto.isPromoDiscountDisplayed) && Intrinsics.areEqual(this.currency, packageDto.currency) && Intrinsics.areEqual(this.start, packageDto.start) && Intrinsics.areEqual(this.end, packageDto.end)) {
                                if (this.isSubscription == packageDto.isSubscription) {
                                    if ((this.isRenewal == packageDto.isRenewal) && Intrinsics.areEqual(this.nextCharge, packageDto.nextCharge) && Intrinsics.areEqual(this.termsUrl, packageDto.termsUrl) && Intrinsics.areEqual(this.dailyLimitMinutes, packageDto.dailyLimitMinutes) && Intrinsics.areEqual(this.dailyMinutesUsed, packageDto.dailyMinutesUsed)) {
                                        if ((this.isDailyLimitExceeded == packageDto.isDailyLimitExceeded) && Intrinsics.areEqual(this.timezone, packageDto.timezone)) {
                                            // The domain list compares by List.equals, which
                                            // depends on order: [a, b] and [b, a] differ.
                                            if ((this.requiresUserEmailVerification == packageDto.requiresUserEmailVerification) && Intrinsics.areEqual(this.requiredEmailVerificationDomains, packageDto.requiredEmailVerificationDomains) && Intrinsics.areEqual(this.requiresAccessCode, packageDto.requiresAccessCode)) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached for null, for an object of another type, or on any field mismatch.
            return false;
        }
        // Same reference: equal without comparing any field.
        return true;
    }

    /**
     * Folds each field, in the same order as equals, with the multiply-by-31 scheme; int overflow
     * wraps. Null references add 0 and booleans add 1 or 0. With id 2 and areaGeoId 10: 2*31 = 62,
     * then (62 + 10)*31 = 2232, because Integer.hashCode is the value itself.
     */
    @Override
    public int hashCode() {
        int i = this.id * 31;
        Integer num = this.areaGeoId;
        int i2 = 0;
        // Each nullable field follows this pattern: add its hash or 0, then multiply by 31 before
        // the next field.
        int hashCode = (i + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.cityGeoId;
        int hashCode2 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str = this.header;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.title;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.subTitle;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.details;
        int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.type;
        // price is added as its raw int value, between type and tax.
        int hashCode7 = (((hashCode6 + (str5 != null ? str5.hashCode() : 0)) * 31) + this.price) * 31;
        Integer num3 = this.tax;
        int hashCode8 = (hashCode7 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Integer num4 = this.originalPrice;
        int hashCode9 = (hashCode8 + (num4 != null ? num4.hashCode() : 0)) * 31;
        boolean isOriginalPriceDisplayed = this.isOriginalPriceDisplayed;
        // Each boolean below contributes 1 when true and 0 when false; the reassignments to true
        // leave the value unchanged.
        int i3 = 1;
        boolean z = true;
        if (isOriginalPriceDisplayed) {
            isOriginalPriceDisplayed = true;
        }
        int i4 = (hashCode9 + (isOriginalPriceDisplayed ? 1 : 0)) * 31;
        boolean z2 = this.isPromoDiscountDisplayed;
        if (z2) {
            z2 = true;
        }
        int i5 = z2 != false ? 1 : 0;
        int i6 = (i4 + i5) * 31;
        Currency currency = this.currency;
        int hashCode10 = (i6 + (currency != null ? currency.hashCode() : 0)) * 31;
        DateTime dateTime = this.start;
        int hashCode11 = (hashCode10 + (dateTime != null ? dateTime.hashCode() : 0)) * 31;
        DateTime dateTime2 = this.end;
        int hashCode12 = (hashCode11 + (dateTime2 != null ? dateTime2.hashCode() : 0)) * 31;
        boolean z3 = this.isSubscription;
        if (z3) {
            z3 = true;
        }
        int i7 = (hashCode12 + (z3 ? 1 : 0)) * 31;
        boolean z4 = this.isRenewal;
        // i3 starts at 1 and drops to 0 only when isRenewal is false, which gives the same 1-or-0
        // contribution.
        if (!z4) {
            i3 = z4 ? 1 : 0;
        }
        int i8 = (i7 + i3) * 31;
        DateTime dateTime3 = this.nextCharge;
        int hashCode13 = (i8 + (dateTime3 != null ? dateTime3.hashCode() : 0)) * 31;
        String str6 = this.termsUrl;
        int hashCode14 = (hashCode13 + (str6 != null ? str6.hashCode() : 0)) * 31;
        Integer num5 = this.dailyLimitMinutes;
        int hashCode15 = (hashCode14 + (num5 != null ? num5.hashCode() : 0)) * 31;
        Integer num6 = this.dailyMinutesUsed;
        int hashCode16 = (hashCode15 + (num6 != null ? num6.hashCode() : 0)) * 31;
        boolean z5 = this.isDailyLimitExceeded;
        if (z5) {
            z5 = true;
        }
        int i9 = (hashCode16 + (z5 ? 1 : 0)) * 31;
        String str7 = this.timezone;
        int hashCode17 = (i9 + (str7 != null ? str7.hashCode() : 0)) * 31;
        boolean z6 = this.requiresUserEmailVerification;
        // z likewise stays 1 only when requiresUserEmailVerification is true.
        if (!z6) {
            z = z6;
        }
        int i10 = (hashCode17 + (z ? 1 : 0)) * 31;
        List<String> list = this.requiredEmailVerificationDomains;
        int hashCode18 = (i10 + (list != null ? list.hashCode() : 0)) * 31;
        Boolean bool = this.requiresAccessCode;
        // The last field is added without a trailing multiply by 31.
        if (bool != null) {
            i2 = bool.hashCode();
        }
        return hashCode18 + i2;
    }

    /**
     * Lists all 27 fields by name in constructor order. Nulls print as null, and the list prints
     * through its own toString.
     */
    @Override
    public String toString() {
        return "PackageDto(id=" + this.id
                + ", areaGeoId=" + this.areaGeoId
                + ", cityGeoId=" + this.cityGeoId
                + ", header=" + this.header
                + ", title=" + this.title
                + ", subTitle=" + this.subTitle
                + ", details=" + this.details
                + ", type=" + this.type
                + ", price=" + this.price
                + ", tax=" + this.tax
                + ", originalPrice=" + this.originalPrice
                + ", isOriginalPriceDisplayed=" + this.isOriginalPriceDisplayed
                + ", isPromoDiscountDisplayed=" + this.isPromoDiscountDisplayed
                + ", currency=" + this.currency
                + ", start=" + this.start
                + ", end=" + this.end
                + ", isSubscription=" + this.isSubscription
                + ", isRenewal=" + this.isRenewal
                + ", nextCharge=" + this.nextCharge
                + ", termsUrl=" + this.termsUrl
                + ", dailyLimitMinutes=" + this.dailyLimitMinutes
                + ", dailyMinutesUsed=" + this.dailyMinutesUsed
                + ", isDailyLimitExceeded=" + this.isDailyLimitExceeded
                + ", timezone=" + this.timezone
                + ", requiresUserEmailVerification=" + this.requiresUserEmailVerification
                + ", requiredEmailVerificationDomains=" + this.requiredEmailVerificationDomains
                + ", requiresAccessCode=" + this.requiresAccessCode
                + ")";
    }
}
