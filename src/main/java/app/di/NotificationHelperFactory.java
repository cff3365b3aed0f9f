/*
 * Dagger factory: get delegates to the static method, which returns a new OnShareIntent from
 * AppModule or throws on null.
 */
package app.di;

import app.state.view.callback.OnShareIntent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationHelperFactory implements Factory<OnShareIntent> {
  @Override
  public OnShareIntent get() {
    return provideNotificationHelper();
  }

  public static OnShareIntent provideNotificationHelper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationHelper());
  }
}
