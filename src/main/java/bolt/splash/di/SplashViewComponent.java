package bolt.splash.di;

import com.fentetix.bolt.splash.presentation.SplashFragment;
import f.b.b_2;

/**
 * Injector for SplashFragment, built through its nested Builder.
 */
public interface SplashViewComponent extends b_2<SplashFragment> {

    interface Builder extends b_2.a<SplashFragment> {
    }
}
