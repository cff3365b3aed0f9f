/*
 * Describes a named market with a type and a latitude/longitude point, read from JSON by Gson.
 * TypeEnum's Adapter maps the lowercase JSON strings to constants, and equals, hashCode and
 * toString cover all four fields.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class ScooterMarket {
    @SerializedName("name")
    private String name = null;
    @SerializedName("type")
    private TypeEnum type = null;
    /**
     * Boxed Double, so either coordinate may be null when absent; equality uses Double.equals,
     * under which 0.0 and -0.0 differ and NaN equals NaN.
     */
    @SerializedName("latitude")
    private Double latitude = null;
    @SerializedName("longitude")
    private Double longitude = null;

    /**
     * JSON strings are lowercase and differ from the constant names, so this adapter is what makes
     * "social_bicycles" read as SOCIAL_BICYCLES and SOCIAL_BICYCLES write back as
     * "social_bicycles".
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        BOLT("bolt"),
        GOTCHA("gotcha"),
        SOCIAL_BICYCLES("social_bicycles");
        
        private String value;

        /**
         * Exact, case-sensitive match on value, not on the constant name: "gotcha" returns GOTCHA,
         * but "GOTCHA" returns null.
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

    public TypeEnum getType() {
        return this.type;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    /**
     * Equal only for the same class with all four fields equal, nulls matching nulls; hashCode
     * hashes the same four fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScooterMarket scooterMarket = (ScooterMarket) o;
        if (Objects.equals(this.name, scooterMarket.name) && Objects.equals(this.type, scooterMarket.type) && Objects.equals(this.latitude, scooterMarket.latitude) && Objects.equals(this.longitude, scooterMarket.longitude)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.name, this.type, this.latitude, this.longitude});
    }

    /**
     * Labels each line with the field's JSON key; type prints its lowercase wire string through
     * TypeEnum.toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ScooterMarket {\n");
        sb.append("    name: ");
        sb.append(formatField(this.name));
        sb.append("\n");
        sb.append("    type: ");
        sb.append(formatField(this.type));
        sb.append("\n");
        sb.append("    latitude: ");
        sb.append(formatField(this.latitude));
        sb.append("\n");
        sb.append("    longitude: ");
        sb.append(formatField(this.longitude));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Writes null as "null" and indents continuation lines of nested output by four spaces.
     */
    private String formatField(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
