/*
 * Dagger factory: get and the static method obtain a new OnStateAction from AppModule and throw if
 * it is null.
 */
package app.di;

import app.state.view.callback.OnStateAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureLoaderFactory implements Factory<OnStateAction> {
  @Override
  public OnStateAction get() {
    return provideFeatureLoader();
  }

  public static OnStateAction provideFeatureLoader() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeatureLoader());
  }
}
