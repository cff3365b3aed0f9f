/*
 * Contract for app-wide state: FCM and Intercom registration, server, company, user, geofences,
 * last location, promo code, scooter QR, tutorial and install-referrer flags, safety pages and
 * threshold lookups. Most values come as getter/setter pairs, but isConnected, isTrackingActive,
 * getSavedGeofences, getDefaultGeofences and getThresholdValue have no setter here. The interface
 * fixes no call order and no storage, so persistence and thread safety depend on the
 * implementation.
 */
package bolt.state;

import com.fentetix.bolt.domain.enums.Threshold;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.SafetyPage;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import java.util.List;
import java.util.Set;

public interface BoltState {

    boolean isFcmRegistered();

    String getLastScooterQr();

    void setFcmToken(String token);

    String getPromoCode();

    void setLastScooterQr(String qr);


    void setServer(ServerDto server);

    ServerDto getServer();

    CompanyDto getCompany();

    void setCompany(CompanyDto company);


    void setIntercomRegistered(boolean registered);

    boolean isIntercomRegistered();


    boolean isConnected();

    void setTutorialShown(boolean shown);


    void setFcmRegistered(boolean registered);

    boolean isTrackingActive();


    boolean isInstallReferrerFetched();

    void setInstallReferrerFetched(boolean fetched);


    String getFcmToken();

    void setPromoCode(String code);

    void setCityGeofence(GeofenceDto geofence);


    void setActiveGeofence(GeofenceDto geofence);

    GeofenceDto getCityGeofence();

    List<GeofenceDto> getNearbyGeofences();

    void setNearbyGeofences(List<GeofenceDto> nearbyGeofences);

    List<GeofenceDto> getGeofences();

    /**
     * The name differs from the getGeofences getter; the interface does not tie the two together.
     */
    void setGeofenceList(List<GeofenceDto> geofences);

    List<GeofenceDto> getSavedGeofences();

    GeofenceDto getActiveGeofence();

    /**
     * Clears the stored user.
     */
    void reset();

    Set<Integer> getSelectedIds();

    void setSelectedIds(Set<Integer> ids);

    int getVersionCode();

    List<GeofenceDto> getDefaultGeofences();

    void setNoActionDays(int days);

    int getNoActionDays();

    void setVersionCode(int version);

    void setLastLocation(LatLngDto latLng);

    LatLngDto getLastLocation();

    boolean isTutorialShown();

    /**
     * Declared next to reset; the interface does not say how the two differ.
     */
    void clear();


    void setUser(UserDto user);

    UserDto getUser();


    List<SafetyPage> getSafetyPages();

    void setSafetyPages(List<SafetyPage> pages);


    /**
     * Maps a Threshold constant to an int; the values live in the implementation.
     */
    int getThresholdValue(Threshold threshold);
}
