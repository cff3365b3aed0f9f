/*
 * Shows a Snackbar with one action button, anchored to a view binding's root. The action text
 * colour comes from a resource, with a default colour resource used by the $default variant.
 */
package app.ui.ext;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;

import app.resources2.ValueIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SnackbarKt {
   public static final void showSnackbar(ViewBinding $this$snackBar, int messageId, int length, int actionTextId, int actionTextColorId, final Function0<Unit> action) {
      Intrinsics.checkParameterIsNotNull($this$snackBar, "$this$snackBar");
      Intrinsics.checkParameterIsNotNull(action, "action");
      // messageId is a string resource id and length a Snackbar duration; Snackbar.make looks
      // upward from the root view for a suitable parent.
      Snackbar snack = Snackbar.make($this$snackBar.getRoot(), messageId, length);
      // Tapping the action runs the callback, and the Snackbar then dismisses itself.
      snack.setAction(actionTextId, new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            action.invoke();
         }
      });
      View root = $this$snackBar.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(root, "root");
      Context context = root.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "root.context");
      // actionTextColorId is a colour resource resolved with the root view's context.
      snack.setActionTextColor(ContextExtKt.getColor(context, actionTextColorId));
      snack.show();
   }

   public static void showSnackbar$default(ViewBinding binding, int messageId, int length, int actionTextId, int actionTextColorId, Function0 action, int mask, Object ignored) {
      // Bit 8 marks the fourth optional argument, the colour, as omitted;
      // ValueIds.snackbarActionText is used then. Other bits are ignored.
      if ((mask & 8) != 0) {
         actionTextColorId = ValueIds.snackbarActionText;
      }

      showSnackbar(binding, messageId, length, actionTextId, actionTextColorId, action);
   }
}
