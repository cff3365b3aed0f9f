/*
 * Enum for six order-status JSON strings, each spelled the same as its constant name. Its Gson
 * adapter writes the wire string and reads text back through fromValue, so statuses it does not
 * list deserialize to null.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(com.fentetix.bolt.boltserver.model.MarketOrder$StatusEnum.Adapter.class)
public enum MarketOrder$StatusEnum {
   CREATED("CREATED"),
   RECEIVED("RECEIVED"),
   OUT_FOR_DELIVERY("OUT_FOR_DELIVERY"),
   DELIVERED("DELIVERED"),
   CANCELLED("CANCELLED"),
   PAYMENT_FAILED("PAYMENT_FAILED");

   private String value;

   private MarketOrder$StatusEnum(String value) {
      this.value = value;
   }

   /**
    * Exact, case-sensitive match: "PAYMENT_FAILED" gives PAYMENT_FAILED, while "delivered" or any
    * unlisted status gives null.
    */
   public static MarketOrder$StatusEnum fromValue(String text) {
      MarketOrder$StatusEnum[] constants;
      int count = (constants = values()).length;

      for(int i = 0; i < count; ++i) {
         MarketOrder$StatusEnum candidate = constants[i];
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

   public static class Adapter extends TypeAdapter<MarketOrder$StatusEnum> {
      @Override
      public void write(JsonWriter writer, MarketOrder$StatusEnum status) throws IOException {
         // Writes the wire string, which here is identical to the constant name.
         writer.value(status.getValue());
      }

      @Override
      public MarketOrder$StatusEnum read(JsonReader reader) throws IOException {
         StringBuilder builder = new StringBuilder();
         // Resolved through fromValue, so an unrecognised status becomes null and the parse
         // continues.
         builder.append(reader.nextString());
         builder.append("");
         return MarketOrder$StatusEnum.fromValue(builder.toString());
      }
   }
}
