/*
 * Turns rental time windows and fine amounts into display text. Every time passes through
 * formatDateRange, which uses one lazily built shared formatter and replaces an equal start and
 * end with a round-the-clock string. buildRentalInfoText compares the standard and e-bike windows
 * to choose a single range, a combined styled text or round-the-clock text. buildFineText places a
 * fine amount in its sentence and styles it.
 */
package app.formatting.rental;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;

import app.core.parkinghub.R;
import cytalio.model.ZoneOperatingHoursInfo;
import app.ui.ext.ContextExtKt;
import app.ui.ext.CurrencyKt;
import e.c.d.b.spans.StyledTextBuilder;

import com.fentetix.bolt.domain.model.geofenceattributes.ZoneInfoDto;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({"ConstantLocale"})
public final class RentalTextFormatter {
    public static final RentalTextFormatter INSTANCE = new RentalTextFormatter();
    // Created on the first getTimeFormatter call by TimeFormatterFactory, then shared by every
    // later formatDateRange call.
    private static final Lazy timeFormatter = LazyKt.lazy(TimeFormatterFactory.INSTANCE);

    private RentalTextFormatter() {
    }

    // Used when e-bikes and scooters have different hours: both ranges are formatted and placed
    // into the combined template with the e-bike range first, then the e-bike and scooter label
    // strings get a bold typeface span.
    private final CharSequence buildRentingHoursText(Context context, Date standardStart, Date standardEnd, Date ebikeStart, Date ebikeEnd) {
        String scooter = formatDateRange(context, standardStart, standardEnd);
        String ebike = formatDateRange(context, ebikeStart, ebikeEnd);
        String rentingHoursText = context.getString(R.string.rentingHoursCombined, ebike, scooter);
        Intrinsics.checkNotNullExpressionValue(rentingHoursText, "context.getString(\n     …ultRentingHours\n        )");
        Typeface fontBold = ContextExtKt.getFont(context, R.font.width_semi_bolding);
        // A missing custom font falls back to the default typeface, so this path does not throw,
        // unlike buildFineText.
        if (fontBold == null) {
            fontBold = Typeface.DEFAULT;
        }
        StyledTextBuilder builder = new StyledTextBuilder(rentingHoursText);
        String string = context.getString(R.string.e_bikes_colons);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.e_bikes_colons)");
        Intrinsics.checkNotNullExpressionValue(fontBold, "fontBold");
        String string2 = context.getString(R.string.scooters_colons);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.scooters_colons)");
        CharSequence build = builder.addTypefaceSpan(string, fontBold).addTypefaceSpan(string2, fontBold).build();
        return build;
    }

    private final String formatDateRange(Context context, Date start, Date end) {
        // Equal dates, compared to the millisecond, mean a window with no gap, shown as the
        // round-the-clock text instead of a range such as 08:00AM to 08:00AM.
        if (Intrinsics.areEqual(start, end)) {
            String string = context.getString(R.string.twenty_for_seven);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.twenty_for_seven)");
            return string;
        }
        // With the "hh:mma" pattern, 09:00 and 17:30 become 09:00AM and 05:30PM in an English
        // locale before going into the range template.
        String string2 = context.getString(R.string.dateRangeFormat, getTimeFormatter().format(start), getTimeFormatter().format(end));
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(\n     …ormat(end),\n            )");
        return string2;
    }

    private final SimpleDateFormat getTimeFormatter() {
        return (SimpleDateFormat) timeFormatter.getValue();
    }

    public final String formatRentalPeriod(Context context, Date rentingStartTime, Date rentingEndTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing bound on either side is treated as no limit, so the round-the-clock text is
        // returned without formatting.
        return ((rentingStartTime == null) || (rentingEndTime == null)) ? context.getString(R.string.twenty_for_seven) : formatDateRange(context, rentingStartTime, rentingEndTime);
    }

    // Nests the formatted amount inside two templates, then styles only the amount with bold type
    // and the item colour.
    public final SpannableString buildFineText(Context context, float fine) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Default-argument call: mask 1 leaves the second argument at its default
        String fineText = context.getString(R.string.fineWithAmount, CurrencyKt.formatFloatAmount$default(fine, null, 1, null));
        Intrinsics.checkNotNullExpressionValue(fineText, "context.getString(R.stri…pl, fine.formatAsMoney())");
        String text = context.getString(R.string.fineInCytaLio, fineText);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri…in_parking_hub, fineText)");
        Typeface fontBold = ContextExtKt.getFont(context, R.font.width_bolding);
        // Unlike the hours text, this requires the bold font; a null font throws
        // IllegalArgumentException instead of falling back.
        if (fontBold != null) {
            return new StyledTextBuilder(text).addTypefaceSpan(fineText, fontBold).addColorSpan(fineText, ContextExtKt.getColor(context, R.color.itemColor)).build();
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    // Picks one of four outcomes from the two time pairs and returns the text with a flag telling
    // whether vehicle types have different hours.
    public final ZoneOperatingHoursInfo buildRentalInfoText(Context context, ZoneInfoDto info) {
        boolean hasDifferentVehicleHours;
        CharSequence rentalHoursText;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(info, "info");
        Date standardStart = info.getRentingStartTime();
        Date standardEnd = info.getRentingEndTime();
        Date ebikeStart = info.getRentingStartTimeZephyrCycle();
        Date ebikeEnd = info.getRentingEndTimeZephyrCycle();
        // Same hours for every vehicle type
        if (standardStart != null && standardEnd != null && Intrinsics.areEqual(ebikeStart, standardStart) && Intrinsics.areEqual(ebikeEnd, standardEnd)) {
            hasDifferentVehicleHours = false;
            rentalHoursText = formatDateRange(context, standardStart, standardEnd);
        } else if (standardStart == null || standardEnd == null || ebikeStart == null || ebikeEnd == null) {
            // Reached when at least one time is missing; only the e-bike pair decides the outcome
            // here, so standard 08:00–20:00 with a null e-bike end still gives round-the-clock
            // text and a false flag.
            boolean hasValue = (ebikeStart == null || ebikeEnd == null) ? false : true;
            if (!hasValue) {
                CharSequence string = context.getString(R.string.twenty_for_seven);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.twenty_for_seven)");
                rentalHoursText = string;
                hasDifferentVehicleHours = false;
            } else {
                // Only e-bikes have limited hours, scooters run around the clock
                String formatDateRange = formatDateRange(context, ebikeStart, ebikeEnd);
                String string2 = context.getString(R.string.twenty_for_seven);
                // E-bike range first and round-the-clock second, the same slot order as
                // buildRentingHoursText, but without bold labels.
                CharSequence string3 = context.getString(R.string.rentingHoursCombined, formatDateRange, string2);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(\n     …_seven)\n                )");
                rentalHoursText = string3;
                hasDifferentVehicleHours = true;
            }
        } else {
            // All four times are set but differ, e.g. standard 06:00–22:00 against e-bike
            // 08:00–20:00, so the styled combined text is used.
            rentalHoursText = buildRentingHoursText(context, standardStart, standardEnd, ebikeStart, ebikeEnd);
            hasDifferentVehicleHours = true;
        }
        return new ZoneOperatingHoursInfo(rentalHoursText, hasDifferentVehicleHours);
    }
}
