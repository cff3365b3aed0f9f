package com.fentetix.settings;

/**
 * Holds one raw resource id.
 */
public final class ResourceIds {

  public static final int value = 2131099692;
}
