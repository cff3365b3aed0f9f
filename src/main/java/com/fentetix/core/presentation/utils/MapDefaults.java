/*
 * Holds fixed map defaults in private static constants exposed through static getters: a starting
 * location and two zoom levels that both hold the value 10.
 */
package com.fentetix.core.presentation.utils;

import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

/**
 * Shared map defaults: the initial camera location and zoom levels.
 */
public final class MapDefaults {

    public static final int getDefaultZoomOut() {
        return defaultZoomOut;
    }

    public static final int getDefaultZoomIn() {
        return defaultZoomIn;
    }

    public static final LatLngDto getDefaultLocation() {
        return defaultLocation;
    }

    private static final int defaultZoomIn = 10;
    private static final int defaultZoomOut = 10;
    private static final LatLngDto defaultLocation = new LatLngDto(39.983293, -101.668339);
}
