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

/**
 * App-wide state covering the session, settings, geofences and cached user data.
 */
public interface BoltState {

    boolean isFirstLaunch();

    String getToken();

    void setAccessToken(String token);

    String getDeviceId();

    void setDeviceId(String deviceId);


    void setServer(ServerDto server);

    ServerDto getServer();

    CompanyDto getCompany();

    void setCompany(CompanyDto company);


    void setNotificationsEnabled(boolean notificationsEnabled);

    boolean isNotificationsEnabled();


    boolean isConnected();

    void setAnalyticsEnabled(boolean analyticsEnabled);


    void setLocationEnabled(boolean locationEnabled);

    boolean isTrackingActive();


    boolean isOnboarded();

    void setDarkMode(boolean darkMode);


    String getLanguage();

    void setLanguage(String language);

    void setWorkGeofence(GeofenceDto work);


    void setActiveGeofence(GeofenceDto geofence);

    GeofenceDto getCityGeofence();

    List<GeofenceDto> getNearbyGeofences();

    void setNearbyGeofences(List<GeofenceDto> nearbyGeofences);

    List<GeofenceDto> getGeofences();

    void setGeofenceList(List<GeofenceDto> geofences);

    List<GeofenceDto> getSavedGeofences();

    GeofenceDto getActiveGeofence();

    /**
     * Clears the stored user.
     */
    void reset();

    Set<Integer> getSelectedIds();

    void setSelectedIds(Set<Integer> ids);

    /**
     * Returns an int count that is separate from getSelectedIds.
     */
    int getSelectedCount();

    List<GeofenceDto> getDefaultGeofences();

    void setVersion(int version);

    int getRetryCount();

    void setRetryCount(int count);

    void setLastLocation(LatLngDto latLng);

    LatLngDto getLastLocation();

    boolean isLoggedIn();

    /**
     * Empties the stored state.
     */
    void clear();


    void setUser(UserDto user);

    UserDto getUser();


    List<SafetyPage> getRideItems();

    void setRideItems(List<SafetyPage> rideItems);


    /**
     * Looks up the int value configured for the given Threshold.
     */
    int getThresholdValue(Threshold threshold);
}
