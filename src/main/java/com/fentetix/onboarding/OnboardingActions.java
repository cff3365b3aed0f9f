/*
 * Exposes the app's R.id.nextStepAction value as a constant in this package.
 */
package com.fentetix.onboarding;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class OnboardingActions {
    public static final int nextStepAction = R.id.nextStepAction;
}
