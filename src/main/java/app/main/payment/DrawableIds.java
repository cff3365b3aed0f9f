package app.main.payment;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class DrawableIds {
    public static final int defaultCardIcon = R.drawable.default_card_icon;
}
