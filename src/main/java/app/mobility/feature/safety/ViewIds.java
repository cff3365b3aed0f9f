package app.mobility.feature.safety;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class ViewIds {
    public static final int icon = R.id.icon;
    public static final int guideline = R.id.guideline;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int backButton = R.id.backButton;
    public static final int primaryButton = R.id.primaryButton;
    public static final int buttonContainer = R.id.buttonContainer;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int pager = R.id.pager;
}
