/*
 * Aliases five layout ids from the app's R class for the settings package. Each constant equals
 * its R.layout entry, so changing one changes the layout that anyone using the alias gets.
 */
package com.fentetix.settings;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutRes {
    public static final int activitySettings = R.layout.activity_settings;
    public static final int fragmentLegal = R.layout.fragment_legal;
    public static final int activityLegal = R.layout.activity_legal;
    public static final int fragment_terms = R.layout.fragment_terms;
    public static final int fragmentSettings = R.layout.fragment_settings;
}
