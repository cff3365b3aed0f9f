/*
 * Week helpers over Joda DateTime and java.util.Date, computed with a Calendar from
 * Calendar.getInstance. That Calendar uses the default time zone and locale, so week numbering and
 * the first day of the week follow the device settings. correctWeekOfYear reads the week number
 * for one instant. The two isSameWeek overloads compare the week year and the week number of two
 * instants, with the DateTime version converting to Date and delegating. weekYear adjusts the
 * calendar year for weeks that cross the year boundary.
 */
package app.util.date;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class DateUtilsKt {
    public static final int correctWeekOfYear(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "$this$correctWeekOfYear");
        // A fresh Calendar is used on each call, so no state is shared between calls or threads.
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "cal");
        instance.setTime(dateTime.toDate());
        // WEEK_OF_YEAR depends on the locale's first day of week and minimal days rules, so the
        // same instant can get different numbers on different devices.
        return instance.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Week-based year and week must both match. Near new year a week can span two years; such a
     * week is counted under the year it is numbered in, so its dates compare equal.
     */
    public static final boolean isSameWeek(Date thisDate, Date date) {
        Intrinsics.checkNotNullParameter(thisDate, "$this$isSameWeek");
        Intrinsics.checkNotNullParameter(date, "date");
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "cal");
        instance.setTime(thisDate);
        // Year and week of the first date must be read before setTime is called with the second
        // date. The same Calendar is reused, and that call overwrites them.
        int year = weekYear(instance);
        int week = instance.get(Calendar.WEEK_OF_YEAR);
        instance.setTime(date);
        return year == weekYear(instance) && week == instance.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Maps a calendar year to the year its week belongs to. If the month is December and the week
     * is 1, the result is year+1; if the month is January and the week is 52 or more, the result
     * is year-1. Otherwise the year is unchanged. For example, a day with YEAR y, DECEMBER, week 1
     * counts as year y+1, the same as January days of that week.
     */
    private static int weekYear(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        int month = cal.get(Calendar.MONTH);
        if (week == 1 && month == Calendar.DECEMBER) {
            return year + 1;
        }
        if (week >= 52 && month == Calendar.JANUARY) {
            return year - 1;
        }
        return year;
    }

    public static final boolean isSameWeek(DateTime thisDateTime, DateTime dateTime) {
        Intrinsics.checkNotNullParameter(thisDateTime, "$this$isSameWeek");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        // Converting to Date keeps the instant but drops each DateTime's own zone, so the week is
        // judged in the default zone, not the zone the DateTime carries.
        Date date = thisDateTime.toDate();
        Intrinsics.checkNotNullExpressionValue(date, "this.toDate()");
        Date otherDate = dateTime.toDate();
        Intrinsics.checkNotNullExpressionValue(otherDate, "dateTime.toDate()");
        return isSameWeek(date, otherDate);
    }
}
