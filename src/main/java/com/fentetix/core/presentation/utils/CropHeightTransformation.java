package com.fentetix.core.presentation.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Crops the vertical center of a bitmap to [targetHeight] pixels,
 * keeping the full width.
 *
 * <p>If the source image is no taller than [targetHeight],
 * it is returned as-is; no upscaling is performed.
 */
public final class CropHeightTransformation implements Transformation {

    private final int targetHeight;

    public CropHeightTransformation(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // The same instance comes back unchanged, so the caller must not recycle it.
        if (source.getHeight() <= targetHeight) return source;
        // For a 1000 px tall image with targetHeight 600, y is 200.
        int y = (source.getHeight() - targetHeight) / 2;
        Bitmap result = Bitmap.createBitmap(source, 0, y, source.getWidth(), targetHeight);
        Intrinsics.checkNotNullExpressionValue(result, "Bitmap.createBitmap(sour\u2026urce.width, targetHeight)");
        if (result != source) source.recycle();
        return result;
    }

    @Override
    public String key() {
        // The key holds no height, so Picasso may treat crops of different heights as the same
        // cached result.
        return "crop height";
    }

}
