package app.data.bolt;

import app.core.util.ModelMappersKt;
import com.fentetix.bolt.boltserver.model.PromoRedeemResult;
import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;
import io.reactivex.functions.Function;

/**
 * Stateless mapper shared through INSTANCE; its type parameters are never used.
 */
final class ReferralDtoMapper<T, R> implements Function<PromoRedeemResult, PromoCodeBalance> {
  public static final ReferralDtoMapper INSTANCE = new ReferralDtoMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param it the function argument
   * @return the function result
   */
  @Override
  public PromoCodeBalance apply(PromoRedeemResult it) {
    // Conversion from PromoRedeemResult lives entirely in ModelMappersKt.
    return ModelMappersKt.toPriceRangeDto(it);
  }
}
