/*
 * Gson model for Intercom settings: appId, apiKey and os, each read from the JSON key of the same
 * name and exposed through read-only getters. There are no setters, so the values come from
 * parsing. equals and hashCode cover all three fields, and toString prints them one per line. The
 * nested OsEnum maps "Android" and "iOS" to constants through its own TypeAdapter.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class CrmStateIntercomConfiguration {
   @SerializedName("appId")
   private String appId = null;
   @SerializedName("apiKey")
   private String apiKey = null;
   @SerializedName("os")
   private OsEnum os = null;
   /**
    * Indents continuation lines by four spaces so nested multi-line values line up. A null value
    * prints as the text "null".
    */
   private String toIndentedString(Object value) {
      return value == null ? "null" : value.toString().replace("\n", "\n    ");
   }

   public String getApiKey() {
      return this.apiKey;
   }

   public String getAppId() {
      return this.appId;
   }

   /**
    * Returns null when the JSON had no "os" key or held a string that OsEnum does not know.
    */
   public CrmStateIntercomConfiguration.OsEnum getOS() {
      return this.os;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && CrmStateIntercomConfiguration.class == other.getClass()) {
         CrmStateIntercomConfiguration configuration = (CrmStateIntercomConfiguration)other;
         return Objects.equals(this.appId, configuration.appId) && Objects.equals(this.apiKey, configuration.apiKey) && Objects.equals(this.os, configuration.os);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes the same fields that equals compares, so equal objects get equal hashes.
      return Objects.hash(new Object[]{this.appId, this.apiKey, this.os});
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("class CrmStateIntercomConfiguration {\n");
      builder.append("    appId: ").append(this.toIndentedString(this.appId)).append("\n");
      builder.append("    apiKey: ").append(this.toIndentedString(this.apiKey)).append("\n");
      builder.append("    os: ").append(this.toIndentedString(this.os)).append("\n");
      builder.append("}");
      return builder.toString();
   }

   /**
    * Makes Gson use Adapter for OsEnum in every field of that type.
    */
   @JsonAdapter(com.fentetix.bolt.boltserver.model.CrmStateIntercomConfiguration.OsEnum.Adapter.class)
   public static enum OsEnum {
      ANDROID("Android"),
      IOS("iOS");

      private String value;

      private OsEnum(String value) {
         this.value = value;
      }

      /**
       * Exact, case-sensitive match on the wire text: "Android" gives ANDROID, while "android" or
       * unknown text gives null.
       */
      public static CrmStateIntercomConfiguration.OsEnum fromValue(String text) {
         CrmStateIntercomConfiguration.OsEnum[] constants;
         int count = (constants = values()).length;

         for(int i = 0; i < count; ++i) {
            CrmStateIntercomConfiguration.OsEnum candidate = constants[i];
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

      public static class Adapter extends TypeAdapter<CrmStateIntercomConfiguration.OsEnum> {
         @Override
         public void write(JsonWriter writer, CrmStateIntercomConfiguration.OsEnum os) throws IOException {
            // Writes the wire string, so ANDROID is written as "Android".
            writer.value(os.getValue());
         }

         @Override
         public CrmStateIntercomConfiguration.OsEnum read(JsonReader reader) throws IOException {
            StringBuilder builder = new StringBuilder();
            // Resolves the text through fromValue, so an unknown OS string reads as null rather
            // than raising an error.
            builder.append(reader.nextString());
            builder.append("");
            return CrmStateIntercomConfiguration.OsEnum.fromValue(builder.toString());
         }
      }
   }
}
