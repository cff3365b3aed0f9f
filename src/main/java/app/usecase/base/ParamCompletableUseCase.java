/*
 * Completable use case with one Params input: the final execute forwards it to buildCompletable
 * and returns that result as is, adding no scheduling.
 */
package app.usecase.base;

import io.reactivex.Completable;

public abstract class ParamCompletableUseCase<Params> extends UseCase<Completable> {

  public ParamCompletableUseCase() {
    super(null);
  }

  protected abstract Completable buildCompletable(Params params);

  public final Completable execute(Params params) {
    return buildCompletable(params);
  }
}
