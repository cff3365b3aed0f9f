/*
 * Maps a ScooterMarket into a DeviceMarket. The type enum is converted by constant name, missing
 * coordinates default to 0.0 and a missing name defaults to "".
 */
package app.mapping;

import com.fentetix.bolt.boltserver.model.ScooterMarket;
import com.fentetix.bolt.domain.enums.DomainDeviceMarketType;
import com.fentetix.bolt.domain.model.market.DeviceMarket;

import kotlin.jvm.internal.Intrinsics;

public final class MarketMapperKt {
    public static final DeviceMarket toMarket(ScooterMarket scooterMarket) {
        Intrinsics.checkNotNullParameter(scooterMarket, "$this$toDto");
        String name = scooterMarket.getName();
        if (name == null) {
            name = "";
        }
        ScooterMarket.TypeEnum type = scooterMarket.getType();
        // The type is required, and a null type throws here.
        Intrinsics.checkNotNullExpressionValue(type, "type");
        // The lookup matches by name, so each ScooterMarket.TypeEnum constant needs a
        // DomainDeviceMarketType constant spelled the same. Otherwise valueOf throws
        // IllegalArgumentException.
        DomainDeviceMarketType valueOf = DomainDeviceMarketType.valueOf(type.name());
        Double latitude = scooterMarket.getLatitude();
        double d = 0.0d;
        // Latitude and longitude fall back to 0.0 independently of each other.
        double doubleValue = latitude != null ? latitude.doubleValue() : 0.0d;
        Double longitude = scooterMarket.getLongitude();
        if (longitude != null) {
            d = longitude.doubleValue();
        }
        return new DeviceMarket(name, valueOf, doubleValue, d);
    }
}
