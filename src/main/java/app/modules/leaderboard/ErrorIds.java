/*
 * Holds a single string id, loadError, taken from R.
 */
package app.modules.leaderboard;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class ErrorIds {
    public static final int loadError = R.string.loadError;
}
