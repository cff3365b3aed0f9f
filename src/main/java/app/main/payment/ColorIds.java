/*
 * Re-exports four tag colors from R.color under unchanged names, so screens here write
 * ColorIds.tagPrimary instead of R.color.tagPrimary.
 */
package app.main.payment;

import com.fentetix.bolt.R;

/**
 * Color resources named by this package's screens; each is the app's R entry.
 */
public final class ColorIds {
    public static final int tagSecondary = R.color.tagSecondary;
    public static final int tagPrimary = R.color.tagPrimary;
    public static final int tagAccent = R.color.tagAccent;
    public static final int tagNeutral = R.color.tagNeutral;
}
