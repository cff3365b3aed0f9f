/*
 * Sends card details (number, expiry month and year, CVC, postal code) to
 * ParkingApi.reserveParking and emits the resulting PaymentMethodDto as a Single.
 * AddPaymentCardParams is an immutable value holder whose equals and hashCode cover all five
 * fields, so two requests are equal only when every field matches.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import app.api.ParkingApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

public final class AddPaymentCardUseCase extends ParamSingleUseCase<AddPaymentCardUseCase.AddPaymentCardParams, PaymentMethodDto> {
  private final ParkingApi paymentRepository;

  public AddPaymentCardUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  /**
   * Maps the params one to one onto the repository call in its argument order; the repository's
   * Single is returned directly, so its errors pass through unchanged.
   */
  @Override
  protected Single<PaymentMethodDto> buildSingle(AddPaymentCardParams params) {
    return paymentRepository.reserveParking(params.getCardNumber(), params.getExpMonth(), params.getExpYear(),
        params.getCvc(), params.getPostalCode());
  }

  /**
   * Params used to make the request to {@link ParkingApi}.
   */
  public static final class AddPaymentCardParams {

    private final String cardNumber;

    /**
     * Plain ints, so expiry month and year cannot be null and are compared with ==.
     */
    private final int expMonth;

    private final int expYear;

    private final String cvc;

    private final String postalCode;

    public AddPaymentCardParams(String cardNumber, int expMonth, int expYear, String cvc,
        String postalCode) {
      this.cardNumber = cardNumber;
      this.expMonth = expMonth;
      this.expYear = expYear;
      this.cvc = cvc;
      this.postalCode = postalCode;
    }

    public String getCardNumber() {
      return cardNumber;
    }

    public String getCvc() {
      return cvc;
    }

    public int getExpMonth() {
      return expMonth;
    }

    public int getExpYear() {
      return expYear;
    }

    public String getPostalCode() {
      return postalCode;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof AddPaymentCardParams)) return false;
      AddPaymentCardParams params = (AddPaymentCardParams) o;
      return expMonth == params.expMonth &&
          expYear == params.expYear &&
          java.util.Objects.equals(cardNumber, params.cardNumber) &&
          java.util.Objects.equals(cvc, params.cvc) &&
          java.util.Objects.equals(postalCode, params.postalCode);
    }

    /**
     * Combines the fields with the multiply-by-31 scheme, null strings counting as 0; for example,
     * a null number, month 1, year 2, and null cvc and code give 1, 33, 1023, then 31713.
     */
    @Override
    public int hashCode() {
      int result = cardNumber != null ? cardNumber.hashCode() : 0;
      result = 31 * result + expMonth;
      result = 31 * result + expYear;
      result = 31 * result + (cvc != null ? cvc.hashCode() : 0);
      return 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Params(cardNumber=" + cardNumber + ", expMonth=" + expMonth + ", expYear=" + expYear + ", cvc=" + cvc + ", postalCode=" + postalCode + ")";
    }
  }
}
