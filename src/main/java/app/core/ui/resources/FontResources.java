/*
 * Re-exports R.font.bold_italic under the camelCase name boldItalic for callers in this package.
 */
package app.core.ui.resources;

import com.fentetix.bolt.R;

/**
 * Font resources named by this package's screens; each is the app's R entry.
 */
public final class FontResources {
    public static final int boldItalic = R.font.bold_italic;
}
