/*
 * Parameterless Maybe use case: the final execute returns buildMaybe's result unchanged, with no
 * scheduling or error handling.
 */
package app.usecase.base;

import io.reactivex.Maybe;

public abstract class MaybeUseCase<Result> extends UseCase<Maybe<Result>> {

  public MaybeUseCase() {
    super(null);
  }

  protected abstract Maybe<Result> buildMaybe();

  public final Maybe<Result> execute() {
    return buildMaybe();
  }
}
