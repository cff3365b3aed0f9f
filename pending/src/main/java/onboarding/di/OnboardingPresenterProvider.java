package onboarding.di;

import com.fentetix.onboarding.delegate.OnboardingDelegate;
import f.c.c_2;
import dagger.internal.Preconditions;

public final class OnboardingPresenterProvider implements c_2<OnboardingDelegate> {

    /**
     * Passes the module's fresh OnboardingDelegate through f_2.d; each call yields a new instance.
     */
    public static OnboardingDelegate get() {
        return Preconditions.checkNotNullFromProvides(OnboardingModule.INSTANCE.provideOnboardingPresenter());
    }
}
