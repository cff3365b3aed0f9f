/*
 * Holds the navigation graph resource id that OnboardingActivity inflates at creation.
 */
package com.fentetix.onboarding;

public final class NavGraphResources {

   public static final int onboardingNavGraph = 2131755008;
}
