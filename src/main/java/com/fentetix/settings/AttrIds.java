/*
 * Aliases one color id from the app's R class for the settings package.
 */
package com.fentetix.settings;

import com.fentetix.bolt.R;

/**
 * Color resources named by this package's screens; each is the app's R entry.
 */
public final class AttrIds {
    public static final int accent = R.color.accent;
}
