/*
 * Injector for SplashFragment; the nested Builder extends AndroidInjector.Factory for that same
 * fragment type.
 */
package bolt.splash.di;

import com.fentetix.bolt.splash.presentation.SplashFragment;
import dagger.android.AndroidInjector;

public interface SplashViewComponent extends AndroidInjector<SplashFragment> {

    interface Builder extends AndroidInjector.Factory<SplashFragment> {
    }
}
