/*
 * Dagger factory: both entry points ask AppModule for a new OnStateChanged on every call and throw
 * if it returns null.
 */
package app.di;

import app.state.view.callback.OnStateChanged;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationHelperFactory implements Factory<OnStateChanged> {
  @Override
  public OnStateChanged get() {
    return provideNavigationHelper();
  }

  public static OnStateChanged provideNavigationHelper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNavigationHelper());
  }
}
