/*
 * Gson fills this package record from JSON keys of the same name, and the nested CurrencyEnum
 * turns the currency string into a constant. Flags are nullable Boolean, so a missing key reads as
 * null rather than false. Nothing here computes or checks anything: prices, dates and the
 * daily-limit flag are taken exactly as sent.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.threeten.bp.OffsetDateTime;

/**
 * A package (pass) the rider can buy or holds. Prices are in cents.
 */
public class ModelPackage {
    @SerializedName("packageId")
    private Integer packageId = null;
    /**
     * These are plain numeric ids; no geofence object is loaded with them.
     */
    @SerializedName("areaGeoId")
    private Integer areaGeoId = null;
    @SerializedName("cityGeoId")
    private Integer cityGeoId = null;
    @SerializedName("header")
    private String header = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("subtitle")
    private String subtitle = null;
    @SerializedName("details")
    private String details = null;
    /**
     * A free string rather than an enum, so unknown package kinds pass through unchanged.
     */
    @SerializedName("type")
    private String type = null;
    @SerializedName("price")
    private Integer price = null;
    @SerializedName("tax")
    private Integer tax = null;
    /**
     * Kept beside price. The two display flags below are read from the reply, and nothing here
     * compares the two prices.
     */
    @SerializedName("originalPrice")
    private Integer originalPrice = null;
    @SerializedName("isOriginalPriceDisplayed")
    private Boolean isOriginalPriceDisplayed = null;
    @SerializedName("isPromoDiscountDisplayed")
    private Boolean isPromoDiscountDisplayed = null;
    /**
     * A currency string not listed in CurrencyEnum decodes to null, because Gson maps unknown enum
     * names to null instead of failing.
     */
    @SerializedName("currency")
    private CurrencyEnum currency = null;
    @SerializedName("start")
    private OffsetDateTime start = null;
    @SerializedName("end")
    private OffsetDateTime end = null;
    @SerializedName("isSubscription")
    private Boolean isSubscription = null;
    @SerializedName("isRenewal")
    private Boolean isRenewal = null;
    @SerializedName("nextCharge")
    private OffsetDateTime nextCharge = null;
    @SerializedName("termsUrl")
    private String termsUrl = null;
    /**
     * isDailyLimitExceeded is read from the reply, not computed from dailyLimitMinutes and
     * dailyMinutesUsed, so callers get the flag exactly as sent.
     */
    @SerializedName("dailyLimitMinutes")
    private Integer dailyLimitMinutes = null;
    @SerializedName("dailyMinutesUsed")
    private Integer dailyMinutesUsed = null;
    @SerializedName("isDailyLimitExceeded")
    private Boolean isDailyLimitExceeded = null;
    /**
     * A plain string, separate from the offsets carried by start, end and nextCharge.
     */
    @SerializedName("timezone")
    private String timezone = null;
    @SerializedName("requiresUserEmailVerification")
    private Boolean requiresUserEmailVerification = null;
    /**
     * Null when the key is absent, which is distinct from an empty list.
     */
    @SerializedName("requiredEmailVerificationDomains")
    private List<String> requiredEmailVerificationDomains = null;
    @SerializedName("requiresAccessCode")
    private Boolean requiresAccessCode = null;

    public enum CurrencyEnum {
        @SerializedName("usd")
        USD("usd"),

        @SerializedName("eur")
        EUR("eur"),

        @SerializedName("jpy")
        JPY("jpy");

        private final String value;

        CurrencyEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public Integer getPackageId() {
        return packageId;
    }

    public Integer getAreaGeoId() {
        return areaGeoId;
    }

    public Integer getCityGeoId() {
        return cityGeoId;
    }

    public String getHeader() {
        return header;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetails() {
        return details;
    }

    public String getType() {
        return type;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getTax() {
        return tax;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public Boolean getIsOriginalPriceDisplayed() {
        return isOriginalPriceDisplayed;
    }

    public Boolean getIsPromoDiscountDisplayed() {
        return isPromoDiscountDisplayed;
    }

    public CurrencyEnum getCurrency() {
        return currency;
    }

    public OffsetDateTime getStart() {
        return start;
    }

    public OffsetDateTime getEnd() {
        return end;
    }

    public Boolean getIsSubscription() {
        return isSubscription;
    }

    public Boolean getIsRenewal() {
        return isRenewal;
    }

    public OffsetDateTime getNextCharge() {
        return nextCharge;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public Integer getDailyLimitMinutes() {
        return dailyLimitMinutes;
    }

    public Integer getDailyMinutesUsed() {
        return dailyMinutesUsed;
    }

    public Boolean getIsDailyLimitExceeded() {
        return isDailyLimitExceeded;
    }

    public String getTimezone() {
        return timezone;
    }

    public Boolean getRequiresUserEmailVerification() {
        return requiresUserEmailVerification;
    }

    public List<String> getRequiredEmailVerificationDomains() {
        return requiredEmailVerificationDomains;
    }

    public Boolean getRequiresAccessCode() {
        return requiresAccessCode;
    }
}
