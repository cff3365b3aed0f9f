/*
 * Holds a snapshot of one scooter's recent state read from JSON: its last known, parked and
 * deployed locations, the last action with its location and user, the last rental's start, end and
 * minutes, the ride count and a parking photo. Gson fills the private fields by reflection under
 * the JSON keys in @SerializedName, and the class offers only getters, so a field absent from the
 * JSON stays null. LastActionEnum and its Adapter turn the lastAction string into a constant,
 * while equals, hashCode and toString all cover the same thirteen fields.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class ScooterInfo {
    /**
     * The JSON key is "qr", not the field name; renaming the field is harmless, but changing this
     * key stops the value being read.
     */
    @SerializedName("qr")
    private String qrCode = null;
    @SerializedName("lastParkingLocation")
    private Location2 lastParkingLocation = null;
    @SerializedName("lastDeployedLocation")
    private Location2 lastDeployedLocation = null;
    @SerializedName("lastDeployedUser")
    private User lastDeployedUser = null;
    @SerializedName("lastLocation")
    private Location2 lastLocation = null;
    @SerializedName("lastAction")
    private LastActionEnum lastAction = null;
    @SerializedName("lastActionLocation")
    private Location2 lastActionLocation = null;
    @SerializedName("lastActionUser")
    private User lastActionUser = null;
    /**
     * Typed with the ThreeTen backport's OffsetDateTime, which Gson has no built-in adapter for,
     * so the Gson instance that reads this class needs one registered for this type.
     */
    @SerializedName("lastRentalStartDatetime")
    private OffsetDateTime lastRentalStartDatetime = null;
    @SerializedName("lastRentalEndDatetime")
    private OffsetDateTime lastRentalEndDatetime = null;
    /**
     * Integer rather than int, so a missing value stays null instead of becoming 0; callers
     * unboxing it must check for null first.
     */
    @SerializedName("lastRentalMinutes")
    private Integer lastRentalMinutes = null;
    @SerializedName("scooterTotalRides")
    private Integer scooterTotalRides = null;
    @SerializedName("lastParkingPhoto")
    private String lastParkingPhoto = null;

    /**
     * Wire strings here equal the constant names, and Adapter maps any string that matches no
     * constant to null, so a null lastAction means either absent or unrecognized.
     */
    @JsonAdapter(LastActionEnum.Adapter.class)
    public enum LastActionEnum {
        DEPLOYED("DEPLOYED"),
        PICKED_UP("PICKED_UP"),
        RIDE_ENDED("RIDE_ENDED"),
        RIDE_STARTED("RIDE_STARTED"),
        BATTERY_LOCKED("BATTERY_LOCKED"),
        BATTERY_UNLOCKED("BATTERY_UNLOCKED");
        
        private String value;

        /**
         * Linear, case-sensitive search over the six constants; "RIDE_ENDED" gives RIDE_ENDED and
         * "ride_ended" gives null.
         */
        public static LastActionEnum fromValue(String text) {
            LastActionEnum[] constants = values();
            int count = constants.length;
            for (int index = 0; index < count; index++) {
                LastActionEnum constant = constants[index];
                if (String.valueOf(constant.value).equals(text)) {
                    return constant;
                }
            }
            return null;
        }

        private LastActionEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<LastActionEnum> {
            public void write(JsonWriter jsonWriter, LastActionEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            public LastActionEnum read(JsonReader jsonReader) throws IOException {
                return LastActionEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public Location2 getLastParkingLocation() {
        return this.lastParkingLocation;
    }

    public Location2 getLastDeployedLocation() {
        return this.lastDeployedLocation;
    }

    public User getLastDeployedUser() {
        return this.lastDeployedUser;
    }

    public Location2 getLastLocation() {
        return this.lastLocation;
    }

    public LastActionEnum getLastAction() {
        return this.lastAction;
    }

    public Location2 getLastActionLocation() {
        return this.lastActionLocation;
    }

    public User getLastActionUser() {
        return this.lastActionUser;
    }

    public OffsetDateTime getLastRentalStartDatetime() {
        return this.lastRentalStartDatetime;
    }

    public OffsetDateTime getLastRentalEndDatetime() {
        return this.lastRentalEndDatetime;
    }

    public Integer getLastRentalMinutes() {
        return this.lastRentalMinutes;
    }

    public Integer getScooterTotalRides() {
        return this.scooterTotalRides;
    }

    public String getLastParkingPhoto() {
        return this.lastParkingPhoto;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a ScooterInfo;
     * fields compare with Objects.equals, so two nulls match, and nested Location2 and User values
     * rely on their own equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScooterInfo scooterInfo = (ScooterInfo) o;
        if (Objects.equals(this.qrCode, scooterInfo.qrCode) && Objects.equals(this.lastParkingLocation, scooterInfo.lastParkingLocation) && Objects.equals(this.lastDeployedLocation, scooterInfo.lastDeployedLocation) && Objects.equals(this.lastDeployedUser, scooterInfo.lastDeployedUser) && Objects.equals(this.lastLocation, scooterInfo.lastLocation) && Objects.equals(this.lastAction, scooterInfo.lastAction) && Objects.equals(this.lastActionLocation, scooterInfo.lastActionLocation) && Objects.equals(this.lastActionUser, scooterInfo.lastActionUser) && Objects.equals(this.lastRentalStartDatetime, scooterInfo.lastRentalStartDatetime) && Objects.equals(this.lastRentalEndDatetime, scooterInfo.lastRentalEndDatetime) && Objects.equals(this.lastRentalMinutes, scooterInfo.lastRentalMinutes) && Objects.equals(this.scooterTotalRides, scooterInfo.scooterTotalRides) && Objects.equals(this.lastParkingPhoto, scooterInfo.lastParkingPhoto)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same thirteen fields that equals compares; adding a field to one method
        // without the other breaks the rule that equal objects share a hash.
        return Objects.hash(new Object[]{this.qrCode, this.lastParkingLocation, this.lastDeployedLocation, this.lastDeployedUser, this.lastLocation, this.lastAction, this.lastActionLocation, this.lastActionUser, this.lastRentalStartDatetime, this.lastRentalEndDatetime, this.lastRentalMinutes, this.scooterTotalRides, this.lastParkingPhoto});
    }

    /**
     * Builds a multi-line dump labelled with the JSON keys ("qr" rather than qrCode), one field
     * per line, with nested objects indented through formatField.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ScooterInfo {\n");
        sb.append("    qr: ");
        sb.append(formatField(this.qrCode));
        sb.append("\n");
        sb.append("    lastParkingLocation: ");
        sb.append(formatField(this.lastParkingLocation));
        sb.append("\n");
        sb.append("    lastDeployedLocation: ");
        sb.append(formatField(this.lastDeployedLocation));
        sb.append("\n");
        sb.append("    lastDeployedUser: ");
        sb.append(formatField(this.lastDeployedUser));
        sb.append("\n");
        sb.append("    lastLocation: ");
        sb.append(formatField(this.lastLocation));
        sb.append("\n");
        sb.append("    lastAction: ");
        // The enum's toString returns its wire string, so lastAction prints as, say, PICKED_UP,
        // the way it appears in JSON.
        sb.append(formatField(this.lastAction));
        sb.append("\n");
        sb.append("    lastActionLocation: ");
        sb.append(formatField(this.lastActionLocation));
        sb.append("\n");
        sb.append("    lastActionUser: ");
        sb.append(formatField(this.lastActionUser));
        sb.append("\n");
        sb.append("    lastRentalStartDatetime: ");
        sb.append(formatField(this.lastRentalStartDatetime));
        sb.append("\n");
        sb.append("    lastRentalEndDatetime: ");
        sb.append(formatField(this.lastRentalEndDatetime));
        sb.append("\n");
        sb.append("    lastRentalMinutes: ");
        sb.append(formatField(this.lastRentalMinutes));
        sb.append("\n");
        sb.append("    scooterTotalRides: ");
        sb.append(formatField(this.scooterTotalRides));
        sb.append("\n");
        sb.append("    lastParkingPhoto: ");
        sb.append(formatField(this.lastParkingPhoto));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Prints null as the text "null" and shifts every line after the first of a nested value right
     * by four spaces by replacing each newline with a newline plus four spaces: "class X {\n    a:
     * 1\n}" becomes "class X {\n        a: 1\n    }", so the nested block sits inside its parent.
     */
    private String formatField(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
