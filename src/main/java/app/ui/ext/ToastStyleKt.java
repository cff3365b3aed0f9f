/*
 * Restyles a Toast in place and returns it for chaining. It moves the toast to the top, tints its
 * background with a colour resource and makes its message text white. Each styling step is skipped
 * when the view it needs is missing, and any exception is logged so the toast can still be shown.
 */
package app.ui.ext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import app.resources2.ValueIds;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ToastStyleKt {
   public static final Toast styleToast(Toast $this$style, Context context) {
      Intrinsics.checkParameterIsNotNull($this$style, "$this$style");

      try {
         // Gravity 48 is Gravity.TOP, with a 0 px horizontal and a 40 px vertical offset.
         $this$style.setGravity(48, 0, 40);
         // getView can return null, and then only the gravity change takes effect.
         View toastView = $this$style.getView();
         // Without a context the tint falls back to -16777216, which is opaque black (0xFF000000).
         int bg = context != null ? ContextCompat.getColor(context, ValueIds.toastBackground) : -16777216;
         Drawable background;
         if (toastView != null) {
            background = toastView.getBackground();
         } else {
            background = null;
         }

         if (background != null) {
            // SRC_IN keeps the background's shape and alpha but replaces its colour with bg.
            background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(bg, BlendModeCompat.SRC_IN));
         }

         TextView messageView;
         if (toastView != null) {
            messageView = (TextView)toastView.findViewById(android.R.id.message);
         } else {
            messageView = null;
         }

         if (messageView != null) {
            // -1 is opaque white (0xFFFFFFFF).
            messageView.setTextColor(-1);
         }
      } catch (Exception e) {
         // The same toast is returned even after a failure, so a failed styling step never stops
         // it from being shown.
         Timber.e((Throwable)e, "Apply Toast Style");
      }

      return $this$style;
   }
}
