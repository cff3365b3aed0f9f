package com.fentetix.core.presentation.utils;

import android.content.Context;

import app.core.util.KronosTime;
import app.resources2.StringRes;
import app.ui.ext.DistanceKt;
import app.model.BatteryLevel;
import app.model.IconType;

import com.fentetix.bolt.domain.model.device.Attributes;
import com.fentetix.bolt.domain.model.device.DeviceLocation;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Date;

public final class DeviceStatusFormatter {

    /**
     * Builds a pair of battery icon and the battery label for the given device.
     *
     * @param device      a device
     * @param iconType    icons type
     * @param forceLabel  indicates whether the battery label is used instead of the range label
     * @return a pair of the battery icon id and the battery label
     */
    public static final Pair<Integer, String> createStatusPair(
            final Context context, final DeviceLocation device, final IconType iconType, final boolean forceLabel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(iconType, "iconType");

        String batteryText = null;
        // With no device the battery level is null, so the icon comes from the factory's handling
        // of a null level, and the label stays null.
        Integer batteryLevel = device != null ? device.getBatteryLevel() : null;
        int batteryIcon = BatteryLevel.FACTORY.fromPercent(batteryLevel).getIconRes(iconType);

        // A selected device shows its range instead of its battery label unless forceLabel is set.
        if (!forceLabel && device != null && device.isSelected()) {
            Attributes attributes = device.getAttributes();
            if (attributes != null) {
                Double rangeKm = attributes.getBatteryRangeKm();
                if (rangeKm != null) {
                    batteryText = DistanceKt.formatDistance$default(rangeKm, context, false, 2, null);
                }
            }
            // The range label is formatted even when the range is unknown, so it is then filled
            // with a null argument.
            batteryText = context.getString(StringRes.rangeLabel, batteryText);
        } else if (device != null) {
            batteryText = device.getBatteryLabel();
        }

        return new Pair<>(batteryIcon, batteryText);
    }

    // Variant of createStatusPair that fills in IconType.LIGHT when bit 4 of the mask is set.
    public static Pair createStatusPair$default(final Context context, final DeviceLocation device,
            final IconType iconType, final boolean forceLabel, final int mask, final Object marker) {
        // Only bit 4 of the mask is checked. When it is set, the passed iconType is ignored and
        // LIGHT is used. The marker is unused.
        return createStatusPair(context, device, (mask & 4) != 0 ? IconType.LIGHT : iconType, forceLabel);
    }

    public static final String formatTimeSince(Context context, Date since) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(since, "since");

        // Calculate the time elapsed since the given date, in minutes first.
        String stringFormat;
        // Milliseconds are converted to minutes: 90,000 ms gives 1.5 minutes.
        float duration = (float) (KronosTime.instance.now() - since.getTime()) / 1000.0f / 60.0f;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;

        int timeUnitText = StringRes.minutesAgo;
        // Durations over 1440 minutes are shown in days, and those over 60 minutes in hours. For
        // example, 2880 minutes gives 2.0 days and 90 minutes gives 1.5 hours.
        if (duration > 1440) {
            duration = duration / 60 / 24;
            timeUnitText = StringRes.daysAgo;
        } else if (duration > 60) {
            duration = duration / 60;
            timeUnitText = StringRes.hoursAgo;
        }

        // A date in the future, or clock skew, would give a negative duration, so it is clamped to
        // 0.
        if (duration < 0) {
            duration = 0.0f;
        }
        // The value has one decimal place and the unit is appended, for example "1.5 <hours ago>".
        // %.1f uses the default locale's decimal separator.
        stringFormat = String.format("%.1f %s", Arrays.copyOf(new Object[]{duration, context.getString(timeUnitText)}, 2));
        Intrinsics.checkNotNullExpressionValue(stringFormat, "java.lang.String.format(format, *args)");
        return stringFormat;
    }
}
