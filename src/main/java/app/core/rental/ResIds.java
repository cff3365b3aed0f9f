/*
 * Holds one string id, equal to R.string.unlock_loading, under the same name.
 */
package app.core.rental;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class ResIds {
    public static final int unlock_loading = R.string.unlock_loading;
}
