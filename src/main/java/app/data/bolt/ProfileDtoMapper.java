package app.data.bolt;

import app.core.util.ModelMappersKt;
import com.fentetix.bolt.boltserver.model.PromoBalance;
import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;
import io.reactivex.functions.Function;

/**
 * Stateless mapper shared through INSTANCE; its type parameters are never used.
 */
final class ProfileDtoMapper<T, R> implements Function<PromoBalance, PromoCodeBalance> {
  public static final ProfileDtoMapper INSTANCE = new ProfileDtoMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param it the function argument
   * @return the function result
   */
  @Override
  public PromoCodeBalance apply(PromoBalance it) {
    // Conversion from PromoBalance lives entirely in ModelMappersKt.
    return ModelMappersKt.toRangeDto(it);
  }
}
