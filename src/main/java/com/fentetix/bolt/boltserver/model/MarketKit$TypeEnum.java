/*
 * Enum for a kit-type JSON string: "standard", "standard_customizable" or "custom". Its Gson
 * adapter writes each constant's lowercase wire string and reads text back through fromValue,
 * which yields null for unmatched input.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(com.fentetix.bolt.boltserver.model.MarketKit$TypeEnum.Adapter.class)
public enum MarketKit$TypeEnum {
   STANDARD("standard"),
   STANDARD_CUSTOMIZABLE("standard_customizable"),
   CUSTOM("custom");

   private String value;

   private MarketKit$TypeEnum(String value) {
      this.value = value;
   }

   /**
    * Exact match: "standard_customizable" gives STANDARD_CUSTOMIZABLE, while "STANDARD" or unknown
    * text gives null. A prefix such as "standard" never matches the longer constant.
    */
   public static MarketKit$TypeEnum fromValue(String text) {
      MarketKit$TypeEnum[] constants;
      int count = (constants = values()).length;

      for(int i = 0; i < count; ++i) {
         MarketKit$TypeEnum candidate = constants[i];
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

   public static class Adapter extends TypeAdapter<MarketKit$TypeEnum> {
      @Override
      public void write(JsonWriter writer, MarketKit$TypeEnum type) throws IOException {
         // Writes the lowercase wire string, for example CUSTOM is written as "custom".
         writer.value(type.getValue());
      }

      @Override
      public MarketKit$TypeEnum read(JsonReader reader) throws IOException {
         StringBuilder builder = new StringBuilder();
         // Resolved through fromValue, so unknown kit types deserialize to null.
         builder.append(reader.nextString());
         builder.append("");
         return MarketKit$TypeEnum.fromValue(builder.toString());
      }
   }
}
