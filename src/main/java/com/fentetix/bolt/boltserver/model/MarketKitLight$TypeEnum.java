/*
 * Enum for a kit-type JSON string: "standard", "standard_customizable" or "custom". It is a
 * separate type from MarketKit's type enum with the same values. Its adapter writes the wire
 * string and reads through fromValue, returning null for unmatched input.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(com.fentetix.bolt.boltserver.model.MarketKitLight$TypeEnum.Adapter.class)
public enum MarketKitLight$TypeEnum {
   STANDARD("standard"),
   STANDARD_CUSTOMIZABLE("standard_customizable"),
   CUSTOM("custom");

   private String value;

   private MarketKitLight$TypeEnum(String value) {
      this.value = value;
   }

   /**
    * Exact, case-sensitive match: "custom" gives CUSTOM, while "Custom", null or other text gives
    * null.
    */
   public static MarketKitLight$TypeEnum fromValue(String text) {
      MarketKitLight$TypeEnum[] constants;
      int count = (constants = values()).length;

      for(int i = 0; i < count; ++i) {
         MarketKitLight$TypeEnum candidate = constants[i];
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

   public static class Adapter extends TypeAdapter<MarketKitLight$TypeEnum> {
      @Override
      public void write(JsonWriter writer, MarketKitLight$TypeEnum type) throws IOException {
         // Writes the lowercase wire string instead of the constant name.
         writer.value(type.getValue());
      }

      @Override
      public MarketKitLight$TypeEnum read(JsonReader reader) throws IOException {
         StringBuilder builder = new StringBuilder();
         // Resolved through fromValue, so an unknown type reads as null instead of raising an
         // error.
         builder.append(reader.nextString());
         builder.append("");
         return MarketKitLight$TypeEnum.fromValue(builder.toString());
      }
   }
}
