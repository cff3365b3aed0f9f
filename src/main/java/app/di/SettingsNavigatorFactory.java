/*
 * Dagger factory: get and the static method both return a new OnNavigationListener from the
 * AppModule singleton and throw on a null result.
 */
package app.di;

import app.state.view.callback.OnNavigationListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsNavigatorFactory implements Factory<OnNavigationListener> {
  @Override
  public OnNavigationListener get() {
    return provideSettingsNavigator();
  }

  public static OnNavigationListener provideSettingsNavigator() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsNavigator());
  }
}
