/*
 * Holds an unpaid balance as read from JSON by Gson: a total, a payment-only amount, a no-ride
 * threshold, a currency code and a payment-required flag. CurrencyCodeEnum and its Adapter map the
 * lowercase code, and equals, hashCode and toString cover all five fields.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class UnpaidBalance {
    /**
     * Boxed Integers, each null when absent; this class only carries the three amounts and never
     * compares total against noRideThreshold itself.
     */
    @SerializedName("total")
    private Integer total = null;
    @SerializedName("paymentOnly")
    private Integer paymentOnly = null;
    @SerializedName("noRideThreshold")
    private Integer noRideThreshold = null;
    @SerializedName("currencyCode")
    private CurrencyCodeEnum currencyCode = null;
    /**
     * The field keeps the is prefix of its JSON key; its getter returns Boolean, so unboxing it
     * throws NullPointerException when the key was missing.
     */
    @SerializedName("isPaymentRequired")
    private Boolean isPaymentRequired = null;

    /**
     * Accepts only "usd" and "eur", fewer codes than the currency enums in Subscription and
     * TopupResult, so a balance in "jpy" reads as a null currencyCode.
     */
    @JsonAdapter(CurrencyCodeEnum.Adapter.class)
    public enum CurrencyCodeEnum {
        USD("usd"),
        EUR("eur");
        
        private String value;

        /**
         * Exact, case-sensitive match over the two constants; "USD" in uppercase returns null.
         */
        public static CurrencyCodeEnum fromValue(String text) {
            CurrencyCodeEnum[] constants = values();
            int count = constants.length;
            for (int index = 0; index < count; index++) {
                CurrencyCodeEnum constant = constants[index];
                if (String.valueOf(constant.value).equals(text)) {
                    return constant;
                }
            }
            return null;
        }

        private CurrencyCodeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<CurrencyCodeEnum> {
            public void write(JsonWriter jsonWriter, CurrencyCodeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            public CurrencyCodeEnum read(JsonReader jsonReader) throws IOException {
                return CurrencyCodeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    public Integer getTotal() {
        return this.total;
    }

    public Integer getPaymentOnly() {
        return this.paymentOnly;
    }

    public Integer getNoRideThreshold() {
        return this.noRideThreshold;
    }

    public Boolean isPaymentRequired() {
        return this.isPaymentRequired;
    }

    /**
     * Requires the same class and all five fields equal under Objects.equals, currencyCode
     * included.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UnpaidBalance unpaidBalance = (UnpaidBalance) o;
        if (Objects.equals(this.total, unpaidBalance.total) && Objects.equals(this.paymentOnly, unpaidBalance.paymentOnly) && Objects.equals(this.noRideThreshold, unpaidBalance.noRideThreshold) && Objects.equals(this.currencyCode, unpaidBalance.currencyCode) && Objects.equals(this.isPaymentRequired, unpaidBalance.isPaymentRequired)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal balances share a hash.
        return Objects.hash(new Object[]{this.total, this.paymentOnly, this.noRideThreshold, this.currencyCode, this.isPaymentRequired});
    }

    /**
     * Lines are labelled with JSON keys; currencyCode prints its lowercase wire string.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UnpaidBalance {\n");
        sb.append("    total: ");
        sb.append(formatField(this.total));
        sb.append("\n");
        sb.append("    paymentOnly: ");
        sb.append(formatField(this.paymentOnly));
        sb.append("\n");
        sb.append("    noRideThreshold: ");
        sb.append(formatField(this.noRideThreshold));
        sb.append("\n");
        sb.append("    currencyCode: ");
        sb.append(formatField(this.currencyCode));
        sb.append("\n");
        sb.append("    isPaymentRequired: ");
        sb.append(formatField(this.isPaymentRequired));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as "null"; in a multi-line value each newline is followed by four spaces, so
     * nested blocks indent one level.
     */
    private String formatField(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
