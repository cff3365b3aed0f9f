/*
 * Emits the parking API's active-parking flag unchanged as a Single<Boolean>. No mapping, caching
 * or error handling is added.
 */
package app.usecase;

import app.api.ParkingApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the payment method through the payment repository.
 */
public final class CheckPaymentMethod extends SingleUseCase<Boolean> {

    private final ParkingApi paymentRepository;

    public CheckPaymentMethod(ParkingApi paymentRepository) {
        super();
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        this.paymentRepository = paymentRepository;
    }

    @Override
    protected Single<Boolean> buildSingle() {
        // Errors from hasActiveParking pass straight through to the subscriber.
        return paymentRepository.hasActiveParking();
    }
}
