/*
 * Builds a ServerDto from a Server and the running AppType. toServerDto keeps the id, using 0 when
 * it is null, and hands the server's attribute map to buildServerUrls. buildServerUrls picks two
 * per-app fallback URLs through the AppTypeSwitchMapping tables, then reads each config key from
 * the map with MapUtils, using those fallbacks or fixed defaults when a key is missing. An AppType
 * other than Bolt, Gotcha or BoltKey throws NoWhenBranchMatchedException.
 */
package app.mapping;

import com.fentetix.bolt.boltserver.model.Server;
import com.fentetix.bolt.domain.enums.AppType;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.config.ServerAttributes;

import app.util.MapUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ServerDtoMapperKt {
    private static final ServerAttributes buildServerUrls(Map<String, String> map, AppType appType) {
        String str;
        String str2;
        // The first table chooses the fallback for androidMinAppVersionUrl: values 1, 2 and 3 each
        // pick one page, and 0 (an unlisted type) throws.
        int i = AppTypeSwitchMapping.$EnumSwitchMapping$0[appType.ordinal()];
        if (i == 1) {
            str = "https://blog.ridefleet.example/?page_id=846";
        } else if (i == 2) {
            str = "https://blog.ridefleet.example/?page_id=947";
        } else if (i == 3) {
            str = "https://blog.ridefleet.example/?page_id=923";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The second table chooses the fallback store link for androidForceUpdateUrl in the same
        // way.
        int i2 = AppTypeSwitchMapping.$EnumSwitchMapping$1[appType.ordinal()];
        if (i2 == 1) {
            str2 = "https://play.google.com/store/apps/details?id=com.ridefleet.scooter";
        } else if (i2 == 2) {
            str2 = "https://play.google.com/store/apps/details?id=com.cityride.cityridescooters";
        } else if (i2 == 3) {
            str2 = "https://play.google.com/store/apps/details?id=com.ridefleet.scooterkey";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // legalDocsVersion becomes "" when absent, while the other plain getString keys stay
        // nullable.
        String legalDocsVersion = MapUtils.getString(map, "legalDocsVersion");
        if (legalDocsVersion == null) {
            legalDocsVersion = "";
        }
        // The argument order must match the ServerAttributes constructor. The OrDefault keys fall
        // back as follows: stripeurl and tracapi to fixed API URLs, the two Android URLs to the
        // per-app values chosen above, isCorporate to false and remoteLoggingEnabled to true.
        // Remote logging is therefore on unless the server turns it off.
        return new ServerAttributes(MapUtils.getStringOrDefault(map, "stripeurl", "https://api.ridefleet.example/api"), MapUtils.getStringOrDefault(map, "tracapi", "https://www.scooter.example/gps/api"), MapUtils.getString(map, "stripepk"), MapUtils.getString(map, "stripepklive"), legalDocsVersion, MapUtils.getStringOrDefault(map, "androidMinAppVersionUrl", str), MapUtils.getString(map, "privacyPolicyAndTermsURL"), MapUtils.getString(map, "rentalAgreementURL"), MapUtils.getString(map, "chargerAgreementURL"), MapUtils.getStringOrDefault(map, "androidForceUpdateUrl", str2), MapUtils.getString(map, "androidForceUpdateTitle"), MapUtils.getString(map, "androidForceUpdateMessage"), MapUtils.getString(map, "androidForceUpdateButtonText"), MapUtils.getBooleanOrDefault(map, "isCorporate", false), MapUtils.getBooleanOrDefault(map, "remoteLoggingEnabled", true));
    }

    public static final ServerDto toServerDto(Server server, AppType appType) {
        Intrinsics.checkNotNullParameter(server, "$this$toDto");
        Intrinsics.checkNotNullParameter(appType, "appType");
        // The attribute map goes to buildServerUrls without a null check.
        return new ServerDto(server.getId() != null ? server.getId().intValue() : 0, buildServerUrls(server.getAttributes(), appType));
    }
}
