/*
 * Empty interface beyond inheriting ItemProvider, typed to the OnboardingInitialViewModel class.
 */
package onboarding.initial.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.onboarding.initial.OnboardingInitialViewModel;

public interface OnboardingInitialRouterComponent extends ItemProvider<OnboardingInitialViewModel> {
}
