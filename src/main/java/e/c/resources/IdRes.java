/*
 * Aliases seven view ids from the app's R class; each constant equals the R.id entry of the same
 * name.
 */
package e.c.resources;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class IdRes {
    public static final int title = R.id.title;
    public static final int icon = R.id.icon;
    public static final int subtitle = R.id.subtitle;
    public static final int actionButton = R.id.actionButton;
    public static final int container = R.id.container;
    public static final int fab = R.id.fab;
    public static final int fragmentContainer = R.id.fragmentContainer;
}
