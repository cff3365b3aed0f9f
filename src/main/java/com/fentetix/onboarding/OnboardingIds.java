/*
 * Aliases ids from the app's R.id under one class in this package. Each constant is only an int;
 * finding a view still needs findViewById or a binding on a root that contains it.
 */
package com.fentetix.onboarding;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class OnboardingIds {
    /**
     * An id is not tied to one layout, so the same value may appear in several screens. Which view
     * is found depends on the root that is searched.
     */
    public static final int navHostFragment = R.id.navHostFragment;
    /**
     * R.id also holds ids declared outside layouts. findViewById returns null for any constant
     * here that no view in the searched tree carries.
     */
    public static final int corporateAccessFragment = R.id.corporateAccessFragment;
    public static final int continueButton = R.id.continueButton;
    public static final int backImage = R.id.backImage;
    public static final int titleText = R.id.titleText;
    public static final int countryCodePicker = R.id.countryCodePicker;
    public static final int phoneIconImage = R.id.phoneIconImage;
    public static final int phoneLayout = R.id.phoneLayout;
    public static final int phoneInput = R.id.phoneInput;
    /**
     * This is the same value that FragmentOnboardingInitialBinding looks up as R.id.errorText, so
     * both refer to one id.
     */
    public static final int errorText = R.id.errorText;
    public static final int buttonLayout = R.id.buttonLayout;
    public static final int footerText = R.id.footerText;
    public static final int helpImage = R.id.helpImage;
    public static final int nameInput = R.id.nameInput;
    public static final int nameLayout = R.id.nameLayout;
    public static final int corporateContinueButton = R.id.corporateContinueButton;
    public static final int scrollView = R.id.scrollView;
    public static final int companyNameInput = R.id.companyNameInput;
    public static final int companyNameLayout = R.id.companyNameLayout;
    public static final int vatInput = R.id.vatInput;
    public static final int vatLayout = R.id.vatLayout;
    public static final int companyEmailInput = R.id.companyEmailInput;
    public static final int companyEmailLayout = R.id.companyEmailLayout;
    public static final int divider = R.id.divider;
    public static final int submitButton = R.id.submitButton;
    public static final int pinView = R.id.pinView;
    public static final int resendText = R.id.resendText;
    public static final int emailInput = R.id.emailInput;
    public static final int emailLayout = R.id.emailLayout;
    public static final int infoText = R.id.infoText;
    public static final int actionButton = R.id.actionButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int logoImage = R.id.logoImage;
    public static final int backArrowImage = R.id.backArrowImage;
    public static final int toOnboardingInitial = R.id.toOnboardingInitial;
}
