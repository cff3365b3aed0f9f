/*
 * Calls refreshLocation only when fine location access is granted, and otherwise asks for it. The
 * result callback refreshes on a grant and falls back to reloadZones on a denial.
 */
package com.fentetix.bolt.presentation.main.map;

import android.Manifest;

import androidx.viewbinding.ViewBinding;

import permissions.dispatcher.PermissionUtils;

import java.util.Arrays;

public final class GeofencePermissions {

  private static final String[] LOCATION_PERMISSIONS =
      {Manifest.permission.ACCESS_FINE_LOCATION};

  public static final <T extends MainMapViewModel, Binding extends ViewBinding> void
  chooseNearestAreaGeofenceWithPermissionCheck(BaseMapFragment<T, Binding> fragment) {
    // A copy is passed, so the check cannot change the shared array.
    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(),
        Arrays.copyOf(LOCATION_PERMISSIONS, LOCATION_PERMISSIONS.length))) {
      fragment.refreshLocation();
    } else {
      // Request code 0 is matched again in onRequestPermissionsResult
      fragment.requestPermissions(LOCATION_PERMISSIONS, 0);
    }
  }

  public static final <T extends MainMapViewModel, Binding extends ViewBinding> void
  onRequestPermissionsResult(BaseMapFragment<T, Binding> fragment, int requestCode, int[] grantResults) {
    // Results for any other request code are ignored.
    if (requestCode == 0) {
      // Every entry must be granted, and an empty result array counts as a denial.
      if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
        fragment.refreshLocation();
      } else {
        fragment.reloadZones();
      }
    }
  }
}
