/*
 * Static factories for GradientDrawable backgrounds: a filled circle of one colour and size, and a
 * filled rectangle with a coloured border. Each call makes a new drawable.
 */
package app.image;

import android.graphics.drawable.GradientDrawable;

public final class ShapeDrawables {

    public static final GradientDrawable circleDrawable(int $this$circleDrawable, int size) {
        GradientDrawable it = new GradientDrawable();
        // 1 is GradientDrawable.OVAL
        it.setShape(1);
        it.setColor($this$circleDrawable);
        // Equal width and height keep the oval a circle and also set the drawable's intrinsic
        // size.
        it.setSize(size, size);
        return it;
    }

    public static final GradientDrawable strokedRectangleDrawable(int $this$strokedRectangleDrawable, int strokeWidth, int strokeColor) {
        GradientDrawable it = new GradientDrawable();
        // 0 is GradientDrawable.RECTANGLE
        it.setShape(0);
        it.setColor($this$strokedRectangleDrawable);
        it.setStroke(strokeWidth, strokeColor);
        return it;
    }
}
