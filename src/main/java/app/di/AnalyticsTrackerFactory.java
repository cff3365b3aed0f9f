/*
 * Dagger factory: get and the static method both ask the AppModule singleton for a new
 * DualStateListener, and they throw if the module returns null.
 */
package app.di;

import app.state.view.callback.DualStateListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory implements Factory<DualStateListener> {
  @Override
  public DualStateListener get() {
    return provideAnalyticsTracker();
  }

  public static DualStateListener provideAnalyticsTracker() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsTracker());
  }
}
