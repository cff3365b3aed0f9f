/*
 * Named int constants for view ids, each copied from the R id entry of the same name, with no
 * other state or logic. Several fields read entries that other ViewIds classes read too: icon,
 * titleText and subtitleText match app.mobility.feature.safety.ViewIds, and divider matches
 * app.ids.ViewIds, so those constants hold the same values.
 */
package app.mobility.leaderboard;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class ViewIds {
    public static final int avatar = R.id.avatar;
    public static final int headerDivider = R.id.headerDivider;
    public static final int closeButton = R.id.closeButton;
    public static final int nameText = R.id.nameText;
    public static final int statusText = R.id.statusText;
    public static final int tertiaryText = R.id.tertiaryText;
    public static final int footerLabel = R.id.footerLabel;
    public static final int icon = R.id.icon;
    public static final int toggle = R.id.toggle;
    public static final int valueText = R.id.valueText;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    /**
     * firstPlace, secondPlace and thirdPlace read three separate entries, so each place has its
     * own constant; swapping a right-hand side here would swap which view a caller gets.
     */
    public static final int firstPlace = R.id.firstPlace;
    public static final int secondPlace = R.id.secondPlace;
    public static final int thirdPlace = R.id.thirdPlace;
    public static final int divider = R.id.divider;
    public static final int contentGroup = R.id.contentGroup;
    public static final int timeText = R.id.timeText;
    public static final int countText = R.id.countText;
    public static final int separator = R.id.separator;
    public static final int footerText = R.id.footerText;
    public static final int primaryText = R.id.primaryText;
    public static final int secondaryText = R.id.secondaryText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int image = R.id.image;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int messageText = R.id.messageText;
}
