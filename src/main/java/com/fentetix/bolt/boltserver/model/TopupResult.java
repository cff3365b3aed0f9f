/*
 * Holds the result of a top-up as read from JSON by Gson: an amount, its currency and a bonus
 * amount. CurrencyEnum and its Adapter map the lowercase currency code, and equals, hashCode and
 * toString cover all three fields.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class TopupResult {
    @SerializedName("amount")
    private Integer amount = null;
    /**
     * Typed with this class's own CurrencyEnum, which is a separate type from
     * Subscription.CurrencyEnum despite identical values, so TopupResult.CurrencyEnum.USD never
     * equals Subscription.CurrencyEnum.USD and values must be mapped through getValue to move
     * between them.
     */
    @SerializedName("currency")
    private CurrencyEnum currency = null;
    /**
     * Boxed Integer, like amount, so both are null when the JSON omits them.
     */
    @SerializedName("boltBucksBonus")
    private Integer boltBucksBonus = null;

    /**
     * Only "usd", "eur" and "jpy" match; any other code, or a code in uppercase, reads as null
     * without an exception.
     */
    @JsonAdapter(CurrencyEnum.Adapter.class)
    public enum CurrencyEnum {
        USD("usd"),
        EUR("eur"),
        JPY("jpy");
        
        private String value;

        /**
         * Returns the first constant whose value equals text exactly, else null.
         */
        public static CurrencyEnum fromValue(String text) {
            CurrencyEnum[] constants = values();
            int count = constants.length;
            for (int index = 0; index < count; index++) {
                CurrencyEnum constant = constants[index];
                if (String.valueOf(constant.value).equals(text)) {
                    return constant;
                }
            }
            return null;
        }

        private CurrencyEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<CurrencyEnum> {
            public void write(JsonWriter jsonWriter, CurrencyEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            public CurrencyEnum read(JsonReader jsonReader) throws IOException {
                return CurrencyEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    public Integer getAmount() {
        return this.amount;
    }

    public CurrencyEnum getCurrency() {
        return this.currency;
    }

    public Integer getBoltBucksBonus() {
        return this.boltBucksBonus;
    }

    /**
     * Equal only for two TopupResult instances of the same class whose three fields match under
     * Objects.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TopupResult topupResult = (TopupResult) o;
        if (Objects.equals(this.amount, topupResult.amount) && Objects.equals(this.currency, topupResult.currency) && Objects.equals(this.boltBucksBonus, topupResult.boltBucksBonus)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(new Object[]{this.amount, this.currency, this.boltBucksBonus});
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TopupResult {\n");
        sb.append("    amount: ");
        sb.append(formatField(this.amount));
        sb.append("\n");
        sb.append("    currency: ");
        sb.append(formatField(this.currency));
        sb.append("\n");
        sb.append("    boltBucksBonus: ");
        sb.append(formatField(this.boltBucksBonus));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as "null"; other values print with each newline followed by four spaces of
     * indent.
     */
    private String formatField(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
