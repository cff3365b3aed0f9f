package app.core.leaderboard;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class Layouts {
    public static final int selectPictureSourceDialog = R.layout.select_picture_source_dialog;
}
