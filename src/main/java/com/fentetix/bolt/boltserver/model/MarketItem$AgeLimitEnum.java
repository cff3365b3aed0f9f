/*
 * Enum for an age-limit JSON string: "none", "18_up" or "21_up". Its Gson adapter writes each
 * constant's wire string and reads text back through fromValue, which returns null for unmatched
 * input.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(com.fentetix.bolt.boltserver.model.MarketItem$AgeLimitEnum.Adapter.class)
public enum MarketItem$AgeLimitEnum {
   NONE("none"),
   /**
    * The leading underscore is needed because a Java identifier cannot start with a digit. The
    * wire string itself has no underscore prefix.
    */
   _18_UP("18_up"),
   _21_UP("21_up");

   private String value;

   private MarketItem$AgeLimitEnum(String value) {
      this.value = value;
   }

   /**
    * Exact match on the wire string: "21_up" gives _21_UP, while "21_UP", "_21_up" or unknown text
    * gives null.
    */
   public static MarketItem$AgeLimitEnum fromValue(String text) {
      MarketItem$AgeLimitEnum[] constants;
      int count = (constants = values()).length;

      for(int i = 0; i < count; ++i) {
         MarketItem$AgeLimitEnum candidate = constants[i];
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

   public static class Adapter extends TypeAdapter<MarketItem$AgeLimitEnum> {
      @Override
      public void write(JsonWriter writer, MarketItem$AgeLimitEnum ageLimit) throws IOException {
         // Writes the wire string, so _18_UP is written as "18_up".
         writer.value(ageLimit.getValue());
      }

      @Override
      public MarketItem$AgeLimitEnum read(JsonReader reader) throws IOException {
         StringBuilder builder = new StringBuilder();
         // Resolved through fromValue, so unknown age limits deserialize to null.
         builder.append(reader.nextString());
         builder.append("");
         return MarketItem$AgeLimitEnum.fromValue(builder.toString());
      }
   }
}
