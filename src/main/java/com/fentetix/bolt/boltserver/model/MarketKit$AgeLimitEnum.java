/*
 * Enum for an age-limit JSON string: "none", "18_up" or "21_up". It is a separate type from
 * MarketItem's age-limit enum with the same values. Its adapter writes the wire string and reads
 * through fromValue, returning null for unknown text.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(com.fentetix.bolt.boltserver.model.MarketKit$AgeLimitEnum.Adapter.class)
public enum MarketKit$AgeLimitEnum {
   NONE("none"),
   /**
    * The underscore prefix makes the name a legal Java identifier, since identifiers cannot start
    * with a digit.
    */
   _18_UP("18_up"),
   _21_UP("21_up");

   private String value;

   private MarketKit$AgeLimitEnum(String value) {
      this.value = value;
   }

   /**
    * Exact, case-sensitive match: "18_up" gives _18_UP, while "18_UP" or unknown text gives null.
    */
   public static MarketKit$AgeLimitEnum fromValue(String text) {
      MarketKit$AgeLimitEnum[] constants;
      int count = (constants = values()).length;

      for(int i = 0; i < count; ++i) {
         MarketKit$AgeLimitEnum candidate = constants[i];
         StringBuilder builder = new StringBuilder();
         builder.append(candidate.value);
         builder.append("");
         if(builder.toString().equals(text)) {
            return candidate;
         }
      }

      return null;
   }

   public String getValue() {
      return this.value;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.value);
      builder.append("");
      return builder.toString();
   }

   public static class Adapter extends TypeAdapter<MarketKit$AgeLimitEnum> {
      @Override
      public void write(JsonWriter writer, MarketKit$AgeLimitEnum ageLimit) throws IOException {
         // Writes the wire string rather than the constant name.
         writer.value(ageLimit.getValue());
      }

      @Override
      public MarketKit$AgeLimitEnum read(JsonReader reader) throws IOException {
         StringBuilder builder = new StringBuilder();
         // Resolved through fromValue, so an unmatched value becomes null.
         builder.append(reader.nextString());
         builder.append("");
         return MarketKit$AgeLimitEnum.fromValue(builder.toString());
      }
   }
}
