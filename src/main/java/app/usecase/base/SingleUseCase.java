/*
 * Parameterless Single use case: the final execute returns buildSingle's result as is, so all
 * behaviour lives in the subclass.
 */
package app.usecase.base;

import io.reactivex.Single;

public abstract class SingleUseCase<Result> extends UseCase<Single<Result>> {

  public SingleUseCase() {
    super(null);
  }

  protected abstract Single<Result> buildSingle();

  public final Single<Result> execute() {
    return buildSingle();
  }
}
