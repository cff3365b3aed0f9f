/*
 * Holds one layout id, equal to R.layout.web_view_layout, under a local name.
 */
package app.common.core.ui;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class CoreLayoutIds {
    public static final int webViewLayout = R.layout.web_view_layout;
}
