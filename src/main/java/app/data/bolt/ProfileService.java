/*
 * Promo-code and rewards queries on the Bolt API. Each method takes the first emission of one API
 * call and converts it with its own mapper.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;
import com.fentetix.bolt.domain.model.rewards.BucksDto;
import io.reactivex.Single;

public final class ProfileService {

  private final ApiHolder apiHolder;

  public ProfileService(final ApiHolder apiHolder) {
    this.apiHolder = apiHolder;
  }

  /**
   * Redeems the given code through redeemPromoCode and reports the resulting balance.
   */
  public Single<PromoCodeBalance> fetchReferral(String referralCode) {
    Single<PromoCodeBalance> promoCodeBalanceSingle = apiHolder.getBoltApi()
        .redeemPromoCode(referralCode)
        .firstOrError()
        .map(ReferralDtoMapper.INSTANCE);

    return promoCodeBalanceSingle;
  }

  /**
   * Reads the bucks balance and converts it to a BucksDto.
   */
  public Single<BucksDto> fetchStatus() {
    Single<BucksDto> bucksDtoSingle = apiHolder.getBoltApi()
        .getBucksBalance()
        .firstOrError()
        .map(StatusDtoMapper.INSTANCE);

    return bucksDtoSingle;
  }

  /**
   * Reads the current promo balance without redeeming anything, yielding the same PromoCodeBalance
   * type as fetchReferral.
   */
  public Single<PromoCodeBalance> fetchProfile() {
    Single<PromoCodeBalance> promoCodeBalanceSingle = apiHolder.getBoltApi()
        .getPromoBalance()
        .firstOrError()
        .map(ProfileDtoMapper.INSTANCE);

    return promoCodeBalanceSingle;
  }
}
