/*
 * Gson model holding a single optional action field read from the JSON key "action". The nested
 * ActionEnum lists five battery and charging commands whose wire strings equal their constant
 * names. Its adapter turns unknown strings into null, so getAction returns null both when the key
 * is missing and when the value is unrecognised. equals, hashCode and toString all depend only on
 * that field.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class InlineResponse2001 {
   @SerializedName("action")
   private ActionEnum action = null;

   /**
    * Indents continuation lines by four spaces. A null value prints as "null".
    */
   private String toIndentedString(Object value) {
      return value == null ? "null" : value.toString().replace("\n", "\n    ");
   }

   public ActionEnum getAction() {
      return this.action;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && InlineResponse2001.class == other.getClass()) {
         InlineResponse2001 response = (InlineResponse2001)other;
         return Objects.equals(this.action, response.action);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes the single field, consistent with equals.
      return Objects.hash(new Object[]{this.action});
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("class InlineResponse2001 {\n");
      builder.append("    action: ").append(this.toIndentedString(this.action)).append("\n");
      builder.append("}");
      return builder.toString();
   }

   /**
    * Makes Gson read and write ActionEnum through Adapter.
    */
   @JsonAdapter(com.fentetix.bolt.boltserver.model.InlineResponse2001.ActionEnum.Adapter.class)
   public static enum ActionEnum {
      START_CHARGING("START_CHARGING"),
      STOP_CHARGING("STOP_CHARGING"),
      MOVE_TO_MAINTENANCE("MOVE_TO_MAINTENANCE"),
      UNLOCK_BATTERY("UNLOCK_BATTERY"),
      LOCK_BATTERY("LOCK_BATTERY");

      private String value;

      private ActionEnum(String value) {
         this.value = value;
      }

      /**
       * Exact, case-sensitive match: "STOP_CHARGING" gives STOP_CHARGING, while "stop_charging" or
       * unknown text gives null.
       */
      public static InlineResponse2001.ActionEnum fromValue(String text) {
         InlineResponse2001.ActionEnum[] constants;
         int count = (constants = values()).length;

         for(int i = 0; i < count; ++i) {
            InlineResponse2001.ActionEnum candidate = constants[i];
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

      public static class Adapter extends TypeAdapter<InlineResponse2001.ActionEnum> {
         @Override
         public void write(JsonWriter writer, InlineResponse2001.ActionEnum action) throws IOException {
            // The wire string equals the constant name, for example "LOCK_BATTERY".
            writer.value(action.getValue());
         }

         @Override
         public InlineResponse2001.ActionEnum read(JsonReader reader) throws IOException {
            StringBuilder builder = new StringBuilder();
            // Resolved through fromValue, so an unknown action reads as null rather than failing
            // the parse.
            builder.append(reader.nextString());
            builder.append("");
            return InlineResponse2001.ActionEnum.fromValue(builder.toString());
         }
      }
   }
}
