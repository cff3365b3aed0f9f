/*
 * Combines the default-renting and gotcha-bike-renting flags into one RentingEnabled value,
 * serving as a zip function over two Boolean results.
 */
package app.usecase.session;

import com.fentetix.bolt.domain.model.renting.RentingEnabled;

import io.reactivex.functions.BiFunction;

final class RentingEnabledZipper<T1, T2, R> implements
    BiFunction<Boolean, Boolean, RentingEnabled> {

  public static final RentingEnabledZipper INSTANCE = new RentingEnabledZipper<>();

  @Override
  public final RentingEnabled apply(Boolean defaultRentingEnabled, Boolean gotchaBikeRentingEnabled) {
    // Argument order matters: the first Boolean is the default flag.
    return new RentingEnabled(defaultRentingEnabled, gotchaBikeRentingEnabled);
  }
}
