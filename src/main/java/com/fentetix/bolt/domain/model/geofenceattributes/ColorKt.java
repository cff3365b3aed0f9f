/*
 * Converts a ColorDto into the single packed ARGB int that Android's Color.argb builds from its
 * four channels.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public final class ColorKt {
    public static final int getArgb(ColorDto color) {
        Intrinsics.checkNotNullParameter(color, "$this$argb");
        return Color.argb(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
    }
}
