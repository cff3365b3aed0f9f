/*
 * Models the rider's payment state as Gson reads it from JSON: balances and amounts as boxed
 * Integers, flags as boxed Booleans, and nested objects for the package, loyalty and leaderboard
 * data. Every field defaults to null and has only a getter, so a value is set only by
 * deserialization and a key missing from the response stays null. Callers that unbox an Integer or
 * Boolean must check for null first. The nested currency enum maps the lowercase JSON codes to
 * constants.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The rider's payment state for a city, answer of GET users/state. Amounts are in cents.
 */
public class UserState {
    /**
     * Also null when the JSON holds a code other than the three listed, because Gson reads an
     * unknown enum name as null.
     */
    @SerializedName("currency")
    private CurrencyEnum currency = null;
    @SerializedName("prepaidBalance")
    private Integer prepaidBalance = null;
    @SerializedName("prepaidMinimumBalance")
    private Integer prepaidMinimumBalance = null;
    @SerializedName("isPrepaidTopupRequired")
    private Boolean isPrepaidTopupRequired = null;
    @SerializedName("depositAmount")
    private Integer depositAmount = null;
    @SerializedName("isDepositRequired")
    private Boolean isDepositRequired = null;
    /**
     * The same UnpaidBalance type that UserOverview returns after a ride.
     */
    @SerializedName("unpaidBalance")
    private UnpaidBalance unpaidBalance = null;
    @SerializedName("boltBucksBalance")
    private Integer boltBucksBalance = null;
    @SerializedName("waivedUnlocksAmount")
    private Integer waivedUnlocksAmount = null;
    @SerializedName("paymentPlan")
    private PaymentPlan paymentPlan = null;
    @SerializedName("isPrepaidAutoRefillEnabled")
    private Boolean isPrepaidAutoRefillEnabled = null;
    @SerializedName("prepaidAutoRefillAmount")
    private Integer prepaidAutoRefillAmount = null;
    @SerializedName("autoTopupResult")
    private TopupResult autoTopupResult = null;
    @SerializedName("activePackage")
    private ModelPackage activePackage = null;
    @SerializedName("limitExceededPackage")
    private ModelPackage limitExceededPackage = null;
    @SerializedName("loyaltyStats")
    private LoyaltyStats loyaltyStats = null;
    @SerializedName("isLeaderboardOptedIn")
    private Boolean isLeaderboardOptedIn = null;
    @SerializedName("leaderboardProfile")
    private LeaderboardProfile leaderboardProfile = null;
    @SerializedName("clipperCard")
    private String clipperCard = null;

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

        /**
         * Returns the lowercase code, not the constant name, so string concatenation yields usd
         * rather than USD.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    public CurrencyEnum getCurrency() {
        return currency;
    }

    public Integer getPrepaidBalance() {
        return prepaidBalance;
    }

    public Integer getPrepaidMinimumBalance() {
        return prepaidMinimumBalance;
    }

    /**
     * Boxed: the result is null, not false, when the key was missing, so unboxing it in a
     * condition needs a null check first.
     */
    public Boolean isPrepaidTopupRequired() {
        return isPrepaidTopupRequired;
    }

    public Integer getDepositAmount() {
        return depositAmount;
    }

    public Boolean isDepositRequired() {
        return isDepositRequired;
    }

    public UnpaidBalance getUnpaidBalance() {
        return unpaidBalance;
    }

    public Integer getBoltBucksBalance() {
        return boltBucksBalance;
    }

    public Integer getWaivedUnlocksAmount() {
        return waivedUnlocksAmount;
    }

    public PaymentPlan getPaymentPlan() {
        return paymentPlan;
    }

    /**
     * Like the other is-getters, this returns the boxed field, so three states are possible: true,
     * false or null.
     */
    public Boolean isPrepaidAutoRefillEnabled() {
        return isPrepaidAutoRefillEnabled;
    }

    public Integer getPrepaidAutoRefillAmount() {
        return prepaidAutoRefillAmount;
    }

    public TopupResult getAutoTopupResult() {
        return autoTopupResult;
    }

    public ModelPackage getActivePackage() {
        return activePackage;
    }

    public ModelPackage getLimitExceededPackage() {
        return limitExceededPackage;
    }

    public LoyaltyStats getLoyaltyStats() {
        return loyaltyStats;
    }

    public Boolean isLeaderboardOptedIn() {
        return isLeaderboardOptedIn;
    }

    public LeaderboardProfile getLeaderboardProfile() {
        return leaderboardProfile;
    }

    public String getClipperCard() {
        return clipperCard;
    }
}
