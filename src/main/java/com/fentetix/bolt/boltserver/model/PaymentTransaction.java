/*
 * Gson fills this record from JSON keys of the same name. It turns type and currency into the
 * nested enums, the receipt key into a Receipt and the package key into a ModelPackage, each of
 * which is null when its key is absent. Amounts and refunds are separate nullable Integers that
 * nothing here combines.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import org.threeten.bp.OffsetDateTime;

/**
 * One payment of the rider, from GET paymentTransactions. Amounts are in cents.
 */
public class PaymentTransaction {
    /**
     * Both Stripe fields are kept as opaque strings and never parsed.
     */
    @SerializedName("stripeId")
    private String stripeId = null;
    @SerializedName("createdAt")
    private OffsetDateTime createdAt = null;
    /**
     * A type string not listed in TypeEnum decodes to null rather than raising an error.
     */
    @SerializedName("type")
    private TypeEnum type = null;
    @SerializedName("stripeSource")
    private String stripeSource = null;
    @SerializedName("amount")
    private Integer amount = null;
    @SerializedName("amountRefunded")
    private Integer amountRefunded = null;
    @SerializedName("currency")
    private CurrencyEnum currency = null;
    @SerializedName("brand")
    private String brand = null;
    /**
     * Kept as a String, so leading zeros such as 0042 survive.
     */
    @SerializedName("last4")
    private String last4 = null;
    @SerializedName("receipt")
    private Receipt receipt = null;
    @SerializedName("package")
    private ModelPackage modelPackage = null;

    public enum TypeEnum {
        @SerializedName("rental")
        RENTAL("rental"),

        @SerializedName("deposit")
        DEPOSIT("deposit"),

        @SerializedName("package")
        PACKAGE("package"),

        @SerializedName("prepaid_topup")
        PREPAID_TOPUP("prepaid_topup"),

        @SerializedName("other")
        OTHER("other");

        private final String value;

        TypeEnum(String value) {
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

    /**
     * It lists the same three currencies as ModelPackage.CurrencyEnum but is a separate type, so
     * values of the two cannot be assigned to each other directly. Compare them through getValue.
     */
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

    public String getStripeId() {
        return stripeId;
    }

    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    public TypeEnum getType() {
        return type;
    }

    public String getStripeSource() {
        return stripeSource;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getAmountRefunded() {
        return amountRefunded;
    }

    public CurrencyEnum getCurrency() {
        return currency;
    }

    public String getBrand() {
        return brand;
    }

    public String getLast4() {
        return last4;
    }

    public Receipt getReceipt() {
        return receipt;
    }

    public ModelPackage getModelPackage() {
        return modelPackage;
    }
}
