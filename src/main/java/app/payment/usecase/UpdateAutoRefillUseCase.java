/*
 * Sends both Params fields to UserApi.fetchPackageByFlag. On success, it hands the resulting
 * UserState2 to cachePackage before the subscriber sees it. Params is an immutable value holder
 * whose equals and hashCode cover both fields, so two Params built from the same values compare
 * equal.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.account.UserState2;
import app.api.UserApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import java.util.Objects;

/**
 * Changes the prepaid auto-refill setting and caches the returned user state before emitting it
 */
public final class UpdateAutoRefillUseCase
    extends ParamSingleUseCase<UpdateAutoRefillUseCase.Params, UserState2> {

  private final UserApi userRepository;

  public UpdateAutoRefillUseCase(UserApi userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  protected Single<UserState2> buildSingle(Params params) {
    // params must be non-null, because its getters are called while the Single is built. Null
    // fields are passed through as they are. cachePackage runs only on success, and if it throws,
    // doOnSuccess turns that into an error instead of an emission.
    return userRepository.fetchPackageByFlag(params.getAutoRefillEnabled(), params.getAmount())
        .doOnSuccess(userState -> userRepository.cachePackage(userState));
  }

  /**
   * Params used to make the request to {@link UserApi}. A null field is left unchanged.
   */
  public static final class Params {

    private final Boolean autoRefillEnabled;

    /**
     * In cents.
     */
    private final Integer amount;

    public Params(Boolean autoRefillEnabled, Integer amount) {
      this.autoRefillEnabled = autoRefillEnabled;
      this.amount = amount;
    }

    public Boolean getAutoRefillEnabled() {
      return autoRefillEnabled;
    }

    public Integer getAmount() {
      return amount;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Params)) return false;
      Params that = (Params) o;
      return Objects.equals(autoRefillEnabled, that.autoRefillEnabled) &&
          Objects.equals(amount, that.amount);
    }

    @Override
    public int hashCode() {
      int result = autoRefillEnabled != null ? autoRefillEnabled.hashCode() : 0;
      // Null fields count as 0. For example, autoRefillEnabled TRUE (hash 1231) and amount 500
      // give 31 * 1231 + 500 = 38661.
      return 31 * result + (amount != null ? amount.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Params(autoRefillEnabled=" + autoRefillEnabled + ", amount=" + amount + ")";
    }
  }
}
