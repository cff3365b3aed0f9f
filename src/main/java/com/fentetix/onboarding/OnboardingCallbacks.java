/*
 * Aliases string resource ids from the app's R.string under one class in this package. Each field
 * is an int id, not text; resolve it with Context.getString or a similar call.
 */
package com.fentetix.onboarding;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class OnboardingCallbacks {
    public static final int redeemCodeMessage = R.string.redeemCodeMessage;
    public static final int clickHere = R.string.clickHere;
    public static final int thisAppIsForLeasing = R.string.thisAppIsForLeasing;
    public static final int phoneSignInError = R.string.phoneSignInError;
    public static final int helpSheetTitle = R.string.helpSheetTitle;
    public static final int helpSheetText = R.string.helpSheetText;
    public static final int helpSheetPositive = R.string.helpSheetPositive;
    public static final int helpSheetNegative = R.string.helpSheetNegative;
    public static final int helpSheetNeutral = R.string.helpSheetNeutral;
    public static final int resendCodeCountdown = R.string.resendCodeCountdown;
    public static final int verifyPhoneNumber = R.string.verifyPhoneNumber;
    /**
     * Like every constant here, the name matches the resource name, so the snake_case of these two
     * comes from the resources themselves.
     */
    public static final int sign_in_error = R.string.sign_in_error;
    public static final int verify_phone_error = R.string.verify_phone_error;
}
