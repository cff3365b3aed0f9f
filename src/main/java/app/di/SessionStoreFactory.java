/*
 * Dagger factory: each call gets a new OnStateSingle from AppModule, and a null result throws.
 */
package app.di;

import app.state.view.callback.OnStateSingle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionStoreFactory implements Factory<OnStateSingle> {
  @Override
  public OnStateSingle get() {
    return provideSessionStore();
  }

  public static OnStateSingle provideSessionStore() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionStore());
  }
}
