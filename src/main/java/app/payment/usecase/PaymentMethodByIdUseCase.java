/*
 * Forwards the id in Params to ParkingApi.getParkingById and returns that Maybe as is, so
 * emission, emptiness and errors all come from the repository.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.plan.PackageDto;

import app.api.ParkingApi;
import app.usecase.base.ParamMaybeUseCase;

import io.reactivex.Maybe;

/**
 * Emits the stored package with the given id, or completes empty when there is none
 */
public final class PaymentMethodByIdUseCase
    extends ParamMaybeUseCase<PaymentMethodByIdUseCase.Params, PackageDto> {

  private final ParkingApi paymentRepository;

  public PaymentMethodByIdUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  @Override
  protected Maybe<PackageDto> buildMaybe(Params params) {
    return paymentRepository.getParkingById(params.getId());
  }

  /**
   * Params used to make the request to {@link ParkingApi}.
   */
  public static final class Params {

    /**
     * A plain int, so an id is always present and the lookup key has no null case.
     */
    private final int id;

    public Params(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Params)) return false;
      return id == ((Params) o).id;
    }

    @Override
    public int hashCode() {
      // The id itself is the hash; for example, Params(7) hashes to 7, consistent with equals on
      // id alone.
      return id;
    }

    @Override
    public String toString() {
      return "Params(id=" + id + ")";
    }
  }
}
