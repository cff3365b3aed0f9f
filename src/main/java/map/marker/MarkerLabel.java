/*
 * Immutable holder of two resource ids, a text title and an optional description, with an extra
 * constructor that follows the Kotlin default-argument calling form.
 */
package map.marker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkerLabel {
    private final int titleResId;
    /**
     * Exposed through getIconResId; no getter returns it under this name.
     */
    private final int descriptionResId;
    private final String title;
    private final String description;

    public MarkerLabel(int titleResId, int descriptionResId, String title, String description) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.title = title;
        this.description = description;
    }

    public MarkerLabel(int titleResId, int descriptionResId, String title) {
        this(titleResId, descriptionResId, title, null);
    }

    /**
     * Default-argument form: bit 8 of the mask drops the description.
     */
    public MarkerLabel(int titleResId, int descriptionResId, String title, String description, int mask, DefaultConstructorMarker marker) {
        // Worked cases: mask 8 or 9 gives a null description even when one is passed, while mask 0
        // or 7 keeps it; the marker argument is ignored.
        this(titleResId, descriptionResId, title, (mask & 8) != 0 ? null : description);
    }

    public final int getIconResId() {
        // Returns the value passed as descriptionResId.
        return descriptionResId;
    }

    public final int getTitleResId() {
        return titleResId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }
}
