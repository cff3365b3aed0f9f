/*
 * Passes the amount, a boolean auto-refill flag and the source string to UserApi.fetchPackage. It
 * then caches the returned UserState2 through cachePackage before emitting it. UpdateWalletParams
 * is an immutable value holder whose equals and hashCode cover all three fields.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.account.UserState2;
import app.api.UserApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import java.util.Objects;

/**
 * Tops up the prepaid balance from a Stripe source and caches the returned user state before
 * emitting it
 */
public final class UpdateWalletUseCase
    extends ParamSingleUseCase<UpdateWalletUseCase.UpdateWalletParams, UserState2> {

  private final UserApi userRepository;

  public UpdateWalletUseCase(UserApi userRepository) {
    this.userRepository = userRepository;
  }

  /**
   * Amount and source go through unchanged, null included, and a FALSE flag reaches fetchPackage
   * as false just like null. A fetch error skips cachePackage, and an exception thrown from
   * cachePackage becomes the Single's error.
   */
  @Override
  protected Single<UserState2> buildSingle(UpdateWalletParams params) {
    // A null auto-refill flag is sent as false.
    return userRepository.fetchPackage(params.getAmount(),
            Boolean.TRUE.equals(params.getAutoRefill()), params.getStripeSource())
        .doOnSuccess(userState -> userRepository.cachePackage(userState));
  }

  /**
   * Params used to make the request to {@link UserApi}.
   */
  public static final class UpdateWalletParams {

    /**
     * In cents.
     */
    private final Integer amount;

    private final Boolean autoRefill;

    private final String stripeSource;

    public UpdateWalletParams(Integer amount, Boolean autoRefill, String stripeSource) {
      this.amount = amount;
      this.autoRefill = autoRefill;
      this.stripeSource = stripeSource;
    }

    public Integer getAmount() {
      return amount;
    }

    public Boolean getAutoRefill() {
      return autoRefill;
    }

    public String getStripeSource() {
      return stripeSource;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof UpdateWalletParams)) return false;
      UpdateWalletParams that = (UpdateWalletParams) o;
      // Compares the raw Boolean, so params with autoRefill null and with FALSE are unequal, even
      // though buildSingle sends both as false.
      return Objects.equals(amount, that.amount) &&
          Objects.equals(autoRefill, that.autoRefill) &&
          Objects.equals(stripeSource, that.stripeSource);
    }

    @Override
    public int hashCode() {
      int result = amount != null ? amount.hashCode() : 0;
      result = 31 * result + (autoRefill != null ? autoRefill.hashCode() : 0);
      // Example: amount 1000 with a null flag and a null source gives 1000, then 31 * 1000 =
      // 31000, then 31 * 31000 = 961000.
      return 31 * result + (stripeSource != null ? stripeSource.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Params(amount=" + amount + ", autoRefill=" + autoRefill + ", stripeSource=" + stripeSource + ")";
    }
  }
}
