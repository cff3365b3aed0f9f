/*
 * Holds the color resource id used for the corporate screen's "click here" span.
 */
package com.fentetix.onboarding;

public final class ColorResources {

   public static final int color = 2131099715;
}
