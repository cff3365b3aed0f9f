/*
 * Gson model with one optional status field, read from the JSON key "status". The nested
 * StatusEnum has the single value "OK", and its adapter maps any other string to null. equals,
 * hashCode and toString depend only on that field.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class InlineResponse2008 {
   @SerializedName("status")
   private StatusEnum status = null;

   /**
    * Indents continuation lines by four spaces. A null value prints as "null".
    */
   private String toIndentedString(Object value) {
      return value == null ? "null" : value.toString().replace("\n", "\n    ");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         InlineResponse2008 response = (InlineResponse2008)other;
         return Objects.equals(this.status, response.status);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes the single field, consistent with equals.
      return Objects.hash(new Object[]{this.status});
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("class InlineResponse2008 {\n");
      builder.append("    status: ").append(this.toIndentedString(this.status)).append("\n");
      builder.append("}");
      return builder.toString();
   }

   /**
    * Makes Gson use Adapter for StatusEnum.
    */
   @JsonAdapter(com.fentetix.bolt.boltserver.model.InlineResponse2008.StatusEnum.Adapter.class)
   public static enum StatusEnum {
      OK("OK");

      private String value;

      private StatusEnum(String value) {
         this.value = value;
      }

      /**
       * Only the exact string "OK" matches. "ok", other text or null returns null.
       */
      public static InlineResponse2008.StatusEnum fromValue(String text) {
         InlineResponse2008.StatusEnum[] constants;
         int count = (constants = values()).length;

         for(int i = 0; i < count; ++i) {
            InlineResponse2008.StatusEnum candidate = constants[i];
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

      public static class Adapter extends TypeAdapter<InlineResponse2008.StatusEnum> {
         @Override
         public void write(JsonWriter writer, InlineResponse2008.StatusEnum status) throws IOException {
            // Writes "OK" for the only constant.
            writer.value(status.getValue());
         }

         @Override
         public InlineResponse2008.StatusEnum read(JsonReader reader) throws IOException {
            StringBuilder builder = new StringBuilder();
            // Resolved through fromValue, so any status other than "OK" deserializes to null.
            builder.append(reader.nextString());
            builder.append("");
            return InlineResponse2008.StatusEnum.fromValue(builder.toString());
         }
      }
   }
}
