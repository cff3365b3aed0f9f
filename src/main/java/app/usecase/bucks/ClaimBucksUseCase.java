/*
 * Looks up a PromoCodeBalance for a promo code via getSetting, refreshes the bucks total and emits
 * the looked-up bucks amount in cents. The chain starts from ReturnTrueCallable, so the getSetting
 * request is deferred until the Single is subscribed and runs again on each subscription. A failed
 * lookup is swallowed by ClaimErrorFallback; the total is then refreshed through
 * RefreshBucksUseCase and saved, while the balance kept in a shared reference supplies the emitted
 * amount. Errors from the refresh reach the subscriber.
 */
package app.usecase.bucks;

import app.api.SettingsStore;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClaimBucksUseCase extends
    ParamSingleUseCase<ClaimBucksUseCase.ClaimParams, Integer> {
  public static final Companion Companion = new Companion(null);
  private final SettingsStore bucksRepository;
  private final RefreshBucksUseCase refreshBucksUseCase;

  public ClaimBucksUseCase(
      SettingsStore bucksRepository,
      RefreshBucksUseCase refreshBucksUseCase
  ) {
    this.bucksRepository = bucksRepository;
    this.refreshBucksUseCase = refreshBucksUseCase;
  }

  /**
   * Value holder for the promo code; equality and hashCode use only promoCode and treat null
   * safely, a null code hashing to 0.
   */
  public static final class ClaimParams {

    private final String promoCode;

    public final String getPromoCode() {
      return this.promoCode;
    }

    public ClaimParams(String promoCode) {
      this.promoCode = promoCode;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ClaimParams)) {
        return false;
      }
      ClaimParams that = (ClaimParams) other;
      return Intrinsics.areEqual(this.promoCode, that.promoCode);
    }

    @Override
    public int hashCode() {
      return this.promoCode != null ? this.promoCode.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(promoCode=" + this.promoCode + ")";
    }

  }

  @Override
  protected Single<Integer> buildSingle(ClaimParams params) {
    // Keeps the claim result so the last step can report the claimed amount
    Ref.ObjectRef claimedRef = new Ref.ObjectRef();
    claimedRef.element = null;

    // The emitted true is ignored; starting from fromCallable moves the repository call from build
    // time to subscription time.
    return Single.fromCallable(ReturnTrueCallable.INSTANCE).flatMap(
        (Function<Boolean, SingleSource<? extends PromoCodeBalance>>) it -> {
          // onErrorReturn turns any getSetting failure into ClaimErrorFallback's placeholder
          // balance, so a failed lookup does not end the chain.
          return bucksRepository.getSetting(params.getPromoCode())
                                .onErrorReturn(ClaimErrorFallback.INSTANCE);
        }).flatMap(
        (Function<PromoCodeBalance, SingleSource<? extends Integer>>) claimed -> {
          // Recorded before the refresh because the final map only receives the refreshed total,
          // not this balance.
          claimedRef.element = claimed;
          return refreshBucksUseCase.execute();
        }).map(
        (Function<Integer, Integer>) totalBalanceCents -> {
          // Persists the refreshed total in cents before the claimed amount is emitted.
          bucksRepository.saveSetting(totalBalanceCents);
          PromoCodeBalance balance = (PromoCodeBalance) claimedRef.element;
          // Emits the recorded balance's bucks cents, or 0 if no balance was recorded.
          return balance != null ? balance.getBucksAmountCents()
                                 : 0;
        }
    );
  }

  /**
   * Holds no members; its public constructor ignores the marker and delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }
}
