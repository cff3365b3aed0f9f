/*
 * Single-constant enum for the JSON string "customer". Its Gson adapter writes the constant's wire
 * string and reads text back through fromValue, which returns null for anything other than an
 * exact match.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(com.fentetix.bolt.boltserver.model.EphemeralKeyAssociatedObjects$TypeEnum.Adapter.class)
public enum EphemeralKeyAssociatedObjects$TypeEnum {
   CUSTOMER("customer");

   private String value;

   private EphemeralKeyAssociatedObjects$TypeEnum(String value) {
      this.value = value;
   }

   /**
    * Only the exact string "customer" returns CUSTOMER. "Customer", other text or null returns
    * null.
    */
   public static EphemeralKeyAssociatedObjects$TypeEnum fromValue(String text) {
      EphemeralKeyAssociatedObjects$TypeEnum[] constants;
      int count = (constants = values()).length;

      for(int i = 0; i < count; ++i) {
         EphemeralKeyAssociatedObjects$TypeEnum candidate = constants[i];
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

   public static class Adapter extends TypeAdapter<EphemeralKeyAssociatedObjects$TypeEnum> {
      @Override
      public void write(JsonWriter writer, EphemeralKeyAssociatedObjects$TypeEnum type) throws IOException {
         // Writes the lowercase wire string "customer", not the constant name.
         writer.value(type.getValue());
      }

      @Override
      public EphemeralKeyAssociatedObjects$TypeEnum read(JsonReader reader) throws IOException {
         StringBuilder builder = new StringBuilder();
         // Resolved through fromValue, so unknown type strings deserialize to null.
         builder.append(reader.nextString());
         builder.append("");
         return EphemeralKeyAssociatedObjects$TypeEnum.fromValue(builder.toString());
      }
   }
}
