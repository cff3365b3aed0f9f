/*
 * Pinch zoom scales the whole view with setScaleX and setScaleY around the fingers' focus point.
 * Every touch event goes to ScaleGestureDetector, whose onScale multiplies the running scale.
 * Single-finger moves do nothing, so there is no panning.
 */
package com.fentetix.trucker.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms with a two-finger pinch, between its normal size and eight times
 * that, around the point between the fingers.
 */
public final class ZoomageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 8f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product. At 6, a factor of 1.5 gives 9, which is kept at 8. At 1, a
                // factor of 0.8 gives 0.8, which is raised to 1.
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returns true without calling super, so the view takes every gesture that starts on it
        // and any click listener on it never fires.
        return true;
    }
}
