/*
 * Draws a filled circle with a translucent ring behind its image, and grows the ring outward while
 * pressed. init reads the color and ring width from XML, onSizeChanged derives the center and
 * radii, and onDraw paints from those fields. setPressed drives an ObjectAnimator that writes
 * animationProgress through its public setter, and the setter's invalidate call triggers each
 * redraw.
 */
package com.fentetix.bolt.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.style.StyleableIds;

public class CircleButton extends AppCompatImageView {

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Adds k to each RGB channel and caps it at 255, keeping alpha; for example, black plus 10
     * gives (10, 10, 10), which setColor uses as the pressed fill.
     */
    private int lighten(int color, int k) {
        return Color.argb(Math.min(255, Color.alpha(color)), Math.min(255, Color.red(color) + k),
                Math.min(255, Color.green(color) + k), Math.min(255, Color.blue(color) + k));
    }

    private void startShrinkAnimation() {
        animator.setFloatValues(strokeWidth, 0);
        animator.start();
    }

    private void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setClickable(true);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        // The default ring width is 4dp converted to pixels, used unless XML overrides it.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics());

        int color = Color.BLACK;

        if (attrs != null) {
            // Index 0 of the styled attributes is read as the color and index 1 as the ring width.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CircleButton);
            color = a.getColor(0, color);
            strokeWidth = (int) a.getDimension(1, strokeWidth);
            a.recycle();
        }

        setColor(color);
        strokePaint.setStrokeWidth(strokeWidth);

        int millis = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The animator finds setAnimationProgress and getAnimationProgress by this property name,
        // so renaming those methods stops the animation.
        animator = ObjectAnimator.ofFloat(this, "animationProgress", 0, 0);
        animator.setDuration(millis);
    }

    private void startGrowAnimation() {
        // Starts from the current progress, so a press during a shrink grows the ring from where
        // it already is.
        animator.setFloatValues(animationProgress, strokeWidth);
        animator.start();
    }

    public float getAnimationProgress() {
        return animationProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring's center line moves from innerRadius to innerRadius + strokeWidth, and the
        // stroke is centered on it, so at full progress the ring's outer edge meets outerRadius.
        canvas.drawCircle(centerX, centerY, innerRadius + animationProgress, strokePaint);
        canvas.drawCircle(centerX, centerY, outerRadius - strokeWidth, fillPaint);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int vw = w;
        int vh = h;
        centerX = vw / 2;
        centerY = vh / 2;
        outerRadius = Math.min(vw, vh) / 2;
        // Example: a 100x80 px view with an 8 px stroke gives center (50, 40), outerRadius 40,
        // innerRadius 28 and fill radius 32. The ring's center line then moves from 28 to 36, so
        // its outer edge moves from 32 to 40.
        innerRadius = outerRadius - strokeWidth - strokeWidth / 2;
    }

    public void setAnimationProgress(float animationProgress) {
        this.animationProgress = animationProgress;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        this.pressedColor = lighten(color, 10);

        fillPaint.setColor(this.color);
        strokePaint.setColor(this.color);

        // make a less opaque color for our stroke
        strokePaint.setAlpha(75);
        invalidate();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Guards against a call made before init has created the paint.
        if (fillPaint != null) {
            fillPaint.setColor(pressed ? pressedColor : color);
        }

        if (pressed) {
            startGrowAnimation();
        } else {
            startShrinkAnimation();
        }
    }

    private int strokeWidth;
    private int innerRadius;
    private int outerRadius;
    private int centerX;
    private int centerY;
    private int color = Color.BLACK;
    private int pressedColor;

    private Paint fillPaint;
    private Paint strokePaint;
    private float animationProgress;
    private ObjectAnimator animator;
}
