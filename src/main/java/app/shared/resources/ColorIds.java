/*
 * Holds four int aliases for color ids, so screens can refer to these colors through this class
 * without importing R themselves.
 */
package app.shared.resources;

import com.fentetix.bolt.R;

/**
 * Color resources named by this package's screens; each is the app's R entry.
 */
public final class ColorIds {
    public static final int accent = R.color.accent;
    public static final int surface = R.color.surface;
    public static final int muted = R.color.muted;
    public static final int text = R.color.text;
}
