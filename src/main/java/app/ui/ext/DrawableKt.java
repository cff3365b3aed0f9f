/*
 * Builds a solid circle drawable whose colour is taken from a colour resource, sized for use as an
 * icon or a marker.
 */
package app.ui.ext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableKt {
   public static final Drawable buildCircleDrawable(Context $this$buildCircleDrawable, int size, int color) {
      Intrinsics.checkParameterIsNotNull($this$buildCircleDrawable, "$this$buildCircleDrawable");
      GradientDrawable drawable = new GradientDrawable();
      // Shape 1 is GradientDrawable.OVAL; because setSize gets the same width and height, the oval
      // is a circle.
      drawable.setShape(1);
      // color is a resource id, resolved through ContextExtKt.getColor with the receiver context.
      drawable.setColor(ContextExtKt.getColor($this$buildCircleDrawable, color));
      drawable.setSize(size, size);
      return (Drawable)drawable;
   }
}
