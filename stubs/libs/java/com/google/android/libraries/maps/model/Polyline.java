/*
 * Stand-in for Polyline of the Maps SDK v3 beta (com.google.android.libraries.maps:maps), which no
 * registry here serves. A line on a stand-in GoogleMap: it keeps its points and colour. Only
 * GoogleMap.addPolyline makes one.
 */
package com.google.android.libraries.maps.model;

import com.google.android.libraries.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final GoogleMap map;
    private final List<LatLng> points;
    private final int color;

    public Polyline(PolylineOptions options, GoogleMap map) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        map.takeOff(this);
    }
}
