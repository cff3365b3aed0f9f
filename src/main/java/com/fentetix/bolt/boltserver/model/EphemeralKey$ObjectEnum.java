/*
 * Single-constant enum for the JSON string "ephemeral_key". Its Gson adapter writes the constant's
 * wire string and reads text back through fromValue, so any other text parses to null.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(com.fentetix.bolt.boltserver.model.EphemeralKey$ObjectEnum.Adapter.class)
public enum EphemeralKey$ObjectEnum {
   EPHEMERAL_KEY("ephemeral_key");

   private String value;

   private EphemeralKey$ObjectEnum(String value) {
      this.value = value;
   }

   /**
    * Only the exact string "ephemeral_key" matches. Other input, including a difference in case or
    * null, returns null.
    */
   public static EphemeralKey$ObjectEnum fromValue(String text) {
      EphemeralKey$ObjectEnum[] constants;
      int count = (constants = values()).length;

      for(int i = 0; i < count; ++i) {
         EphemeralKey$ObjectEnum candidate = constants[i];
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

   public static class Adapter extends TypeAdapter<EphemeralKey$ObjectEnum> {
      @Override
      public void write(JsonWriter writer, EphemeralKey$ObjectEnum object) throws IOException {
         // Writes "ephemeral_key" for EPHEMERAL_KEY.
         writer.value(object.getValue());
      }

      @Override
      public EphemeralKey$ObjectEnum read(JsonReader reader) throws IOException {
         StringBuilder builder = new StringBuilder();
         // The token is read as a string and resolved through fromValue, so a mismatch yields null
         // instead of an exception.
         builder.append(reader.nextString());
         builder.append("");
         return EphemeralKey$ObjectEnum.fromValue(builder.toString());
      }
   }
}
