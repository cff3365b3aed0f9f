/*
 * Persists app-wide session and configuration values in the private preferences file SPREF_BOLT
 * and implements the app state interface. Scalars go straight to SharedPreferences. Objects and
 * collections are turned into JSON with a Gson instance that ApiManager supplies lazily, and are
 * parsed back on every read. No in-memory copy is kept, so each getter reflects the latest write.
 * Reads that meet malformed JSON log the error through Timber and return null instead of throwing.
 * Writes use apply(), which updates the in-memory preferences at once and writes to disk
 * asynchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fentetix.bolt.domain.enums.Threshold;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.SafetyPage;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import app.domain.extensions.GeofenceDtoKt;
import app.domain.extensions.UserDtoKt;
import bolt.state.BoltState;
import app.network2.ApiManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppConfigPrefs implements BoltState {
    public static final Companion companion = new Companion(null);
    private final Lazy lazyGson;
    private final SharedPreferences prefs;

    public AppConfigPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.lazyGson = LazyKt.lazy(GsonProvider.INSTANCE);
        SharedPreferences sharedPreferences = context.getSharedPreferences("SPREF_BOLT", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026LT, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    /**
     * Every JSON read and write goes through here, so the first such call triggers
     * GsonProvider.invoke.
     */
    private final Gson getGson() {
        return (Gson) this.lazyGson.getValue();
    }

    /**
     * A missing key yields the empty default, which Gson parses to null, so an unset geofence
     * comes back null rather than throwing. A geofence saved as null was stored as the JSON text
     * null and also reads back as null.
     */
    private final GeofenceDto readAreaGeofence() {
        GeofenceDto geofenceDto = null;
        try {
            geofenceDto = (GeofenceDto) getGson().fromJson(this.prefs.getString("SPREF_AREA_GEOFENCE_DTO_MM", ""), GeofenceDto.class);
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e, "areaGeofenceDto");
        }
        return geofenceDto;
    }

    /**
     * Same read pattern as readAreaGeofence, but under the city key. Only JsonSyntaxException is
     * caught, so other runtime failures still propagate to the caller.
     */
    private final GeofenceDto readCityGeofence() {
        GeofenceDto geofenceDto = null;
        try {
            geofenceDto = (GeofenceDto) getGson().fromJson(this.prefs.getString("SPREF_CITY_GEOFENCE_DTO_MM", ""), GeofenceDto.class);
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e);
        }
        return geofenceDto;
    }

    /**
     * Reads the full list stored by setGeofenceList. The TypeToken keeps the element type
     * GeofenceDto; without it, Gson would build generic maps because of type erasure.
     */
    private final List<GeofenceDto> readGeofences() {
        List<GeofenceDto> list = null;
        try {
            String string = this.prefs.getString("SPREF_GEOFENCES_DTOS_MM", "");
            if (string == null) {
                string = "";
            }
            Intrinsics.checkNotNullExpressionValue(string, "preferences.getString(SP\u2026GEOFENCES_DTOS, \"\") ?: \"\"");
            list = (List) getGson().fromJson(string, new GeofenceListToken().getType());
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e);
        }
        return list;
    }

    private final ServerDto readServer() {
        ServerDto serverDto = null;
        try {
            serverDto = (ServerDto) getGson().fromJson(this.prefs.getString("SPREF_SERVER_DTO_MM", ""), ServerDto.class);
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e);
        }
        return serverDto;
    }

    /**
     * Returns the stored sub-geofences minus those whose type is "hidden". getDefaultGeofences
     * returns exactly the excluded ones, so the two split one stored list between them. Example:
     * stored types [area, hidden, area] give two entries here and one there.
     */
    private final List<GeofenceDto> readSubGeofences() {
        List list = null;
        try {
            String string = this.prefs.getString("SPREF_SUB_GEOFENCES_DTOS_MM", "");
            if (string == null) {
                string = "";
            }
            Intrinsics.checkNotNullExpressionValue(string, "preferences.getString(SP\u2026GEOFENCES_DTOS, \"\") ?: \"\"");
            List<GeofenceDto> parsed = (List) getGson().fromJson(string, new SubGeofenceListToken().getType());
            // A null parse, from an empty or missing value, leaves the result null rather than an
            // empty list.
            if (parsed != null) {
                list = new ArrayList();
                for (Object obj : parsed) {
                    if (!Intrinsics.areEqual("hidden", GeofenceDtoKt.getType((GeofenceDto) obj))) {
                        list.add(obj);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e);
        }
        return list;
    }

    private final UserDto readUser() {
        UserDto userDto = null;
        try {
            userDto = (UserDto) getGson().fromJson(this.prefs.getString("SPREF_USER_DTO_MM", ""), UserDto.class);
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e);
        }
        return userDto;
    }

    /**
     * Each save helper opens a fresh editor per call, so every value gets its own apply();
     * consecutive saves are not grouped into one atomic write.
     */
    private final void saveInt(String str, int value) {
        this.prefs.edit().putInt(str, value).apply();
    }

    private final void saveString(String str, String value) {
        this.prefs.edit().putString(str, value).apply();
    }

    private final void saveBoolean(String str, boolean value) {
        this.prefs.edit().putBoolean(str, value).apply();
    }

    /**
     * Gson turns a null geofence into the text null, which readAreaGeofence later parses back to
     * null.
     */
    private final void saveAreaGeofence(GeofenceDto value) {
        saveString("SPREF_AREA_GEOFENCE_DTO_MM", getGson().toJson(value));
    }

    private final void saveCityGeofence(GeofenceDto value) {
        saveString("SPREF_CITY_GEOFENCE_DTO_MM", getGson().toJson(value));
    }

    private final void saveGeofences(List<GeofenceDto> list) {
        saveString("SPREF_GEOFENCES_DTOS_MM", getGson().toJson(list));
    }

    private final void saveServer(ServerDto value) {
        saveString("SPREF_SERVER_DTO_MM", getGson().toJson(value));
    }

    private final void saveSubGeofences(List<GeofenceDto> list) {
        saveString("SPREF_SUB_GEOFENCES_DTOS_MM", getGson().toJson(list));
    }

    private final void saveUser(UserDto value) {
        saveString("SPREF_USER_DTO_MM", getGson().toJson(value));
    }

    @Override // app.mobile.core.domain.state.AppState
    public void clear() {
        // Removes every key in SPREF_BOLT, including the version code. getVersionCode then returns
        // its default of 0 again, so the next startup migration treats the data as outdated.
        this.prefs.edit().clear().apply();
    }

    /**
     * The company JSON decides the config server URL during session setup. A malformed value is
     * logged here and treated as no company.
     */
    @Override // app.mobile.core.domain.state.AppState
    public CompanyDto getCompany() {
        CompanyDto companyDto = null;
        try {
            companyDto = (CompanyDto) getGson().fromJson(this.prefs.getString("SPREF_COMPANY", ""), CompanyDto.class);
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e, "companyDto");
        }
        return companyDto;
    }

    /**
     * The default is null, unlike the token and QR getters, so callers must handle a missing promo
     * code.
     */
    @Override // app.mobile.core.domain.state.AppState
    public String getPromoCode() {
        return this.prefs.getString("SPREF_PROMO_CODE", null);
    }

    /**
     * Uses the same key and parsing as readSubGeofences but keeps only entries typed "hidden".
     * areEqual is null-safe, so a geofence without a type is dropped here and kept by
     * getNearbyGeofences.
     */
    @Override // app.mobile.core.domain.state.AppState
    public List<GeofenceDto> getDefaultGeofences() {
        List list = null;
        try {
            String string = this.prefs.getString("SPREF_SUB_GEOFENCES_DTOS_MM", "");
            if (string == null) {
                string = "";
            }
            Intrinsics.checkNotNullExpressionValue(string, "preferences.getString(SP\u2026GEOFENCES_DTOS, \"\") ?: \"\"");
            List<GeofenceDto> parsed = (List) getGson().fromJson(string, new HiddenSubGeofenceListToken().getType());
            if (parsed != null) {
                list = new ArrayList();
                for (Object obj : parsed) {
                    if (Intrinsics.areEqual("hidden", GeofenceDtoKt.getType((GeofenceDto) obj))) {
                        list.add(obj);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e);
        }
        return list;
    }

    @Override // app.mobile.core.domain.state.AppState
    public int getNoActionDays() {
        // Reads SPREF_NO_ACTION_DAYS with a default of 3.
        return this.prefs.getInt("SPREF_NO_ACTION_DAYS", 3);
    }

    /**
     * The default is 0, so a fresh install or a cleared file triggers migration for any positive
     * version passed at startup.
     */
    @Override // app.mobile.core.domain.state.AppState
    public int getVersionCode() {
        return this.prefs.getInt("SPREF_VERSION_CODE_V1", 0);
    }

    /**
     * The value is stored under the followed-users key as a JSON array. FollowedUsersToken makes
     * Gson build a Set of Integer, so duplicate ids in the stored array collapse into one entry.
     */
    @Override // app.mobile.core.domain.state.AppState
    public Set<Integer> getSelectedIds() {
        Set<Integer> set = null;
        try {
            String string = this.prefs.getString("SPREF_FOLLOWED_USERS", "");
            if (string == null) {
                string = "";
            }
            set = (Set) getGson().fromJson(string, new FollowedUsersToken().getType());
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e, "followedUsers");
        }
        return set;
    }

    /**
     * Keeps geofences whose attributes map has isEnabled equal to the string true and type equal
     * to area. The comparisons are exact: a value such as True, or a missing key, fails the
     * filter. Returns null when the full list is null.
     */
    @Override // app.mobile.core.domain.state.AppState
    public List<GeofenceDto> getSavedGeofences() {
        List<GeofenceDto> geofences = getGeofences();
        List list = null;
        if (geofences != null) {
            List filtered = new ArrayList();
            for (Object obj : geofences) {
                GeofenceDto geofenceDto = (GeofenceDto) obj;
                if (Intrinsics.areEqual("true", geofenceDto.getAttributes().get("isEnabled")) && Intrinsics.areEqual("area", geofenceDto.getAttributes().get("type"))) {
                    filtered.add(obj);
                }
            }
            list = filtered;
        }
        return list;
    }

    /**
     * Prefers the active geofence's attribute named by threshold.getValue(), parsed as a decimal
     * int. Any missing link (no geofence, no attributes map, no such key) falls through to the
     * per-threshold default below.
     */
    @Override // app.mobile.core.domain.state.AppState
    public int getThresholdValue(Threshold threshold) {
        Intrinsics.checkNotNullParameter(threshold, "threshold");
        GeofenceDto activeGeofence = getActiveGeofence();
        Map<String, String> attributes;
        String str;
        Integer value;
        if (activeGeofence != null && (attributes = activeGeofence.getAttributes()) != null
                && (str = attributes.get(threshold.getValue())) != null) {
            // A non-numeric attribute makes parseInt throw NumberFormatException, which this
            // method does not catch.
            value = Integer.parseInt(str);
        } else {
            value = null;
        }
        if (value != null) {
            return value.intValue();
        }
        // LOW and OFFLINE keep 60, CRITICAL uses 10 and FULL uses 101. Example: with no active
        // geofence, CRITICAL returns 10; with an attribute of 25 for FULL, the result is 25.
        int defaultValue = 60;
        switch (threshold) {
            case LOW:
                break;
            case CRITICAL:
                defaultValue = 10;
                break;
            case OFFLINE:
                break;
            case FULL:
                defaultValue = 101;
                break;
            // This branch is reached only for a Threshold constant not listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return defaultValue;
    }

    @Override // app.mobile.core.domain.state.AppState
    public String getLastScooterQr() {
        // An empty string, not null, signals that no QR value is stored.
        String string = this.prefs.getString("SPREF_LAST_SCOOTER_QR", "");
        return string != null ? string : "";
    }

    @Override // app.mobile.core.domain.state.AppState
    public UserDto getUser() {
        return readUser();
    }

    /**
     * Passes the stored user, which may be null, to UserDtoKt.hasAttributeFlag.
     */
    @Override // app.mobile.core.domain.state.AppState
    public boolean isConnected() {
        return UserDtoKt.hasAttributeFlag(getUser());
    }

    @Override // app.mobile.core.domain.state.AppState
    public boolean isFcmRegistered() {
        return this.prefs.getBoolean("SPREF_FCM_REGISTERED", false);
    }

    @Override // app.mobile.core.domain.state.AppState
    public boolean isTutorialShown() {
        return this.prefs.getBoolean("SPREF_TUTORIAL_SHOWN", false);
    }

    /**
     * The flag uses a key separate from isFcmRegistered, so the two flags change independently.
     */
    @Override // app.mobile.core.domain.state.AppState
    public boolean isIntercomRegistered() {
        return this.prefs.getBoolean("SPREF_FCM_INTERCOM_REGISTERED", false);
    }

    @Override // app.mobile.core.domain.state.AppState
    public boolean isInstallReferrerFetched() {
        return this.prefs.getBoolean("SPREF_INSTALL_REFERRER_FETCHED", false);
    }

    @Override // app.mobile.core.domain.state.AppState
    public boolean isTrackingActive() {
        String email;
        UserDto user = getUser();
        // True only when a user is stored and its email is non-null and passes isTestEmail.
        return (user == null || (email = user.getEmail()) == null || !UserDtoKt.isTestEmail(email)) ? false : true;
    }

    /**
     * Only the stored user is removed; every other key survives. setUser(null) writes the JSON
     * text null, which getUser reads back as null, so isConnected and isTrackingActive then see no
     * user.
     */
    @Override // app.mobile.core.domain.state.AppState
    public void reset() {
        setUser(null);
    }

    /**
     * Null is rejected, so the empty default in getFcmToken stays the only value that means no
     * token.
     */
    @Override // app.mobile.core.domain.state.AppState
    public void setFcmToken(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        saveString("SPREF_FCM_TOKEN", value);
    }

    /**
     * The active geofence is stored under the area key. getThresholdValue reads it, and session
     * setup uses its id for the socket.
     */
    @Override // app.mobile.core.domain.state.AppState
    public void setActiveGeofence(GeofenceDto geofence) {
        saveAreaGeofence(geofence);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setTutorialShown(boolean value) {
        saveBoolean("SPREF_TUTORIAL_SHOWN", value);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setCompany(CompanyDto value) {
        saveString("SPREF_COMPANY", getGson().toJson(value));
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setInstallReferrerFetched(boolean value) {
        saveBoolean("SPREF_INSTALL_REFERRER_FETCHED", value);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setLastScooterQr(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        saveString("SPREF_LAST_SCOOTER_QR", value);
    }

    /**
     * Replaces the whole list that getGeofences and getSavedGeofences read.
     */
    @Override // app.mobile.core.domain.state.AppState
    public void setGeofenceList(List<GeofenceDto> value) {
        saveGeofences(value);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setPromoCode(String value) {
        saveString("SPREF_PROMO_CODE", value);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setLastLocation(LatLngDto value) {
        saveString("SPREF_LOCATION_DTO_MM", getGson().toJson(value));
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setFcmRegistered(boolean value) {
        saveBoolean("SPREF_FCM_REGISTERED", value);
    }

    /**
     * The list is written unfiltered; hidden entries are split out only when it is read back.
     */
    @Override // app.mobile.core.domain.state.AppState
    public void setNearbyGeofences(List<GeofenceDto> value) {
        saveSubGeofences(value);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setIntercomRegistered(boolean value) {
        saveBoolean("SPREF_FCM_INTERCOM_REGISTERED", value);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setVersionCode(int value) {
        saveInt("SPREF_VERSION_CODE_V1", value);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setSafetyPages(List<SafetyPage> value) {
        saveString("SPREF_SAFETY_PAGES", getGson().toJson(value));
    }

    /**
     * A null set is stored as the JSON text null and reads back as null.
     */
    @Override // app.mobile.core.domain.state.AppState
    public void setSelectedIds(Set<Integer> value) {
        saveString("SPREF_FOLLOWED_USERS", getGson().toJson(value));
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setServer(ServerDto value) {
        saveServer(value);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setUser(UserDto user) {
        saveUser(user);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setNoActionDays(int value) {
        saveInt("SPREF_NO_ACTION_DAYS", value);
    }

    @Override // app.mobile.core.domain.state.AppState
    public void setCityGeofence(GeofenceDto geofence) {
        saveCityGeofence(geofence);
    }

    /**
     * Works like getSelectedIds but with SafetyPage elements; an unset key returns null, not an
     * empty list.
     */
    @Override // app.mobile.core.domain.state.AppState
    public List<SafetyPage> getSafetyPages() {
        List<SafetyPage> list = null;
        try {
            String string = this.prefs.getString("SPREF_SAFETY_PAGES", "");
            if (string == null) {
                string = "";
            }
            list = (List) getGson().fromJson(string, new SafetyPageListToken().getType());
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e, "safetyPages");
        }
        return list;
    }

    @Override // app.mobile.core.domain.state.AppState
    public GeofenceDto getActiveGeofence() {
        return readAreaGeofence();
    }

    /**
     * Returns the location saved by setLastLocation, or null when none is stored or the JSON is
     * malformed.
     */
    @Override // app.mobile.core.domain.state.AppState
    public LatLngDto getLastLocation() {
        LatLngDto latLngDto = null;
        try {
            latLngDto = (LatLngDto) getGson().fromJson(this.prefs.getString("SPREF_LOCATION_DTO_MM", ""), LatLngDto.class);
        } catch (JsonSyntaxException e) {
            timber.log.Timber.e(e);
        }
        return latLngDto;
    }

    @Override // app.mobile.core.domain.state.AppState
    public String getFcmToken() {
        String string = this.prefs.getString("SPREF_FCM_TOKEN", "");
        return string != null ? string : "";
    }

    @Override // app.mobile.core.domain.state.AppState
    public ServerDto getServer() {
        return readServer();
    }

    @Override // app.mobile.core.domain.state.AppState
    public GeofenceDto getCityGeofence() {
        return readCityGeofence();
    }

    @Override // app.mobile.core.domain.state.AppState
    public List<GeofenceDto> getGeofences() {
        return readGeofences();
    }

    @Override // app.mobile.core.domain.state.AppState
    public List<GeofenceDto> getNearbyGeofences() {
        return readSubGeofences();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Subclassing TypeToken captures the generic type at runtime. The three List of GeofenceDto
     * tokens describe the same type and are interchangeable.
     */
    public static final class SubGeofenceListToken extends TypeToken<List<? extends GeofenceDto>> {
    }

    public static final class HiddenSubGeofenceListToken extends TypeToken<List<? extends GeofenceDto>> {
    }

    public static final class GeofenceListToken extends TypeToken<List<? extends GeofenceDto>> {
    }

    public static final class FollowedUsersToken extends TypeToken<Set<Integer>> {
    }

    public static final class SafetyPageListToken extends TypeToken<List<? extends SafetyPage>> {
    }


    /**
     * Supplies ApiManager's Gson to the lazy field; lazy runs it only once.
     */
    static final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
        public static final GsonProvider INSTANCE = new GsonProvider();

        GsonProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Gson invoke() {
            return ApiManager.INSTANCE.getGson();
        }
    }
}
