/*
 * Stand-in for Circle of the Maps SDK v3 beta (com.google.android.libraries.maps:maps), which no
 * registry here serves. A circle on a stand-in GoogleMap: it keeps its centre, radius (metres) and
 * colours. Only GoogleMap.addCircle makes one.
 */
package com.google.android.libraries.maps.model;

import com.google.android.libraries.maps.GoogleMap;

public final class Circle {
    private final GoogleMap map;
    private final LatLng center;
    private final double radius;
    private final int fillColor;
    private final int strokeColor;

    public Circle(CircleOptions options, GoogleMap map) {
        if (options.getCenter() == null) {
            throw new IllegalArgumentException("center cannot be null");
        }
        this.map = map;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void remove() {
        map.takeOff(this);
    }
}
