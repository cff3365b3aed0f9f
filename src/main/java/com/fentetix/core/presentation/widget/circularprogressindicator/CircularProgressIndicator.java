/*
 * Draws a progress ring. setProgress clamps the value and asks for a redraw, animateProgress
 * drives setProgress from one ValueAnimator, and onDraw paints a full faint track and then the
 * progress arc over it. Both paints share the stroke width and the theme's primary color, the
 * track with low alpha.
 */
package com.fentetix.core.presentation.widget.circularprogressindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * A ring that fills clockwise from the top with the progress, 0 to 100, drawn in the theme's
 * primary color over a faint track.
 */
public final class CircularProgressIndicator extends View {
    /**
     * Progress is in percent, and onDraw divides by this to get the swept fraction of the circle.
     */
    private static final double MAX_PROGRESS = 100.0;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private double progress;
    /**
     * At most one animator runs; each animateProgress call replaces it, and detaching cancels it.
     */
    private ValueAnimator animator;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, e.g. 8 px at density 2.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        int color = MaterialColors.getColor(this, com.google.android.material.R.attr.colorPrimary);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(color);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(color);
        // Alpha 40 out of 255 makes the track faint against the progress arc.
        trackPaint.setAlpha(40);
    }

    public final double getProgress() {
        return progress;
    }

    public final void setProgress(double progress) {
        // Clamped to the range, so 150 stores 100 and -5 stores 0.
        this.progress = Math.max(0.0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    /**
     * Moves from the current progress to the target over the duration; a new call replaces a
     * running animation from wherever it stands.
     */
    public final void animateProgress(double target, long durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the stored, already clamped value. The target is not clamped here, but every
        // frame goes through setProgress, so animating to 120 stops moving at 100.
        animator = ValueAnimator.ofFloat((float) progress, (float) target);
        animator.setDuration(durationMillis);
        // setProgress invalidates, so every animation frame redraws the ring.
        animator.addUpdateListener(animation -> setProgress((Float) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelled so a detached view gets no more frames.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the whole stroke stays inside the padded box; the box
        // follows the view's width and height, so a view that is not square draws an oval.
        float inset = progressPaint.getStrokeWidth() / 2;
        arcBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // The track is drawn first so the progress arc covers it.
        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise: progress 25 sweeps 90 degrees and
        // 100 the full circle.
        canvas.drawArc(arcBounds, -90f, (float) (360.0 * progress / MAX_PROGRESS), false, progressPaint);
    }
}
