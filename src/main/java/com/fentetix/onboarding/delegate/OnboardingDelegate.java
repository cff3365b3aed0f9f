/*
 * Lets onboarding screens finish the flow and hand a fragment to the host.
 */
package com.fentetix.onboarding.delegate;

import android.content.Context;

import app.ui.base.BaseFragment;

public interface OnboardingDelegate {

    void completeOnboarding(Context context);

    void attachViewModel(BaseFragment<?> viewModel);
}
