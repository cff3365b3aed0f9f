/*
 * Holds four layout ids for leaderboard pieces: a profile card, a podium, a rider card and a
 * single-text layout, all taken from R.
 */
package app.mobility.leaderboard;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int profileCard = R.layout.profile_card;
    public static final int pedestalPodium = R.layout.pedestal_podium;
    public static final int riderCard = R.layout.rider_card;
    public static final int singleText = R.layout.single_text;
}
