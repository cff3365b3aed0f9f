/*
 * Singleton module whose only provider builds a new OnboardingNavigator per call, typed as
 * AppLauncher.
 */
package bolt.splash.di;

import app.bridge.OnboardingNavigator;
import app.launch.config.AppLauncher;

public final class SplashModule {
    public final static SplashModule INSTANCE = new SplashModule();

    private SplashModule() {
    }

    public AppLauncher provideSplashPresenter(){
        return new OnboardingNavigator();
    }
}
