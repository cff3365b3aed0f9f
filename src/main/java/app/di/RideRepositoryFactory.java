/*
 * Dagger factory: get and the static method obtain a fresh OnItemSelected from AppModule and throw
 * if it is null.
 */
package app.di;

import app.state.view.callback.OnItemSelected;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideRepositoryFactory implements Factory<OnItemSelected> {
  @Override
  public OnItemSelected get() {
    return provideRideRepository();
  }

  public static OnItemSelected provideRideRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRideRepository());
  }
}
