package onboarding.initial.di;

import com.fentetix.onboarding.initial.OnboardingInitialFragment;
import f.b.b_2;

/**
 * Injector for OnboardingInitialFragment, built through its nested Builder.
 */
public interface OnboardingInitialComponent extends b_2<OnboardingInitialFragment> {
    interface Builder extends b_2.a<OnboardingInitialFragment> {
    }
}
