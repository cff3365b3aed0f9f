/*
 * Holds two drawable ids under local names; each field holds the same int as its R.drawable entry.
 */
package app.bucks.res;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class ResDrawable {
    public static final int iconDrawable = R.drawable.icon_drawable;
    public static final int backgroundDrawable = R.drawable.background_drawable;
}
