/*
 * Holds a typed event message whose payload is a single integer percentage, with null-aware value
 * equality, hashing and text form over both fields. Data.Factory.fromMap builds that payload from
 * a loosely typed map. It reads the "percentage" entry through its toString, so an Integer 40 and
 * a String "40" both give Data(40). Callers that use the factory must allow for a null result as
 * well as a parse failure.
 */
package com.fentetix.bolt.domain.model.events;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Map;

public final class MessageEventDto {

    private final Data data;
    private final String type;

    public MessageEventDto(String type, Data data) {
        this.type = type;
        this.data = data;
    }

    public final Data getData() {
        return this.data;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MessageEventDto) {
                MessageEventDto messageEventDto = (MessageEventDto) other;
                if (Intrinsics.areEqual(this.type, messageEventDto.type) && Intrinsics.areEqual(this.data, messageEventDto.data)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String type = this.type;
        // Type hash times 31 plus data hash, with null counting as 0; for example, a null type and
        // Data(5) give 0 * 31 + 5 = 5.
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        Data data = this.data;
        return hashCode + (data != null ? data.hashCode() : 0);
    }

    public String toString() {
        return "MessageEventDto(type=" + this.type + ", data=" + this.data + ")";
    }

    public static final class Data {
        /**
         * A single stateless factory shared by all callers; it is built through the marker-taking
         * constructor with null.
         */
        public static final Factory Factory = new Factory(null);
        private final int percentage;

        public Data(int percentage) {
            this.percentage = percentage;
        }

        public final int getPercentage() {
            return this.percentage;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if ((other instanceof Data) && this.percentage == ((Data) other).percentage) {
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The percentage itself is the hash, so equal percentages always hash alike, as equals
            // requires.
            return this.percentage;
        }

        public String toString() {
            return "Data(percentage=" + this.percentage + ")";
        }

        public static final class Factory {
            private Factory() {
            }

            public Factory(DefaultConstructorMarker marker) {
                this();
            }

            // Returns null when the map has no non-blank "percentage" entry.
            public final Data fromMap(Map<String, ? extends Object> map) {
                String percentageText;
                // A null or empty map returns null without any lookup.
                if (map != null && !map.isEmpty()) {
                    Object percentage = map.get("percentage");
                    if (percentage == null) {
                        percentageText = null;
                    } else {
                        // Any value type is turned into text here, so a Double 40.0 becomes
                        // "40.0", which parseInt below rejects.
                        percentageText = percentage.toString();
                    }
                    if (percentageText != null && !StringsKt.isBlank(percentageText)) {
                        // isBlank only filters empty or all-whitespace text; text such as "abc" or
                        // " 40" reaches parseInt and throws NumberFormatException instead of
                        // returning null.
                        return new Data(Integer.parseInt(percentageText));
                    }
                    return null;
                }
                return null;
            }
        }
    }
}
