/*
 * Holds two color ids from R, named as the first and second refresh colors.
 */
package app.modules.leaderboard;

import com.fentetix.bolt.R;

/**
 * Color resources named by this package's screens; each is the app's R entry.
 */
public final class ColorIds {
    public static final int refreshColorFirst = R.color.refreshColorFirst;
    public static final int refreshColorSecond = R.color.refreshColorSecond;
}
