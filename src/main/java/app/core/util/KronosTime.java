/*
 * Holds one process-wide Kronos clock and Joda-Time parsing helpers. init must run before now(),
 * which otherwise throws; init creates the clock from the context and starts its background sync.
 * Both parsers print the stack trace and return null when the text or the pattern is rejected.
 */
package app.core.util;

import android.content.Context;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Time source backed by a Kronos clock, plus date parsing helpers.
 */

public final class KronosTime {
    public static final KronosTime instance = new KronosTime();
    /**
     * Static and null until init runs; now() throws an UninitializedPropertyAccessException before
     * that.
     */
    private static com.lyft.kronos.KronosClock kronosClock;

    private KronosTime() {
    }

    public final long now() {
        com.lyft.kronos.KronosClock clock = kronosClock;
        if (clock == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("kronosClock");
        }
        return clock.getCurrentTimeMs();
    }

    public final void init(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // factory call with default values for all arguments but the context
        com.lyft.kronos.KronosClock clock = com.lyft.kronos.AndroidClockFactory.createKronosClock(context);
        kronosClock = clock;
        if (clock == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("kronosClock");
        }
        clock.syncInBackground();
    }

    public final DateTime parseDateTime(String time, String format, DateTimeZone dateTimeZone) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "time");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateTimeZone, "dateTimeZone");
        try {
            // A malformed pattern also makes forPattern throw IllegalArgumentException inside the
            // try, so it yields null too.
            return DateTime.parse(time, DateTimeFormat.forPattern(format).withZone(dateTimeZone));
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public final Date parseDate(String time, String format, DateTimeZone zone) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "time");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        try {
            DateTimeFormatter formatter = DateTimeFormat.forPattern(format);
            // With no zone the formatter's default is used. toDate keeps only the instant, so the
            // zone only changes how text without an offset is read.
            if (zone != null) {
                formatter = formatter.withZone(zone);
            }
            return DateTime.parse(time, formatter).toDate();
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static  Date parseDate$default(KronosTime kronosTime, String time, String format, DateTimeZone zone, int mask, Object marker) {
        // Bit 4 marks the third parameter, zone, as omitted by the caller, so mask 4 forces null
        // even if a zone was passed; marker is unused.
        if ((mask & 4) != 0) {
            zone = null;
        }
        return kronosTime.parseDate(time, format, zone);
    }
}
