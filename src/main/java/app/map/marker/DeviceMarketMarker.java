/*
 * Map marker for a MarkerDetails entry. Its position comes from the entry's coordinates, and its
 * icon from MarkerIconFactory. Icons are cached in the shared MarkerRegistry map under a key built
 * from the marker version and the entry's type name. The collapsed icon is loaded once in the
 * constructor and kept; expand loads the expanded icon through the same cache, and collapse2 puts
 * the collapsed one back. Options built for the map anchor the icon at its centre.
 */
package app.map.marker;

import android.content.Context;

import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.fentetix.core.presentation.utils.MarkerIconFactory;

import app.map.marker2.MarkerRegistry;
import app.ui.ext.LatLngKt;
import map.marker.MarkerDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceMarketMarker extends BaseMarker {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final BitmapDescriptor icon;
    private final MarkerDetails deviceMarket;
    private final LatLng position;

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public DeviceMarketMarker(Context context, MarkerDetails deviceMarket) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceMarket, "deviceMarket");
        this.context = context;
        this.deviceMarket = deviceMarket;
        this.position = app.ui.ext.LatLngKt.toLatLng(deviceMarket.getLatLng());
        // This must run after deviceMarket is assigned, because loadIcon reads the entry's type
        // and selectIcon hands the entry to the factory.
        this.icon = loadIcon("TYPE_DEVICE_MARKET_COLLAPSED_MARKER");
    }

    public final MarkerDetails getDeviceMarket() {
        return this.deviceMarket;
    }

    private final BitmapDescriptor loadIcon(String markerVersion) {
        MarkerRegistry markerRegistry = MarkerRegistry.INSTANCE;
        // The key holds only the version and the type name, so entries with equal type names share
        // the first bitmap cached for that version, even if their other fields differ.
        String key = markerRegistry.buildTypedKey(markerVersion, this.deviceMarket.getType().name());
        BitmapDescriptor icon = markerRegistry.getIcons().get(key);
        // On a cache hit no new bitmap is drawn; on a miss the new icon is stored, so later
        // markers of the same type and version reuse it.
        if (icon != null) {
            return icon;
        }
        BitmapDescriptor icon2 = selectIcon(markerVersion);
        markerRegistry.getIcons().put(key, icon2);
        return icon2;
    }

    private final BitmapDescriptor selectIcon(String markerVersion) {
        // Any version string other than the collapsed one, including the expanded key, gives the
        // expanded icon.
        if (Intrinsics.areEqual(markerVersion, "TYPE_DEVICE_MARKET_COLLAPSED_MARKER")) {
            return MarkerIconFactory.INSTANCE.createDeviceMarketCollapsed(this.context, this.deviceMarket);
        }
        return MarkerIconFactory.INSTANCE.createDeviceMarketExpanded(this.context, this.deviceMarket);
    }

    @Override
    public MarkerOptions createOptions() {
        MarkerOptions baseOptions = super.createOptions();
        // Anchor (0.5, 0.5) centres the icon on the position instead of using the default
        // bottom-centre anchor.
        MarkerOptions anchor = baseOptions.anchor(0.5f, 0.5f);
        Intrinsics.checkNotNullExpressionValue(anchor, "super.build().anchor(0.5f, 0.5f)");
        return anchor;
    }

    @Override
    public void collapse2(Marker mapMarket) {
        BitmapDescriptor icon = getIcon();
        // A null Marker is ignored; the stored collapsed icon is reused rather than rebuilt.
        if (mapMarket != null) {
            mapMarket.setIcon(icon);
        }
    }

    @Override
    public void expand(Marker mapMarket) {
        BitmapDescriptor icon = loadIcon("TYPE_DEVICE_MARKET_EXPANDED_MARKER");
        if (mapMarket != null) {
            mapMarket.setIcon(icon);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
