package app.platform.rental;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class DrawableIds {
    public static final int ic_unpaid_balance = R.drawable.ic_unpaid_balance;
}
