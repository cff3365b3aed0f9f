/*
 * Collects resource IDs the code uses for values. Some are fixed integers and others are read from
 * the app's generated R class.
 */
package app.resources2;

import com.fentetix.bolt.R;

public final class ValueIds {
    public static final int value_002c = 2131099692;
    public static final int value_0043 = 2131099715;
    public static final int value_01ac = 2131100076;
    public static final int value_01bd = 2131100093;

    /** Resources the code names that hold no fixed value: the app's R entries. */
    public static final int indicator_color = R.color.indicator_color;
    public static final int toastBackground = R.color.toastBackground;
    public static final int snackbarActionText = R.color.snackbarActionText;
    /**
     * Unlike the neighbouring R.color entries, this is an attribute ID, so it must be resolved
     * against the current theme before it yields a color.
     */
    public static final int refreshIndicatorColor = R.attr.refreshIndicatorColor;
    public static final int electricDistanceText = R.color.electricDistanceText;
    public static final int defaultDistanceText = R.color.defaultDistanceText;
}
