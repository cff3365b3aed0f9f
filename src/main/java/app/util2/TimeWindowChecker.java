package app.util2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import org.joda.time.DateTime;

public final class TimeWindowChecker {
    public static final TimeWindowChecker instance = new TimeWindowChecker();

    private TimeWindowChecker() {
    }

    // True when either bound is missing or the current time of day lies in the window; windows may wrap past midnight.
    public final boolean isWithinWindow(Date startDate, Date endDate) {

        if (startDate == null) {
            return true;
        }
        if (endDate == null) {
            return true;
        }

        DateTime now = DateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now");

        // Minutes since midnight
        int nowMinutes = now.getHourOfDay() * 60 + now.getMinuteOfHour();

        int fromMinutes = startDate.getHours() * 60 + startDate.getMinutes();

        int toMinutes = endDate.getHours() * 60 + endDate.getMinutes();

        // For example, 09:00–17:00 gives 540 to 1020. At 17:00 (1020) the result is false because
        // the end is exclusive.
        if (fromMinutes < toMinutes) {
            return fromMinutes <= nowMinutes && nowMinutes < toMinutes;
        }
        // A window that wraps past midnight, such as 22:00–06:00, gives 1320 and 360. Here 06:00
        // (360) is still inside, so this end is inclusive.
        if (fromMinutes > toMinutes) {
            return nowMinutes >= fromMinutes || nowMinutes <= toMinutes;
        }
        // Equal start and end times are treated as always inside.
        return true;
    }
}
