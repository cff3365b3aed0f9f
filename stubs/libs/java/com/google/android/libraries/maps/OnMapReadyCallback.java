/*
 * Stand-in for OnMapReadyCallback of the Maps SDK v3 beta (com.google.android.libraries.maps:maps),
 * which no registry here serves. SupportMapFragment.getMapAsync hands the map here.
 */
package com.google.android.libraries.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
