/*
 * Zero-argument function that the lazy formatter in RentalTextFormatter calls to build its
 * SimpleDateFormat.
 */
package app.formatting.rental;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class TimeFormatterFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final TimeFormatterFactory INSTANCE = new TimeFormatterFactory();

    TimeFormatterFactory() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        // The locale is read when this runs, so the cached formatter keeps the locale of first
        // use; hh gives hours 01 to 12.
        return new SimpleDateFormat("hh:mma", Locale.getDefault());
    }
}
