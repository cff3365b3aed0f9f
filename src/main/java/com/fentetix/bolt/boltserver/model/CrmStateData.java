/*
 * Gson model with three optional fields, agent, curGeoId and lastQr, each read from the JSON key
 * of the same name and left null when the key is absent. equals and hashCode compare all three
 * fields, and toString prints them one per line. The nested AgentEnum converts agent strings to
 * constants through its own TypeAdapter, so an unknown agent string ends up as null.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class CrmStateData {
   @SerializedName("agent")
   private AgentEnum agent = null;
   @SerializedName("curGeoId")
   private Integer curGeoId = null;
   @SerializedName("lastQr")
   private String lastQr = null;
   /**
    * Indents continuation lines by four spaces so that a nested multi-line toString lines up under
    * its field label. A null value prints as the text "null".
    */
   private String toIndentedString(Object value) {
      return value == null ? "null" : value.toString().replace("\n", "\n    ");
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && CrmStateData.class == other.getClass()) {
         CrmStateData data = (CrmStateData)other;
         return Objects.equals(this.agent, data.agent) && Objects.equals(this.curGeoId, data.curGeoId) && Objects.equals(this.lastQr, data.lastQr);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes the same three fields that equals compares, so equal objects get equal hashes. Null
      // fields are allowed.
      return Objects.hash(new Object[]{this.agent, this.curGeoId, this.lastQr});
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("class CrmStateData {\n");
      builder.append("    agent: ").append(this.toIndentedString(this.agent)).append("\n");
      builder.append("    curGeoId: ").append(this.toIndentedString(this.curGeoId)).append("\n");
      builder.append("    lastQr: ").append(this.toIndentedString(this.lastQr)).append("\n");
      builder.append("}");
      return builder.toString();
   }

   /**
    * With this annotation Gson uses Adapter for AgentEnum wherever the enum appears.
    */
   @JsonAdapter(com.fentetix.bolt.boltserver.model.CrmStateData.AgentEnum.Adapter.class)
   public static enum AgentEnum {
      ANDROID("Android"),
      IOS("iOS");

      private String value;

      private AgentEnum(String value) {
         this.value = value;
      }

      /**
       * Searches the constants in order and compares the wire text exactly, case included. "iOS"
       * gives IOS, while "ios", null or any unknown text gives null.
       */
      public static CrmStateData.AgentEnum fromValue(String text) {
         CrmStateData.AgentEnum[] constants;
         int count = (constants = values()).length;

         for(int i = 0; i < count; ++i) {
            CrmStateData.AgentEnum candidate = constants[i];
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

      public static class Adapter extends TypeAdapter<CrmStateData.AgentEnum> {
         @Override
         public void write(JsonWriter writer, CrmStateData.AgentEnum agent) throws IOException {
            // Writes the wire string rather than the constant name, so IOS is written as "iOS".
            writer.value(agent.getValue());
         }

         @Override
         public CrmStateData.AgentEnum read(JsonReader reader) throws IOException {
            StringBuilder builder = new StringBuilder();
            // nextString reads the token as text and fromValue resolves it, so an unrecognised
            // value deserializes to null instead of failing.
            builder.append(reader.nextString());
            builder.append("");
            return CrmStateData.AgentEnum.fromValue(builder.toString());
         }
      }
   }
}
