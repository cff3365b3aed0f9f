/*
 * Maybe use case with input: execute is final and passes its Params straight to buildMaybe,
 * returning that Maybe untouched.
 */
package app.usecase.base;

import io.reactivex.Maybe;

public abstract class ParamMaybeUseCase<Params, Result> extends UseCase<Maybe<Result>> {

  public ParamMaybeUseCase() {
    super(null);
  }

  protected abstract Maybe<Result> buildMaybe(Params params);

  public final Maybe<Result> execute(Params params) {
    return buildMaybe(params);
  }
}
