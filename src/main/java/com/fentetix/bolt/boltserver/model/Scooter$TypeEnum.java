/*
 * Maps each scooter type constant to the string used for it in JSON, and lets Gson convert between
 * the two through the nested Adapter, which writes getValue and reads through fromValue.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Routes every Gson read and write of this enum through Adapter rather than Gson's built-in enum
 * handling.
 */
@JsonAdapter(Scooter$TypeEnum.Adapter.class)
public enum Scooter$TypeEnum {
    ORIGINAL("ORIGINAL"),
    ONE("ONE"),
    CHARIOT("CHARIOT"),
    BOLT_BIKE("BOLT_BIKE"),
    BOLT2("BOLT2"),
    BOLT_CRUISER("BOLT_CRUISER"),
    GOTCHA_CRUISER("GOTCHA_CRUISER"),
    GOTCHA_CLASSIC("GOTCHA_CLASSIC"),
    GOTCHA_BIKE("GOTCHA_BIKE"),
    GOTCHA_SCOOTER("GOTCHA_SCOOTER");
    
    private String value;

    /**
     * Scans values() in declaration order for an exact, case-sensitive match on value; "ONE"
     * returns ONE, while "one", null or any unknown text returns null.
     */
    public static Scooter$TypeEnum fromValue(String text) {
        Scooter$TypeEnum[] constants = values();
        int count = constants.length;
        for (int index = 0; index < count; index++) {
            Scooter$TypeEnum constant = constants[index];
            if (String.valueOf(constant.value).equals(text)) {
                return constant;
            }
        }
        return null;
    }

    private Scooter$TypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String toString() {
        return String.valueOf(this.value);
    }

    public static class Adapter extends TypeAdapter<Scooter$TypeEnum> {
        public void write(JsonWriter jsonWriter, Scooter$TypeEnum enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        public Scooter$TypeEnum read(JsonReader jsonReader) throws IOException {
            return Scooter$TypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
        }
    }
}
