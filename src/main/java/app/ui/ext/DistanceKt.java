/*
 * Formats a distance given in kilometres for display, converting it to miles when GeofenceConfig
 * reports the imperial unit. It appends the unit label resolved from the context, either as a
 * truncated whole number or with two decimals.
 */
package app.ui.ext;

import android.content.Context;

import app.intercom.GeofenceConfig;
import map.marker.DistanceUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class DistanceKt {
   public static final String formatDistance(double $this$formatDistance, Context context, boolean showDecimals) {
      // The unit is looked up again on every call, and only IMPERIAL triggers conversion; every
      // other unit prints the input value unchanged.
      DistanceUnit units = DistanceUnit.Companion.fromLabel(GeofenceConfig.instance.getUnitOfMeasure());
      if (DistanceUnit.IMPERIAL == units) {
         $this$formatDistance = milesFromKilometers($this$formatDistance);
      }

      String label;
      // With a null context the label stays null, and both StringBuilder.append and "%s" render it
      // as the text "null".
      if (context != null) {
         label = context.getString(units.getLabelResId());
      } else {
         label = null;
      }

      String text;
      // True gives two decimals, false the truncated whole number.
      if (!showDecimals) {
         // whole number followed by the unit label
         StringBuilder builder = new StringBuilder();
         // The int cast truncates toward zero, so 3.99 prints as "3".
         builder.append((int)$this$formatDistance);
         builder.append(' ');
         builder.append(label);
         text = builder.toString();
      } else {
         StringCompanionObject companion = StringCompanionObject.INSTANCE;
         Object[] args = new Object[]{$this$formatDistance, label};
         // Example: 5 km under imperial units becomes 3.106855 and prints as "3.11" followed by
         // the label; the decimal separator follows the default locale.
         text = String.format("%.2f %s", Arrays.copyOf(args, args.length));
         Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
      }

      return text;
   }

   /**
    * Bit 2 stands for the omitted showDecimals, which defaults to true; context has no default and
    * is always passed through.
    */
   public static String formatDistance$default(double distance, Context context, boolean showDecimals, int mask, Object ignored) {
      if ((mask & 2) != 0) {
         showDecimals = true;
      }

      return formatDistance(distance, context, showDecimals);
   }

   /**
    * 0.621371 miles per kilometre, e.g. 10 km gives 6.21371.
    */
   public static final double milesFromKilometers(double $this$toMiles) {
      return $this$toMiles * 0.621371;
   }
}
