/*
 * Moves a GoogleMap's camera at once, with no animation, to the default location from MapDefaults
 * at zoom level 4, after checking that the map receiver is not null.
 */
package app.map.camera;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.fentetix.core.presentation.utils.MapDefaults;

import app.ui.ext.LatLngKt;

import kotlin.jvm.internal.Intrinsics;

public final class CameraUpdatesKt {
    public static final void moveCameraToUsa(GoogleMap $this$moveCameraToUsa) {
        Intrinsics.checkNotNullParameter($this$moveCameraToUsa, "$this$moveCameraToUsa");
        $this$moveCameraToUsa.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLngKt.toLatLng(MapDefaults.getDefaultLocation()), 4.0f));
    }
}
