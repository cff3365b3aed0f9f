package bolt.splash.di;

import app.launch.config.AppLauncher;
import f.c.c_2;
import dagger.internal.Preconditions;

public final class SplashPresenterProvider implements c_2<AppLauncher> {

    /**
     * Passes the module's fresh AppLauncher through f_2.d before returning it.
     */
    public static AppLauncher get() {
        return Preconditions.checkNotNullFromProvides(SplashModule.INSTANCE.provideSplashPresenter());
    }
}
