/*
 * Sends one deposit request through ParkingApi.fetchParkingPrice. On success it caches, through
 * UserApi, whichever of the returned user and user state are present; subscribers then see only
 * completion or the request's error. DepositParams is an immutable value class that carries the QR
 * code, the source and the amount.
 */
package app.payment.usecase;

import app.api.ParkingApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import java.util.Objects;

/**
 * Pays a deposit for the scooter with the given QR code from a Stripe source and caches the
 * returned user and user state
 */
public final class DepositUseCase extends ParamCompletableUseCase<DepositUseCase.DepositParams> {

  private final ParkingApi paymentRepository;
  private final UserApi userRepository;

  public DepositUseCase(ParkingApi paymentRepository, UserApi userRepository) {
    this.paymentRepository = paymentRepository;
    this.userRepository = userRepository;
  }

  @Override
  protected Completable buildCompletable(DepositParams params) {
    // The one amount is sent both as the scooter's deposit and as the amount charged to the source.
    return paymentRepository.fetchParkingPrice(params.getQrCode(), params.getAmount(),
            params.getStripeSource(), params.getAmount())
        .doOnSuccess(deposit -> {
          // Each part is cached only when present, so an answer carrying only the user leaves the
          // cached state as it was, and the reverse.
          if (deposit.getUser() != null) {
            userRepository.cacheUser(deposit.getUser());
          }
          if (deposit.getUserState() != null) {
            userRepository.cachePackage(deposit.getUserState());
          }
        })
        .ignoreElement();
  }

  /**
   * Params used to make the request to {@link ParkingApi}.
   */
  public static final class DepositParams {

    private final String qrCode;

    private final String stripeSource;

    /**
     * In whole currency units, as the payment screen sends it (the area's deposit attribute).
     */
    private final int amount;

    public DepositParams(String qrCode, String stripeSource, int amount) {
      this.qrCode = qrCode;
      this.stripeSource = stripeSource;
      this.amount = amount;
    }

    public String getQrCode() {
      return qrCode;
    }

    public String getStripeSource() {
      return stripeSource;
    }

    public int getAmount() {
      return amount;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DepositParams)) return false;
      DepositParams that = (DepositParams) o;
      // amount is compared with ==, and the strings with Objects.equals, so two null codes or two
      // null sources count as equal.
      return amount == that.amount &&
          Objects.equals(qrCode, that.qrCode) &&
          Objects.equals(stripeSource, that.stripeSource);
    }

    @Override
    public int hashCode() {
      // Uses the usual multiplier of 31, with nulls counted as 0. For example, a null qrCode, a
      // null stripeSource and an amount of 5 give 31*(31*0+0)+5 = 5.
      int result = qrCode != null ? qrCode.hashCode() : 0;
      result = 31 * result + (stripeSource != null ? stripeSource.hashCode() : 0);
      return 31 * result + amount;
    }

    @Override
    public String toString() {
      return "Params(qrCode=" + qrCode + ", stripeSource=" + stripeSource + ", amount=" + amount + ")";
    }
  }
}
