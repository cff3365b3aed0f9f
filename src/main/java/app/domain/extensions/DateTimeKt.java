/*
 * Converts strings to Joda-Time values without throwing: parseDateTime yields a java.util.Date and
 * toTimeZone a DateTimeZone, each with a fallback.
 */
package app.domain.extensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Date;

import org.joda.time.DateTimeZone;

public final class DateTimeKt {
    public static final Date parseDateTime(String dateTime, String format, DateTimeZone timeZone) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        try {
            // The zone governs how text without its own offset is read; toDate then yields that
            // instant.
            return org.joda.time.format.DateTimeFormat.forPattern(format).withZone(timeZone).parseDateTime(dateTime).withZone(timeZone).toDate();
        } catch (Exception e) {
            // Any parse failure, such as text not matching the pattern, gives null instead of an
            // exception.
            return null;
        }
    }

    public static final DateTimeZone toTimeZone(String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "zoneId");
        try {
            // A blank id such as "  " selects the JVM default zone rather than failing.
            DateTimeZone zone = StringsKt.isBlank(zoneId) ? DateTimeZone.getDefault() : DateTimeZone.forID(zoneId);
            Intrinsics.checkNotNullExpressionValue(zone, "if (this.isBlank())\n    \u2026 DateTimeZone.forID(this)");
            return zone;
        } catch (Exception e) {
            // An id that forID rejects also falls back to the default zone.
            DateTimeZone defaultZone = DateTimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultZone, "DateTimeZone.getDefault()");
            return defaultZone;
        }
    }
}
