/*
 * Holds one tax entry as read from JSON by Gson: a name, a rate, base and tax amounts, a
 * flat-or-ratio type and a taxable flag. TypeEnum's Adapter maps the lowercase type string to a
 * constant, and equals, hashCode and toString cover all six fields.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Objects;

public class Tax {
    @SerializedName("name")
    private String name = null;
    /**
     * BigDecimal keeps the rate's decimal digits exactly as parsed, but BigDecimal.equals also
     * compares scale, so rates 0.1 and 0.10 make two Tax objects unequal and may give them
     * different hashes.
     */
    @SerializedName("rate")
    private BigDecimal rate = null;
    /**
     * Boxed Integers, null when absent, so check before unboxing; no relation between rate,
     * baseAmount and taxAmount is computed or checked here.
     */
    @SerializedName("baseAmount")
    private Integer baseAmount = null;
    @SerializedName("taxAmount")
    private Integer taxAmount = null;
    @SerializedName("type")
    private TypeEnum type = null;
    /**
     * Read from the key "isTaxable"; isTaxable() returns Boolean, which is null when the key is
     * missing and throws NullPointerException if unboxed.
     */
    @SerializedName("isTaxable")
    private Boolean taxable = null;

    /**
     * "flat" reads as FLAT and "ratio" as RATIO; any other string, including the uppercase forms,
     * reads as null.
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        FLAT("flat"),
        RATIO("ratio");
        
        private String value;

        /**
         * Case-sensitive linear search over the two constants, returning null when nothing
         * matches.
         */
        public static TypeEnum fromValue(String text) {
            TypeEnum[] constants = values();
            int count = constants.length;
            for (int index = 0; index < count; index++) {
                TypeEnum constant = constants[index];
                if (String.valueOf(constant.value).equals(text)) {
                    return constant;
                }
            }
            return null;
        }

        private TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<TypeEnum> {
            public void write(JsonWriter jsonWriter, TypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            public TypeEnum read(JsonReader jsonReader) throws IOException {
                return TypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    public String getName() {
        return this.name;
    }

    public BigDecimal getRate() {
        return this.rate;
    }

    public Integer getBaseAmount() {
        return this.baseAmount;
    }

    public Integer getTaxAmount() {
        return this.taxAmount;
    }

    public TypeEnum getType() {
        return this.type;
    }

    public Boolean isTaxable() {
        return this.taxable;
    }

    /**
     * Same-class check plus Objects.equals on all six fields, so two nulls count as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Tax tax = (Tax) o;
        if (Objects.equals(this.name, tax.name) && Objects.equals(this.rate, tax.rate) && Objects.equals(this.baseAmount, tax.baseAmount) && Objects.equals(this.taxAmount, tax.taxAmount) && Objects.equals(this.type, tax.type) && Objects.equals(this.taxable, tax.taxable)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.name, this.rate, this.baseAmount, this.taxAmount, this.type, this.taxable});
    }

    /**
     * Labels the taxable flag isTaxable, matching its JSON key; type prints as its wire string.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Tax {\n");
        sb.append("    name: ");
        sb.append(formatField(this.name));
        sb.append("\n");
        sb.append("    rate: ");
        sb.append(formatField(this.rate));
        sb.append("\n");
        sb.append("    baseAmount: ");
        sb.append(formatField(this.baseAmount));
        sb.append("\n");
        sb.append("    taxAmount: ");
        sb.append(formatField(this.taxAmount));
        sb.append("\n");
        sb.append("    type: ");
        sb.append(formatField(this.type));
        sb.append("\n");
        sb.append("    isTaxable: ");
        sb.append(formatField(this.taxable));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as "null"; newlines in nested output gain a four-space indent.
     */
    private String formatField(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
