/*
 * Assembles the data for the renting map into one RentingMapDto. The RentingState from
 * RentingStateUseCase is zipped with freshly fetched geofence settings, and the user's current
 * package is read from the user API once both have arrived. All three dependencies are fixed at
 * construction and shared by every build.
 */
package app.usecase.renting;

import com.fentetix.bolt.domain.enums.RentingState;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import com.fentetix.bolt.domain.model.map.RentingMapDto;

import app.api.GeofenceApi;
import app.api.UserApi;
import app.domain.extensions.CurrentPackageKt;
import app.usecase.base.SingleUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

public final class RentingAttributesUseCase extends SingleUseCase<RentingMapDto> {

    private final RentingStateUseCase getRentingStateUseCase;

    private final GeofenceApi geofenceRepository;

    private final UserApi userRepository;

    public RentingAttributesUseCase(@NotNull RentingStateUseCase getRentingStateUseCase,
                                    @NotNull GeofenceApi geofenceRepository,
                                    @NotNull UserApi userRepository) {
        Intrinsics.checkParameterIsNotNull(getRentingStateUseCase, "getRentingStateUseCase");
        Intrinsics.checkParameterIsNotNull(geofenceRepository, "geofenceRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.getRentingStateUseCase = getRentingStateUseCase;
        this.geofenceRepository = geofenceRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Single<RentingMapDto> buildSingle() {
        // Single.zip waits for both sources and fails as soon as either one fails, so a state or
        // settings error produces no DTO at all.
        Single<RentingMapDto> zip = Single.zip(
            getRentingStateUseCase.execute(),
            geofenceRepository.fetchGeofenceSettings(),
            new BiFunction<RentingState, GeofenceAttributes, RentingMapDto>() {
                @Override
                public final RentingMapDto apply(@NotNull RentingState rentingState, @NotNull GeofenceAttributes attr) {
                    Intrinsics.checkParameterIsNotNull(rentingState, "rentingState");
                    Intrinsics.checkParameterIsNotNull(attr, "attr");
                    // The package is read inside the zipper, at emission time rather than build
                    // time, so it reflects the user repository's state when both values arrive.
                    UserState2 currentPackage;
                    return new RentingMapDto(
                        rentingState,
                        attr.getMaxScooterRentalCount(),
                        (currentPackage = userRepository.getCurrentPackage()) != null
                            && CurrentPackageKt.getCurrentNonExceededPackage(currentPackage) != null,
                        attr.getAbbreviation()
                    );
                }
            }
        );
        Intrinsics.checkExpressionValueIsNotNull(zip, "Single.zip(\n            …n\n            )\n        }");
        return zip;
    }

}
