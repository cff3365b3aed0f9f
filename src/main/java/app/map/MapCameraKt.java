/*
 * Extension-style helper that moves a GoogleMap camera immediately, without animation, to
 * MapDefaults' default location at zoom level 4.
 */
package app.map;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.fentetix.core.presentation.utils.MapDefaults;

import app.ui.ext.LatLngKt;

public final class MapCameraKt {

    public static final void moveCameraToUsa(GoogleMap moveCameraToUsa) {
        moveCameraToUsa.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLngKt.toLatLng(MapDefaults.getDefaultLocation()), 4f));
    }
}
