/*
 * Turns a promo code wrapped in Params into a Single of PromoCodeBalance by passing the code to
 * SettingsStore.getSetting. Nothing is validated or cached here, so an empty or null code goes
 * through as it is.
 */
package app.bucks.usecase;

import app.api.SettingsStore;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redeems a promo or referral code and emits what it granted.
 */
public final class ApplyPromoCodeUseCase extends
    ParamSingleUseCase<ApplyPromoCodeUseCase.Params, PromoCodeBalance> {
  private final SettingsStore bucksRepository;

  public ApplyPromoCodeUseCase(SettingsStore bucksRepository) {
    this.bucksRepository = bucksRepository;
  }

  /**
   * No operator is added, so the value and any error from getSetting reach the subscriber
   * unchanged.
   */
  @Override
  protected Single<PromoCodeBalance> buildSingle(Params params) {
    return bucksRepository.getSetting(params.getCode());
  }

  /**
   * Value holder for the code: two Params with equal codes are equal and hash alike.
   */
  public static final class Params {

    private final String code;

    public final String getCode() {
      return this.code;
    }

    public Params(String code) {
      this.code = code;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Params)) {
        return false;
      }
      // Intrinsics.areEqual treats two null codes as equal, so null-code Params compare equal.
      return Intrinsics.areEqual(this.code, ((Params) other).code);
    }

    @Override
    public int hashCode() {
      // A null code hashes to 0, which keeps hashCode consistent with equals for null codes.
      return this.code != null ? this.code.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(code=" + this.code + ")";
    }
  }
}
