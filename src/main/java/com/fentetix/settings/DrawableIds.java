package com.fentetix.settings;

/**
 * Holds generated drawable resource ids.
 */
public final class DrawableIds {

  public static final int drawableFirst = 2131230907;

  public static final int drawableSecond = 2131231236;

  public static final int drawableThird = 2131231528;
}
