/*
 * Runs AppConfigPrefs against the Robolectric test application. One test checks which geofence
 * supplies the battery thresholds and what the defaults are when none does. The other checks that
 * one stored nearby list is split by its type attribute.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import com.fentetix.bolt.domain.enums.Threshold;
import com.fentetix.bolt.domain.model.GeofenceDto;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The area rules the app state keeps for the map. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigPrefsTest {

    private final AppConfigPrefs prefs = new AppConfigPrefs(RuntimeEnvironment.getApplication());

    // The battery colours of vehicle markers.
    @Test
    public void batteryThresholdsComeFromTheActiveAreaElseDefaults() {
        // With no geofence stored, LOW falls back to its default of 60.
        assertEquals(60, prefs.getThresholdValue(Threshold.LOW));

        prefs.setCityGeofence(geofence(1, "city", Map.of("redTreshold", "30", "criticalTreshold", "5")));
        prefs.setActiveGeofence(geofence(2, "area", Map.of("redTreshold", "45")));

        // 45 comes from the active area, not the city's 30. CRITICAL is 10, not the city's 5, so
        // once an active area is set the city's values are not used and missing keys fall back to
        // defaults.
        assertEquals(45, prefs.getThresholdValue(Threshold.LOW));
        assertEquals(10, prefs.getThresholdValue(Threshold.CRITICAL));
        assertEquals(101, prefs.getThresholdValue(Threshold.FULL));
        assertEquals(60, prefs.getThresholdValue(Threshold.OFFLINE));
    }

    // Zone warnings read the nearby ones and markers read the hidden ones.
    @Test
    public void nearbyGeofencesAndHiddenOnesSplitOneStoredList() {
        // restricted and parkingReward count as nearby, while hidden goes only to the default
        // list.
        prefs.setNearbyGeofences(List.of(geofence(1, "restricted", Map.of()), geofence(2, "hidden", Map.of()), geofence(3, "parkingReward", Map.of())));

        assertEquals(List.of(1, 3), ids(prefs.getNearbyGeofences()));
        assertEquals(List.of(2), ids(prefs.getDefaultGeofences()));
    }

    private static GeofenceDto geofence(int id, String type, Map<String, String> attributes) {
        // Map.of maps are immutable, so the attributes are copied before the type is added.
        Map<String, String> all = new HashMap<>(attributes);
        all.put("type", type);
        return new GeofenceDto(id, "g" + id, "", "POLYGON((0 0, 0 1, 1 1, 0 0))", 0, all);
    }

    private static List<Integer> ids(List<GeofenceDto> geofences) {
        List<Integer> ids = new ArrayList<>();
        for (GeofenceDto g : geofences) ids.add(g.getId());
        return ids;
    }
}
