package com.fentetix.settings;

import com.fentetix.bolt.R;

/**
 * Holds one raw resource id.
 */
public final class ResourceIds {

  public static final int value = 2131099692;

    /** Resources the code names that hold no fixed value: the app's R entries. */
    public static final int terms = R.string.terms;
}
