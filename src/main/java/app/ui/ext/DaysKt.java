/*
 * Counts whole days between Joda DateTime values by subtracting epoch milliseconds, so time zones
 * and calendar days play no part.
 */
package app.ui.ext;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class DaysKt {
   public static final int daysBetween(DateTime $this$daysSince, DateTime dateTime) {
      Intrinsics.checkParameterIsNotNull($this$daysSince, "$this$daysSince");
      Intrinsics.checkParameterIsNotNull(dateTime, "dateTime");
      // 86400000 is the number of milliseconds in 24 hours. The division truncates toward zero, so
      // 36 hours later gives 1, 36 hours earlier gives -1, and 23 hours gives 0.
      return (int)((dateTime.getMillis() - $this$daysSince.getMillis()) / 86400000L);
   }

   /**
    * The result is positive when the receiver lies in the past and negative when it lies in the
    * future.
    */
   public static final int daysSinceNow(DateTime $this$daysSinceNow) {
      Intrinsics.checkParameterIsNotNull($this$daysSinceNow, "$this$daysSinceNow");
      DateTime now = DateTime.now();
      Intrinsics.checkExpressionValueIsNotNull(now, "DateTime.now()");
      return daysBetween($this$daysSinceNow, now);
   }
}
