/*
 * Stateless Function that reads a BucksDto's total balance in cents; one shared INSTANCE, built in
 * the static initializer, is what RefreshBucksUseCase maps with.
 */
package app.usecase.bucks;

import com.fentetix.bolt.domain.model.rewards.BucksDto;

import io.reactivex.functions.Function;

final class BucksToCents<T, R> implements Function<BucksDto, Integer> {
  public static final BucksToCents INSTANCE;

  @Override
  public final Integer apply(BucksDto it) {
    return it.getTotalBalanceCents();
  }

  BucksToCents() {
  }

  static {
    BucksToCents instance = new BucksToCents();
    INSTANCE = instance;
  }
}
