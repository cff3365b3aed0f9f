/*
 * Defines two plan tags, each pairing a text label with a string resource id. In both constants
 * the label is exactly the constant's name. The shared companion instance turns stored label text
 * back into a tag with findByLabel.
 */
package app.model.tag;

import app.resources.ids3.StringIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PlanTag {
    BEST_VALUE("BEST_VALUE", StringIds.bestValue),
    MOST_POPULAR("MOST_POPULAR", StringIds.mostPopular);

    private final String label;
    private final int labelRes;

    PlanTag(String tagLabel, int tagLabelRes) {
        this.label = tagLabel;
        this.labelRes = tagLabelRes;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans values() in declaration order and returns the first tag whose label equals the
         * argument. The match is exact and case-sensitive. Null or unknown text returns null,
         * because areEqual handles null and nothing matches.
         */
        public final PlanTag findByLabel(String planTagLabel) {
            PlanTag[] tags = PlanTag.values();
            for (PlanTag tag : tags) {
                if (Intrinsics.areEqual(tag.getLabel(), planTagLabel)) {
                    return tag;
                }
            }
            return null;
        }

        // Marker-parameter constructor used to create the shared companion instance.
        public Companion(DefaultConstructorMarker constants) {
            this();
        }
    }
}
