/*
 * Parameterless Completable use case: the final execute returns whatever the subclass's
 * buildCompletable builds, adding nothing.
 */
package app.usecase.base;

import io.reactivex.Completable;

public abstract class CompletableUseCase extends UseCase<Completable> {

  public CompletableUseCase() {
    super(null);
  }

  protected abstract Completable buildCompletable();

  public final Completable execute() {
    return buildCompletable();
  }
}
