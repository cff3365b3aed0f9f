/*
 * Singleton module; its one provider method creates a new SplashLegalNavigator on every call and
 * returns it as an OnboardingDelegate.
 */
package onboarding.di;

import app.bridge.SplashLegalNavigator;
import com.fentetix.onboarding.delegate.OnboardingDelegate;

public final class OnboardingModule {
    public final static OnboardingModule INSTANCE = new OnboardingModule();

    private OnboardingModule() {
    }

    public OnboardingDelegate provideOnboardingPresenter(){
        return new SplashLegalNavigator();
    }
}
