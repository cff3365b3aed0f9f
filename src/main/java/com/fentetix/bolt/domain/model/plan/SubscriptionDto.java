/*
 * Holds one subscription plan as a value object, optionally pointing at the PackageDto that is
 * currently active. The constructor null-checks the required text, currency, start and terms
 * fields and stores all 18 values as given; nextCharge, activePackage and the Integer fields may
 * be null. The fields have no getters here and are read only by equals, hashCode and toString.
 * Those methods walk the fields in constructor order and use PackageDto's own methods for
 * activePackage, so a subscription's equality and hash depend on every field of its active
 * package.
 */
package com.fentetix.bolt.domain.model.plan;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.fentetix.bolt.domain.model.payment2.Currency;

import org.joda.time.DateTime;

/**
 * Data Transfer Object representing a subscription plan.
 */
public final class SubscriptionDto implements Serializable {
    /**
     * Nullable; when present it takes part in equality and hashing through PackageDto.equals and
     * PackageDto.hashCode.
     */
    private final PackageDto activePackage;
    private final Integer areaGeoId;
    private final Integer cityGeoId;
    private final Currency currency;
    private final String details;
    private final String header;
    /**
     * Compared with == in equals and hashed as 1 or 0.
     */
    private final boolean isCanceled;
    private final boolean isOriginalPriceDisplayed;
    private final boolean isPromoDiscountDisplayed;
    /**
     * Nullable, while start is required.
     */
    private final DateTime nextCharge;
    private final Integer originalPrice;
    private final int price;
    private final DateTime start;
    private final String subTitle;
    private Integer tax;
    private final String termsUrl;
    private final String title;
    private final String type;

    /**
     * Eight reference parameters are checked, and the first null throws with its name before any
     * field is set. Unlike PackageDto there is no id parameter, so identity rests entirely on
     * field values.
     */
    public SubscriptionDto(Integer areaGeoId, Integer cityGeoId, String header, String title, String subTitle, String details, String type, int price, Integer tax, Integer originalPrice, boolean isOriginalPriceDisplayed, boolean isPromoDiscountDisplayed, Currency currency, DateTime start, DateTime nextCharge, boolean isCanceled, PackageDto activePackage, String termsUrl) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(details, "details");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(termsUrl, "termsUrl");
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
        this.nextCharge = nextCharge;
        this.isCanceled = isCanceled;
        this.activePackage = activePackage;
        this.termsUrl = termsUrl;
    }

    /**
     * Same reference returns true at once. Otherwise obj must be a SubscriptionDto, and fields are
     * compared in constructor order, stopping at the first mismatch. Intrinsics.areEqual treats
     * two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubscriptionDto) {
                SubscriptionDto subscriptionDto = (SubscriptionDto) obj;
                if (Intrinsics.areEqual(this.areaGeoId, subscriptionDto.areaGeoId) && Intrinsics.areEqual(this.cityGeoId, subscriptionDto.cityGeoId) && Intrinsics.areEqual(this.header, subscriptionDto.header) && Intrinsics.areEqual(this.title, subscriptionDto.title) && Intrinsics.areEqual(this.subTitle, subscriptionDto.subTitle) && Intrinsics.areEqual(this.details, subscriptionDto.details) && Intrinsics.areEqual(this.type, subscriptionDto.type)) {
                    if ((this.price == subscriptionDto.price) && Intrinsics.areEqual(this.tax, subscriptionDto.tax) && Intrinsics.areEqual(this.originalPrice, subscriptionDto.originalPrice)) {
                        if (this.isOriginalPriceDisplayed == subscriptionDto.isOriginalPriceDisplayed) {
                            // start and nextCharge use Joda DateTime equality, which also compares
                            // the chronology, so the same instant in different zones counts as
                            // different.
                            if ((this.isPromoDiscountDisplayed == subscriptionDto.isPromoDiscountDisplayed) && Intrinsics.areEqual(this.currency, subscriptionDto.currency) && Intrinsics.areEqual(this.start, subscriptionDto.start) && Intrinsics.areEqual(this.nextCharge, subscriptionDto.nextCharge)) {
                                // The activePackage comparison goes into all 27 PackageDto fields,
                                // and two null packages match.
                                if ((this.isCanceled == subscriptionDto.isCanceled) && Intrinsics.areEqual(this.activePackage, subscriptionDto.activePackage) && Intrinsics.areEqual(this.termsUrl, subscriptionDto.termsUrl)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            // Reached for null, for an object of another type, or on any mismatch.
            return false;
        }
        return true;
    }

    /**
     * Uses the same multiply-by-31 fold as PackageDto, but starts from areaGeoId rather than an
     * id. Nulls add 0, booleans add 1 or 0, and int overflow wraps. With areaGeoId 3 and cityGeoId
     * null: 3*31 = 93, then (93 + 0)*31 = 2883.
     */
    @Override
    public int hashCode() {
        Integer num = this.areaGeoId;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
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
        int hashCode7 = (((hashCode6 + (str5 != null ? str5.hashCode() : 0)) * 31) + this.price) * 31;
        Integer num3 = this.tax;
        int hashCode8 = (hashCode7 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Integer num4 = this.originalPrice;
        int hashCode9 = (hashCode8 + (num4 != null ? num4.hashCode() : 0)) * 31;
        boolean isOriginalPriceDisplayed = this.isOriginalPriceDisplayed;
        int i2 = 1;
        if (isOriginalPriceDisplayed) {
            isOriginalPriceDisplayed = true;
        }
        int i3 = (hashCode9 + (isOriginalPriceDisplayed ? 1 : 0)) * 31;
        boolean z = this.isPromoDiscountDisplayed;
        if (z) {
            z = true;
        }
        int i4 = (i3 + (z ? 1 : 0)) * 31;
        Currency currency = this.currency;
        int hashCode10 = (i4 + (currency != null ? currency.hashCode() : 0)) * 31;
        DateTime dateTime = this.start;
        int hashCode11 = (hashCode10 + (dateTime != null ? dateTime.hashCode() : 0)) * 31;
        DateTime dateTime2 = this.nextCharge;
        int hashCode12 = (hashCode11 + (dateTime2 != null ? dateTime2.hashCode() : 0)) * 31;
        boolean z2 = this.isCanceled;
        // i2 starts at 1 and becomes 0 only when isCanceled is false.
        if (!z2) {
            i2 = z2 ? 1 : 0;
        }
        int i5 = (hashCode12 + i2) * 31;
        PackageDto packageDto = this.activePackage;
        // Uses PackageDto.hashCode, matching the equals check on activePackage.
        int hashCode13 = (i5 + (packageDto != null ? packageDto.hashCode() : 0)) * 31;
        String str6 = this.termsUrl;
        // termsUrl is added last, with no further multiply.
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode13 + i;
    }

    /**
     * Prints all 18 fields in constructor order; activePackage prints in the full PackageDto form,
     * or as null.
     */
    @Override
    public String toString() {
        return "SubscriptionDto(areaGeoId=" + this.areaGeoId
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
                + ", nextCharge=" + this.nextCharge
                + ", isCanceled=" + this.isCanceled
                + ", activePackage=" + this.activePackage
                + ", termsUrl=" + this.termsUrl
                + ")";
    }
}
