/*
 * Dagger factory: get and the static method return a new OnStateCompleted from AppModule, and they
 * throw on null.
 */
package app.di;

import app.state.view.callback.OnStateCompleted;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapSettingsFactory implements Factory<OnStateCompleted> {
  @Override
  public OnStateCompleted get() {
    return provideMapSettings();
  }

  public static OnStateCompleted provideMapSettings() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMapSettings());
  }
}
