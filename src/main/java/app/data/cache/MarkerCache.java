/*
 * Holds, for the whole process, map markers and device market data, with bulk remove, hide and
 * show over every tracked marker.
 */
package app.data.cache;

import com.google.android.libraries.maps.model.Marker;
import com.fentetix.bolt.domain.model.market.DeviceMarket;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MarkerCache {
    public static final MarkerCache INSTANCE = new MarkerCache();
    /**
     * The lists are guarded by the INSTANCE monitor only inside the synchronized methods.
     */
    private static final List<DeviceMarket> markets = new ArrayList();
    private static final List<Marker> markers = new ArrayList();

    private MarkerCache() {
    }

    public final synchronized void addMarker(Marker marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        markers.add(marker);
    }

    public final synchronized void addMarkets(List<DeviceMarket> newMarkets) {
        Intrinsics.checkNotNullParameter(newMarkets, "markets");
        markets.addAll(newMarkets);
    }

    /**
     * Reports on markets alone, and tracked markers do not affect the result.
     */
    public final boolean isEmpty() {
        return markets.isEmpty();
    }

    public final void clearMarkets() {
        markets.clear();
    }

    /**
     * Removes each marker from the map before dropping the references, so no marker stays drawn
     * after the list is cleared.
     */
    public final void removeMarkers() {
        for (Marker it : markers) {
            it.remove();
        }
        markers.clear();
    }

    public final synchronized void hideMarkers() {
        for (Marker it : markers) {
            it.setVisible(false);
        }
    }

    public final synchronized void showMarkers() {
        for (Marker it : markers) {
            it.setVisible(true);
        }
    }
}
