/*
 * Merges user attributes, geofence settings and renting state into the source data for the
 * welcome-message use case. It keeps only the truck flag, seen messages, geofence attributes and
 * the renting-enabled flag. A null seenMessages becomes an empty string so later contains checks
 * get non-null text.
 */
package app.usecase.renting

import com.fentetix.bolt.domain.enums.RentingState
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes
import com.fentetix.bolt.domain.model.user.UserAttributesDto
import io.reactivex.functions.Function3

internal object UserStateCombiner : Function3<UserAttributesDto, GeofenceAttributes,
        RentingState, WelcomeMessageUseCase.WelcomeMessageSourceData> {

    override fun apply(
        userAttributes: UserAttributesDto,
        geofenceAttributes: GeofenceAttributes,
        rentingState: RentingState
    ) = WelcomeMessageUseCase.WelcomeMessageSourceData(
        userAttributes.isTruck,
        userAttributes.seenMessages ?: "",
        geofenceAttributes,
        rentingState.rentingEnabled
    )
}
