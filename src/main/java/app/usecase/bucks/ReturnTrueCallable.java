/*
 * Callable that always returns true, shared as one INSTANCE; ClaimBucksUseCase uses it only to
 * start its chain lazily.
 */
package app.usecase.bucks;

import java.util.concurrent.Callable;

final class ReturnTrueCallable<V> implements Callable<Boolean> {
  public static final ReturnTrueCallable INSTANCE;

  @Override
  public final Boolean call() {
    return true;
  }

  static {
    ReturnTrueCallable instance = new ReturnTrueCallable();
    INSTANCE = instance;
  }
}
