/*
 * Converts a ride location transfer object into the maps library's LatLng, copying latitude and
 * longitude.
 */
package app.ui.ext;

import com.google.android.libraries.maps.model.LatLng;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import kotlin.jvm.internal.Intrinsics;

public final class LatLngKt {
   public static final LatLng toLatLng(LatLngDto $this$toLatLng) {
      Intrinsics.checkParameterIsNotNull($this$toLatLng, "$this$toLatLng");
      return new LatLng($this$toLatLng.getLatitude(), $this$toLatLng.getLongitude());
   }
}
