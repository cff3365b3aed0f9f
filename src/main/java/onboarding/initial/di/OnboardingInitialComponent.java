/*
 * Injector for OnboardingInitialFragment; the nested Builder extends AndroidInjector.Factory for
 * the same fragment type.
 */
package onboarding.initial.di;

import com.fentetix.onboarding.initial.OnboardingInitialFragment;
import dagger.android.AndroidInjector;

public interface OnboardingInitialComponent extends AndroidInjector<OnboardingInitialFragment> {
    interface Builder extends AndroidInjector.Factory<OnboardingInitialFragment> {
    }
}
