package com.fentetix.onboarding;

import com.fentetix.bolt.R;

/**
 * Compiled resource identifiers; they must match the values the resource build assigns.
 */
public final class DrawableResources {

   public static final int firstDrawable = 2131231236;
   public static final int secondDrawable = 2131231361;
   public static final int thirdDrawable = 2131231381;

    /** Resources the code names that hold no fixed value: the app's R entries. */
    public static final int corporateLogoFallback = R.drawable.corporate_logo_fallback;
    public static final int helpNeutralIcon = R.drawable.help_neutral_icon;
    public static final int verifyPhoneIcon = R.drawable.verify_phone_icon;
}
