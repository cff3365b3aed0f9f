/*
 * Lists the two distance-unit choices, each pairing a stored text label with a string resource for
 * display, and maps a stored label back to its unit.
 */
package map.marker;

import app.resources2.StringRes;

public enum DistanceUnit {
    /**
     * The first argument is the text matched by fromLabel; the second is the resource shown to the
     * user.
     */
    IMPERIAL("imperial", StringRes.IMPERIAL_LABEL),
    METRIC("metric", StringRes.METRIC_LABEL);

    public static final Companion Companion = new Companion();

    // Kotlin callers cannot reach the Companion field past the nested class of the same name.
    public static DistanceUnit fromLabel(String text) {
        return Companion.fromLabel(text);
    }
    private final String label;
    private final int labelResId;

    DistanceUnit(String label, int labelResId) {
        this.label = label;
        this.labelResId = labelResId;
    }

    public final String getLabel() {
        return label;
    }

    public final int getLabelResId() {
        return labelResId;
    }

    public static final class Companion {
        private Companion() {
        }

        public final DistanceUnit fromLabel(String text) {
            // Exact, case-sensitive match in declaration order: "metric" gives METRIC, while
            // "Metric", null or any unknown text falls through to IMPERIAL.
            for (DistanceUnit unit : DistanceUnit.values()) {
                if (unit.getLabel().equals(text)) {
                    return unit;
                }
            }
            return DistanceUnit.IMPERIAL;
        }
    }
}
