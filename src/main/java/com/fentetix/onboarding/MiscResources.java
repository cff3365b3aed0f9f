/*
 * Holds a single integer resource id constant for the onboarding package.
 */
package com.fentetix.onboarding;

public final class MiscResources {

   public static final int miscResource = 2131623939;
}
