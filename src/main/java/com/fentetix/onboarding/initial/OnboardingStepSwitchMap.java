/*
 * Maps each ScreenState constant's ordinal to a small case number (1, 2 or 3) so a switch over the
 * state can branch on int values.
 */
package com.fentetix.onboarding.initial;

public final class OnboardingStepSwitchMap {
    public static final int[] $SwitchMap$com$fentetix$onboarding$initial$OnboardingInitialFragment$ScreenState;

    static {
        // Sized to the enum's constant count; any constant not assigned below keeps the value 0.
        int[] iArr = new int[OnboardingInitialFragment.ScreenState.values().length];
        $SwitchMap$com$fentetix$onboarding$initial$OnboardingInitialFragment$ScreenState = iArr;
        iArr[OnboardingInitialFragment.ScreenState.DEFAULT_OPTIONS.ordinal()] = 1;
        $SwitchMap$com$fentetix$onboarding$initial$OnboardingInitialFragment$ScreenState[OnboardingInitialFragment.ScreenState.ENTER_NUMBER.ordinal()] = 2;
        $SwitchMap$com$fentetix$onboarding$initial$OnboardingInitialFragment$ScreenState[OnboardingInitialFragment.ScreenState.CORPORATE.ordinal()] = 3;
    }
}
