/*
 * Stand-in for Polygon of the Maps SDK v3 beta (com.google.android.libraries.maps:maps), which no
 * registry here serves. An area on a stand-in GoogleMap: it keeps its outline, colours and
 * visibility. Only GoogleMap.addPolygon makes one.
 */
package com.google.android.libraries.maps.model;

import com.google.android.libraries.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final GoogleMap map;
    private final List<LatLng> points;
    private final int strokeColor;
    private int fillColor;
    private boolean visible = true;

    public Polygon(PolygonOptions options, GoogleMap map) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        map.takeOff(this);
    }
}
