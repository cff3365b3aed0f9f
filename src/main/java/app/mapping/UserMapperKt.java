/*
 * Converts a server User into a UserDto and expands its string attribute map into a
 * UserAttributesDto via parseUser. At the top level, strings default to "" and the id defaults to
 * 0. Inside the attributes, flags read with getBooleanOrDefault default to false, referralCode and
 * legalDocsVersion default to "", rides defaults to 0, and the remaining keys stay nullable.
 */
package app.mapping;

import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.user.UserAttributesDto;

import app.util.MapUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class UserMapperKt {
    private static final UserAttributesDto parseUser(Map<String, String> map) {
        String str = MapUtils.getString(map, "referralCode");
        if (str == null) {
            str = "";
        }
        // rides is read as a nullable Integer and becomes 0 whenever getIntegerOrNull returns
        // null.
        Integer rides = MapUtils.getIntegerOrNull(map, "rides");
        String legalDocsVersion = MapUtils.getString(map, "legalDocsVersion");
        if (legalDocsVersion == null) {
            legalDocsVersion = "";
        }
        // The arguments must follow the UserAttributesDto constructor order exactly. Many
        // neighbouring arguments share the same String or boolean type, so a swap would still
        // compile. isGotchaMigrationCompleted uses getBooleanOrNull, which keeps unknown distinct
        // from false, and curGeoId and ridesCountSafetyQuizPassedLastTime stay nullable Integers.
        return new UserAttributesDto(str, MapUtils.getBooleanOrDefault(map, "hasRide", false), MapUtils.getBooleanOrDefault(map, "hasPhoneVerified", false), MapUtils.getBooleanOrDefault(map, "hasEmail", false), MapUtils.getString(map, "depositAmount"), MapUtils.getBooleanOrDefault(map, "hasAgeVerified", false), MapUtils.getBooleanOrDefault(map, "isTruck", false), MapUtils.getBooleanOrDefault(map, "isGM", false), rides != null ? rides.intValue() : 0, MapUtils.getString(map, "rideQr"), MapUtils.getString(map, "rideStart"), MapUtils.getString(map, "rideEnd"), MapUtils.getString(map, "rideVehicleType"), MapUtils.getString(map, "currentRiders"), MapUtils.getString(map, "frequentRiders"), MapUtils.getIntegerOrNull(map, "curGeoId"), MapUtils.getString(map, "seenMessages"), MapUtils.getString(map, "navigationApp"), MapUtils.getString(map, "autoPause"), MapUtils.getBooleanOrDefault(map, "hasRatedApp", false), legalDocsVersion, MapUtils.getString(map, "disableThrottle"), MapUtils.getBooleanOrNull(map, "isGotchaMigrationCompleted"), MapUtils.getIntegerOrNull(map, "ridesCountSafetyQuizPassedLastTime"));
    }

    public static final UserDto toUserDto(User user) {
        Intrinsics.checkNotNullParameter(user, "$this$toDto");
        int intValue = user.getId() != null ? user.getId().intValue() : 0;
        String name = user.getName();
        if (name == null) {
            name = "";
        }
        String email = user.getEmail();
        if (email == null) {
            email = "";
        }
        // The attribute map is passed to parseUser without a null check.
        UserAttributesDto parseUser = parseUser(user.getAttributes());
        String phoneNumber = user.getPhone();
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        return new UserDto(intValue, name, email, parseUser, phoneNumber);
    }
}
