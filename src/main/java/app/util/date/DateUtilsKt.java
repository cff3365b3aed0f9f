package app.util.date;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class DateUtilsKt {
    /**
     * The week comes from the default Calendar, so it follows the device's locale and time zone.
     * It can differ from Joda's ISO week near year boundaries.
     */
    public static final int correctWeekOfYear(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "$this$correctWeekOfYear");
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "cal");
        instance.setTime(dateTime.toDate());
        return instance.get(3);
    }

    /**
     * Year and week must both match. Near new year a week can span two years. For example, 31
     * December can report week 1 with the old year, so two dates in one week may compare unequal.
     */
    public static final boolean isSameWeek(Date thisDate, Date date) {
        Intrinsics.checkNotNullParameter(thisDate, "$this$isSameWeek");
        Intrinsics.checkNotNullParameter(date, "date");
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "cal");
        // Calendar field 1 is the year, 3 the week of the year
        instance.setTime(thisDate);
        int year = instance.get(1);
        int week = instance.get(3);
        instance.setTime(date);
        return year == instance.get(1) && week == instance.get(3);
    }

    /**
     * Both values are converted to Date and passed on, so the same default-calendar rules apply.
     */
    public static final boolean isSameWeek(DateTime thisDateTime, DateTime dateTime) {
        Intrinsics.checkNotNullParameter(thisDateTime, "$this$isSameWeek");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Date date = thisDateTime.toDate();
        Intrinsics.checkNotNullExpressionValue(date, "this.toDate()");
        Date otherDate = dateTime.toDate();
        Intrinsics.checkNotNullExpressionValue(otherDate, "dateTime.toDate()");
        return isSameWeek(date, otherDate);
    }
}
