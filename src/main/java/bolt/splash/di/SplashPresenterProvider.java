package bolt.splash.di;

import app.launch.config.AppLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashPresenterProvider implements Factory<AppLauncher> {

    @Override
    public AppLauncher get() {
        return provideSplashPresenter();
    }

    /**
     * Passes the module's fresh AppLauncher through the not-null check before returning it.
     */
    public static AppLauncher provideSplashPresenter() {
        return Preconditions.checkNotNullFromProvides(SplashModule.INSTANCE.provideSplashPresenter());
    }
}
