package com.fentetix.onboarding;

/**
 * Compiled resource identifiers; they must match the values the resource build assigns.
 */
public final class DrawableResources {

   public static final int firstDrawable = 2131231236;
   public static final int secondDrawable = 2131231361;
   public static final int thirdDrawable = 2131231381;
}
