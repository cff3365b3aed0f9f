package onboarding.di;

import com.fentetix.onboarding.delegate.OnboardingDelegate;
import f.c.c_2;
import f.c.f_2;

public final class OnboardingPresenterProvider implements c_2<OnboardingDelegate> {

    /**
     * Passes the module's fresh OnboardingDelegate through f_2.d; each call yields a new instance.
     */
    public static OnboardingDelegate get() {
        return f_2.d(OnboardingModule.INSTANCE.provideOnboardingPresenter());
    }
}
