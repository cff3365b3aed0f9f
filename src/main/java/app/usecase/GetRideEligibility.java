/*
 * Fetches the geofence settings and, for each result, reads the user's current package to build
 * the data the unlock flow needs. The result holds the deposit, the prepaid flag, the plan-type
 * flags, the custom pay text, the currency and the fine amount. The package is read synchronously
 * inside the mapping, so it reflects the state when the settings arrive.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.account.PaymentPlan2;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import com.fentetix.bolt.domain.model.geofenceattributes.UnlockGeofenceDataDto;

import app.api.GeofenceApi;
import app.api.UserApi;
import app.domain.extensions.CurrentPackageKt;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the geofence and user package data needed for unlocking.
 */
public final class GetRideEligibility extends SingleUseCase<UnlockGeofenceDataDto> {
    private final UserApi userRepository;
    private final GeofenceApi geofenceRepository;

	public GetRideEligibility(UserApi userRepository, GeofenceApi geofenceRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        this.userRepository = userRepository;
        this.geofenceRepository = geofenceRepository;
    }

    @Override
	protected Single<UnlockGeofenceDataDto> buildSingle() {
    	// The user package is read only after the geofence fetch succeeds; if the fetch errors,
    	// the package is never read.
    	Single<UnlockGeofenceDataDto> single = geofenceRepository.fetchGeofenceSettings().map(new Function<GeofenceAttributes, UnlockGeofenceDataDto>() {
			@Override
			public final UnlockGeofenceDataDto apply(GeofenceAttributes attr) {
				Intrinsics.checkNotNullParameter(attr, "attr");
				UserState2 userState = userRepository.getCurrentPackage();

				UnlockGeofenceDataDto result;
				int deposit = attr.getDeposit();
				boolean ridesParkingEnabled = attr.isPrepaidEnabled();
				// A missing package gives a null plan, so isPaygPlan is false: null never equals
				// NO_PAYMENT.
				PaymentPlan2 plan = userState != null ? userState.getPaymentPlan() : null;
				boolean isPaygPlan = plan == PaymentPlan2.NO_PAYMENT;

				// True only when a current package exists and getCurrentNonExceededPackage finds a
				// non-exceeded package for it; no package gives false.
				boolean isRentalPlan = (userState != null ? CurrentPackageKt.getCurrentNonExceededPackage(userState) : null) != null;
				String description = attr.getCustomInitialPayAmountText();
				// Constructor arguments are positional: deposit, prepaid flag, isPaygPlan,
				// isRentalPlan, description, currency, fine amount.
				result = new UnlockGeofenceDataDto(deposit, ridesParkingEnabled, isPaygPlan, isRentalPlan, description, attr.getCurrency(), attr.getCytaLioFineAmount());
				return result;
			}
		});

        Intrinsics.checkNotNullExpressionValue(single, "geofenceRepository.getGe\u2026          )\n            }");
        return single;
    }
}
