/*
 * Single use case with input: the final execute forwards Params to buildSingle and returns that
 * Single unchanged; subclasses supply only the build step.
 */
package app.usecase.base;

import io.reactivex.Single;

public abstract class ParamSingleUseCase<Params, Result> extends UseCase<Single<Result>> {

  public ParamSingleUseCase() {
    super(null);
  }

  protected abstract Single<Result> buildSingle(Params params);

  public final Single<Result> execute(Params params) {
    return buildSingle(params);
  }
}
