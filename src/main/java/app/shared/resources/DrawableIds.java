package app.shared.resources;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class DrawableIds {
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int highlightedRankBackground = R.drawable.highlighted_rank_background;
    public static final int rankBackground = R.drawable.rank_background;
}
