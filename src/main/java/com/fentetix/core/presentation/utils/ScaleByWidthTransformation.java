/*
 * Scales a Bitmap to a fixed target width while keeping its aspect ratio, as a Picasso
 * transformation. transform derives the height from the source proportions, creates the scaled
 * bitmap and recycles the source only when a new bitmap was made.
 */
package com.fentetix.core.presentation.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picasso transformation, to scale the image so that its width matches the given one.
 */
public final class ScaleByWidthTransformation implements Transformation {

    private final int width;

    public ScaleByWidthTransformation(final int width) {
        this.width = width;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        Intrinsics.checkNotNullParameter(source, "source");

        // Example: width 300 and a 600x400 source give scale 0.5 and height 200; the int cast
        // drops any fraction.
        float scale = (float) width / source.getWidth();
        int height = (int) (scale * source.getHeight());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, width, height, false);
        // createScaledBitmap may return the source itself when the size already matches, and
        // recycling it then would return an unusable bitmap.
        if (scaledBitmap != source) {
            source.recycle();
        }

        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "scaledBitmap");
        return scaledBitmap;
    }

    @Override
    public String key() {
        return "scale by width";
    }
}
