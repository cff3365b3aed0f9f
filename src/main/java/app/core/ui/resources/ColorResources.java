/*
 * Re-exports R.color.link as ColorResources.link, so callers here can reference it through this
 * class.
 */
package app.core.ui.resources;

import com.fentetix.bolt.R;

/**
 * Color resources named by this package's screens; each is the app's R entry.
 */
public final class ColorResources {
    public static final int link = R.color.link;
}
