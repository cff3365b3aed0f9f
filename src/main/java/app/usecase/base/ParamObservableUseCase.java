/*
 * Observable use case with input: the final execute forwards Params to buildObservable and returns
 * its stream directly, so any threading or error handling must come from the subclass or the
 * caller.
 */
package app.usecase.base;

import io.reactivex.Observable;

public abstract class ParamObservableUseCase<Params, Result> extends UseCase<Observable<Result>> {

  public ParamObservableUseCase() {
    super(null);
  }

  protected abstract Observable<Result> buildObservable(Params params);

  public final Observable<Result> execute(Params params) {
    return buildObservable(params);
  }
}
