package com.fentetix.core.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picasso transformation that centre-crops a bitmap to a square
 * and draws it as a circle.
 *
 * <p>Key: "circle".
 */
public final class CircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // For a 300x200 source, size is 200, x is 50 and y is 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        // Centre-crop the source to a square
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Intrinsics.checkNotNullExpressionValue(squared, "Bitmap.createBitmap(source, x, y, size, size)");
        // createBitmap may return the source itself when the crop covers it all; recycling it then
        // would break the shader below.
        if (squared != source) {
            source.recycle();
        }

        // Draw the square into a new bitmap using a circular clip
        Bitmap output = Bitmap.createBitmap(size, size, source.getConfig());
        Intrinsics.checkNotNullExpressionValue(output, "Bitmap.createBitmap(size, size, source.config)");
        Canvas canvas = new android.graphics.Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float radius = size / 2f;
        // The circle fills the square, so the corners of output stay transparent.
        canvas.drawCircle(radius, radius, radius, paint);
        squared.recycle();
        return output;
    }

    @Override
    public String key() {
        // Picasso caches by key, so the key must stay distinct from the keys of other
        // transformations.
        return "circle";
    }
}
