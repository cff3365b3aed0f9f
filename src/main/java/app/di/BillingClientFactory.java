/*
 * Dagger factory: get delegates to the static method, which takes a new OnRideActionListener from
 * AppModule and throws if it is null.
 */
package app.di;

import app.state.view.callback.OnRideActionListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingClientFactory implements Factory<OnRideActionListener> {
  @Override
  public OnRideActionListener get() {
    return provideBillingClient();
  }

  public static OnRideActionListener provideBillingClient() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBillingClient());
  }
}
