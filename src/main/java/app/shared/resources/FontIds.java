/*
 * Aliases two font ids as int constants, so callers choose a typeface without importing R.
 */
package app.shared.resources;

import com.fentetix.bolt.R;

/**
 * Font resources named by this package's screens; each is the app's R entry.
 */
public final class FontIds {
    public static final int highlighted = R.font.highlighted;
    public static final int regular = R.font.regular;
}
