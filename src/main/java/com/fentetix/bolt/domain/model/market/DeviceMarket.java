/*
 * Holds a named market of one DomainDeviceMarketType at a single latitude/longitude point, fixed
 * at construction and compared by value.
 */
package com.fentetix.bolt.domain.model.market;

import com.fentetix.bolt.domain.enums.DomainDeviceMarketType;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DeviceMarket implements Serializable {
  private final double latitude;
  private final double longitude;
  private final String name;
  private final DomainDeviceMarketType type;

  /**
   * name and type must be non-null. latitude and longitude are taken as given, with no range
   * check.
   */
  public DeviceMarket(String name, DomainDeviceMarketType type, double latitude, double longitude) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(type, "type");
    this.name = name;
    this.type = type;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public final double getLatitude() {
    return this.latitude;
  }

  public final double getLongitude() {
    return this.longitude;
  }

  public final String getName() {
    return this.name;
  }

  public final DomainDeviceMarketType getType() {
    return this.type;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Unlike ==, Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which
    // matches the bit-based hash below.
    if ((obj instanceof DeviceMarket)
        && Intrinsics.areEqual(this.name, ((DeviceMarket) obj).name)
        && Intrinsics.areEqual(this.type, ((DeviceMarket) obj).type)
        && Double.compare(this.latitude, ((DeviceMarket) obj).latitude) == 0
        && Double.compare(this.longitude, ((DeviceMarket) obj).longitude) == 0) {
      return true;
    }
    return false;
  }

  public int hashCode() {
    String name = this.name;
    int result =
        (name != null ? name.hashCode() : 0)
            * 31;
    DomainDeviceMarketType type = this.type;
    result =
        (result + (type != null ? type.hashCode() : 0))
            * 31;
    // Folds the 64-bit pattern into an int by XOR of its high and low halves, the same way
    // Double.hashCode does.
    long latitudeBits =
        Double.doubleToLongBits(this.latitude);
    result =
        (result
            + ((int) (latitudeBits ^ (latitudeBits >>> 32))))
            * 31;
    long longitudeBits =
        Double.doubleToLongBits(this.longitude);
    // Longitude is added last without a multiply by 31, which ends the fold.
    return
        ((int) (longitudeBits ^ (longitudeBits >>> 32)))
            + result;
  }

  public String toString() {
    return "DeviceMarketDto(name="
        + this.name
        + ", type="
        + this.type
        + ", latitude="
        + this.latitude
        + ", longitude="
        + this.longitude
        + ")";
  }
}
