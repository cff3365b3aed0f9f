package com.fentetix.bolt.domain.model.geofenceattributes;

import android.graphics.Color;

import i.b0.d.n_2;

public final class ColorKt {
    /**
     * Packs the channels into an Android colour int in ARGB order, alpha taken from the same
     * ColorDto.
     */
    public static final int getArgb(ColorDto color) {
        n_2.e(color, "$this$argb");
        return Color.argb(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
    }
}
