/*
 * Parameterless Observable use case: execute is final and hands back buildObservable's stream
 * unchanged, so subclasses supply only the build step.
 */
package app.usecase.base;

import io.reactivex.Observable;

public abstract class ObservableUseCase<Result> extends UseCase<Observable<Result>> {

  public ObservableUseCase() {
    super(null);
  }

  protected abstract Observable<Result> buildObservable();

  public final Observable<Result> execute() {
    return buildObservable();
  }
}
