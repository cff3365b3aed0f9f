/*
 * Declares no members; it only inherits ItemProvider, fixed to SplashViewModel.
 */
package bolt.splash.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.bolt.splash.presentation.SplashViewModel;

public interface SplashRouterComponent extends ItemProvider<SplashViewModel> {
}
