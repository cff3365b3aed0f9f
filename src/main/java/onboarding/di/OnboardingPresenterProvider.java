package onboarding.di;

import com.fentetix.onboarding.delegate.OnboardingDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingPresenterProvider implements Factory<OnboardingDelegate> {

    @Override
    public OnboardingDelegate get() {
        return provideOnboardingPresenter();
    }

    /**
     * Passes the module's fresh OnboardingDelegate through the not-null check; each call yields a new instance.
     */
    public static OnboardingDelegate provideOnboardingPresenter() {
        return Preconditions.checkNotNullFromProvides(OnboardingModule.INSTANCE.provideOnboardingPresenter());
    }
}
