/*
 * Aliases three layout ids from the app's R.layout. Pass them to a LayoutInflater or to
 * setContentView; they are not views themselves.
 */
package com.fentetix.onboarding;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class OnboardingLayouts {
    public static final int activityLayout = R.layout.activity_layout;
    public static final int corporateAccessLayout = R.layout.corporate_access_layout;
    public static final int fragmentVerifyPhoneNumber = R.layout.fragment_verify_phone_number;
}
