package bolt.splash.di;

import app.launch.config.AppLauncher;
import f.c.c_2;
import f.c.f_2;

public final class SplashPresenterProvider implements c_2<AppLauncher> {

    /**
     * Passes the module's fresh AppLauncher through f_2.d before returning it.
     */
    public static AppLauncher get() {
        return f_2.d(SplashModule.INSTANCE.provideSplashPresenter());
    }
}
