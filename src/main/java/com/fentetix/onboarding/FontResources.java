/*
 * Holds the font resource id for the bold italic "click here" span.
 */
package com.fentetix.onboarding;

public final class FontResources {

   public static final int boldItalicFont = 2131296270;
}
