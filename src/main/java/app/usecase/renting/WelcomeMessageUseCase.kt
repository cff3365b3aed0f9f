/*
 * Builds the welcome message for the user's current geofence. Three sources are zipped through
 * UserStateCombiner. The result is a localized "title|description" welcome message, a localized
 * no-rental message, or the default empty message. The welcome path also returns the seen-messages
 * string with the new title prepended.
 */
package app.usecase.renting

import app.api.GeofenceApi
import app.api.UserApi
import app.usecase.base.ParamSingleUseCase
import app.util2.LocaleChecks
import com.fentetix.bolt.domain.model.WelcomeMessage as WelcomeMessageDto
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes
import io.reactivex.Single
import java.util.Locale

class WelcomeMessageUseCase(
    private val getRentingStateUseCase: RentingStateUseCase,
    private val userRepository: UserApi,
    private val geofenceRepository: GeofenceApi
) : ParamSingleUseCase<WelcomeMessageUseCase.Params, WelcomeMessageDto>() {

    /**
     * zip emits once all three sources succeed, and fails if any one of them fails. The flatMap
     * then runs on the combined data.
     */
    override fun buildSingle(params: Params): Single<WelcomeMessageDto> = Single.zip(
        userRepository.fetchUserAttributes(),
        geofenceRepository.fetchGeofenceSettings(),
        getRentingStateUseCase.execute(),
        UserStateCombiner
    )
        .flatMap { data ->
            if ((data.isTruck || data.isRentingEnabled)) {
                // The seen-message path only runs when showWelcomeMessage is set and the user is a
                // truck or renting is enabled; otherwise showNoRentalMessage picks between the
                // no-rental text and the empty default.
                if (data.geofenceAttributes.isShowWelcomeMessage) {
                    return@flatMap createSeenMessage(
                        data.geofenceAttributes,
                        data.userSeenMessages,
                        params.updateUserAttributes
                    )
                }
            }
            // Falls back to the no-rental text or the default when the welcome path does not
            // return.
            if (params.showNoRentalMessage)
                createMessage(data.geofenceAttributes)
            else
                createDefaultMessage()
        }

    // region Messages
    private fun createDefaultMessage() = Single.fromCallable(DefaultWelcomeMessageCallable)

    /**
     * Other locales get noRentalMessage. A null Spanish or French text is passed through, not
     * replaced by the default text. The image and seen messages are null.
     */
    private fun createMessage(geofenceAttributes: GeofenceAttributes) =
        Single.just(
            WelcomeMessageDto(
                geofenceAttributes.displayName.uppercase(Locale.getDefault()),
                when {
                    LocaleChecks.isSpanish() -> geofenceAttributes.noRentalMessageSpanish
                    LocaleChecks.isFrench() -> geofenceAttributes.noRentalMessageFrench
                    else -> geofenceAttributes.noRentalMessage
                },
                null,
                null
            )
        )

    private fun createSeenMessage(
        geofenceAttributes: GeofenceAttributes,
        userSeenMessages: String,
        updateUserAttributes: Boolean
    ): Single<WelcomeMessageDto> {
        // A null Spanish or French welcome text falls back to welcomeMessage.
        val welcomeMessage = when {
            LocaleChecks.isSpanish() -> geofenceAttributes.welcomeMessageSpanish
                ?: geofenceAttributes.welcomeMessage
            LocaleChecks.isFrench() -> geofenceAttributes.welcomeMessageFrench
                ?: geofenceAttributes.welcomeMessage
            else -> geofenceAttributes.welcomeMessage
        }

        // Only a message with exactly one "|" is used. For example, "Hi | Read rules" gives title
        // "Hi" and description "Read rules". A null message, or one with no "|" or two of them,
        // gives the default message.
        val split = welcomeMessage?.split("|")
        if (split != null && split.size == 2) {
            val title = split[0]?.trim()
            val description = split[1]?.trim()

            // With updateUserAttributes set, a title already in the seen list returns the default
            // message, so the message is not shown again.
            if (updateUserAttributes && title != null && userSeenMessages.contains(title))
                return createDefaultMessage()

            // For example, title "Hi" with seen "Promo" gives "Hi,Promo", and with an empty seen
            // list it gives "Hi,".
            val newSeenMessages = "$title,$userSeenMessages"

            return Single.just(
                WelcomeMessageDto(
                    geofenceAttributes.displayName.uppercase(Locale.getDefault()),
                    description,
                    geofenceAttributes.welcomeImageUrl,
                    newSeenMessages
                )
            )
        }
        return createDefaultMessage()
    }
    //endregion

    internal data class WelcomeMessageSourceData(
        val isTruck: Boolean,
        val userSeenMessages: String,
        val geofenceAttributes: GeofenceAttributes,
        val isRentingEnabled: Boolean
    )

    /**
     * showNoRentalMessage defaults to false, so callers that leave it out get the default message
     * whenever the welcome path does not apply.
     */
    data class Params(val updateUserAttributes: Boolean, val showNoRentalMessage: Boolean = false)
}
