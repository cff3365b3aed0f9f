package app.data.bolt;

import app.core.util.ModelMappersKt;
import com.fentetix.bolt.boltserver.model.BucksBalance;
import com.fentetix.bolt.domain.model.rewards.BucksDto;
import io.reactivex.functions.Function;

/**
 * Stateless mapper shared through INSTANCE; its type parameters are never used.
 */
final class StatusDtoMapper<T, R> implements Function<BucksBalance, BucksDto> {
  public static final StatusDtoMapper INSTANCE = new StatusDtoMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param it the function argument
   * @return the function result
   */
  @Override
  public BucksDto apply(BucksBalance it) {
    // Conversion from BucksBalance lives entirely in ModelMappersKt.
    return ModelMappersKt.toCountDto(it);
  }
}
