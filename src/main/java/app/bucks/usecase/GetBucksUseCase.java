/*
 * Takes no input and returns SettingsStore.getPreferences as a Single of CouponDto with no
 * mapping, so the repository's value and errors reach the subscriber unchanged.
 */
package app.bucks.usecase;

import app.api.SettingsStore;
import app.usecase.base.SingleUseCase;

import com.fentetix.bolt.domain.model.rewards.CouponDto;

import io.reactivex.Single;

/**
 * Emits the stored referral coupon.
 */
public final class GetBucksUseCase extends SingleUseCase<CouponDto> {
  private final SettingsStore bucksRepository;

  public GetBucksUseCase(SettingsStore bucksRepository) {
    this.bucksRepository = bucksRepository;
  }

  @Override
  protected Single<CouponDto> buildSingle() {
    return bucksRepository.getPreferences();
  }
}
