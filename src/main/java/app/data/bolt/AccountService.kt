/*
 * Wraps the Bolt and configuration APIs as Rx Singles and Completables for sign-in, profile and
 * prepaid-balance operations, mapping each network response into a UserDto or UserState2. Most
 * calls read global state (FeatureFlags user and attribute map, DeviceInfo server attributes,
 * GeofenceConfig code and country), so that state must be populated before they run. The
 * company-code flow chains useCompanyAccessCode into registerSession, which loads server config,
 * installs the server and base URLs, then registers. Several attribute writes funnel through
 * updateUserField under fixed attribute names.
 */
package app.data.bolt

import app.dto.userstate.UserStateMapper
import app.intercom.DeviceInfo
import app.intercom.FeatureFlags
import app.intercom.GeofenceConfig
import app.mapping.toCompanyDto
import app.mapping.toServerDto
import app.mapping.toUserDto
import app.network2.ApiHolder
import app.network2.ApiManager
import app.session.AppContainer
import app.session.AppInitializer
import app.util.ColorUtils
import app.util.ErrorUtils
import app.util.StripeKeyUtils
import com.fentetix.bolt.domain.enums.AppType
import com.fentetix.bolt.domain.enums.LegalDocsVersionState
import com.fentetix.bolt.domain.exceptions.UpdateAutoRefillAmountException
import com.fentetix.bolt.domain.exceptions.UpdateAutoReloadException
import com.fentetix.bolt.domain.model.UserDto
import com.fentetix.bolt.domain.model.account.UserState2
import com.fentetix.bolt.domain.model.corporate.CompanyDto
import com.fentetix.bolt.domain.model.rental.ContactInfo
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

/**
 * Session, sign-in, user identity and account settings. Covers the sign-in lifecycle
 * (company code, registration SMS, session registration), identity (user details, attributes),
 * account settings (auto-reload, top-up), and queries spanning them (legal-docs state, user state).
 */
class AccountService internal constructor(
    private val apiHolder: ApiHolder
) {

    /**
     * Builds every URL from the company's config server URL with a trailing slash, so appending
     * "server" or "session/register" yields a path under it.
     */
    private fun registerSession(accountCode: String, company: CompanyDto): Single<UserDto> {
        val baseUrl = company.configServerUrl?.let { ColorUtils.withTrailingSlash(it) }
        val serverUrl = baseUrl + "server"
        return apiHolder.getConfigurationApi().fetchServerConfig(serverUrl)
            .flatMap { serverDto ->
                val server = serverDto.toServerDto(AppType.BoltKey)
                // The server and both URLs are installed globally before the register request is
                // issued, so they stay set even if registration fails.
                DeviceInfo.setServer(server, false)
                ApiManager.getInstance().setTraccarUrl(baseUrl)
                // The base URL comes from the server's "stripeurl" attribute; when that attribute
                // is absent, null is passed.
                ApiManager.getInstance().setBaseUrl(serverDto.attributes?.get("stripeurl")?.let { ColorUtils.withTrailingSlash(it) })
                apiHolder.getConfigurationApi()
                    .register("${baseUrl}session/register", accountCode)
                    .map { it.toUserDto() }
            }
    }

    /**
     * Stores "fleetCodes,name|email|phone" in "frequentRiders", dropping the prefix when
     * fleetCodes is null; fleetCodes "A1", name "Ann", email "e", phone "555" gives
     * "A1,Ann|e|555". fromCallable defers reading FeatureFlags until subscription.
     */
    fun createUser(name: String, email: String, phoneNumber: String): Single<UserDto> =
        Single.fromCallable {
            "${FeatureFlags.fleetCodes?.let { "$it," } ?: ""}$name|$email|$phoneNumber"
        }.flatMap { updateUserField("frequentRiders", it) }

    fun getLegalDocsState(): Single<LegalDocsVersionState> =
        Single.fromCallable {
            val serverInfo = DeviceInfo.attributeMap
            val userAttributes = FeatureFlags.getAttributeMap()
            val country = GeofenceConfig.instance.geofenceAttributes.country.lowercase(Locale.getDefault())

            // Compares the current country's version in the server and user attribute maps: NONE
            // if only the server has one, OUTDATED if they differ otherwise, and UP_TO_DATE if
            // they are equal, including both missing.
            when {
                userAttributes[country] == null && serverInfo[country] != null -> LegalDocsVersionState.NONE
                serverInfo[country] != userAttributes[country] -> LegalDocsVersionState.OUTDATED
                else -> LegalDocsVersionState.UP_TO_DATE
            }
        }

    /**
     * firstOrError makes the Single fail if the stream completes without emitting.
     */
    fun getUserState(): Single<UserState2> =
        apiHolder.getBoltApi().getUserState(GeofenceConfig.instance.code)
            .firstOrError()
            .map { UserStateMapper.mapUserState(it) }

    fun useCompanyAccessCode(code: String): Single<UserDto> =
        apiHolder.getBoltApi().useCompanyAccessCode(code)
            .firstOrError()
            .map { it.toCompanyDto() }
            .flatMap { company ->
                StripeKeyUtils.getConfig().setCompany(company.copy(accessCode = code))
                // Registers with the trac token as the account code; the session refresh below
                // runs only after registration succeeds.
                registerSession(AppContainer.AppConfig.getTracToken(), company)
            }
            .doOnSuccess { AppInitializer.instance.refreshSession(false) }

    fun sendRegistrationSms(phoneNumber: String): Completable =
        apiHolder.getBoltApi().sendVerificationSms(phoneNumber)

    /**
     * Sends the amount to add to the API and returns the resulting user state
     */
    fun updateUserState(
        addAmount: Int?,
        turnAutoReloadOn: Boolean,
        stripeSource: String
    ): Single<UserState2> {
        // The top-up response wraps the user state, so only its userState field is mapped.
        return apiHolder.getBoltApi().topUpPrepaid(addAmount, GeofenceConfig.instance.code, turnAutoReloadOn, stripeSource)
            .firstOrError()
            .map { UserStateMapper.mapUserState(it.userState) }
    }

    /**
     * Keeps the current email and phone from FeatureFlags.user and changes only the name and
     * nickname.
     */
    fun updateUserDetails(name: String, nickname: String?): Single<UserDto> =
        apiHolder.getBoltApi()
            .updateUser(
                FeatureFlags.user.email,
                nickname,
                name,
                FeatureFlags.user.phone,
            )
            .firstOrError()
            .map { it.toUserDto() }

    /**
     * Keeps the current email and name, and sends a null nickname.
     */
    fun updatePhone(phoneNumber: String): Single<UserDto> =
        apiHolder.getBoltApi()
            .updateUser(
                FeatureFlags.user.email,
                null,
                FeatureFlags.user.name,
                phoneNumber,
            )
            .firstOrError()
            .map { it.toUserDto() }

    fun updateUserField(name: String, value: String): Single<UserDto> =
        apiHolder.getBoltApi().updateAttributes(name, value)
            .firstOrError()
            .map { it.toUserDto() }

    fun updateCurrentRiders(list: ContactInfo?): Single<UserDto> {
        return Single.fromCallable {
            // Falls back to "parent" when vehicleCodes is null or empty, producing
            // "parent,<list>".
            val vehicleCodes = FeatureFlags.vehicleCodes
            "${if (vehicleCodes.isNullOrEmpty()) "parent" else vehicleCodes},$list"
        }.flatMap { updateUserField("currentRiders", it) }
    }

    fun updateLegalDocsVersion(): Single<UserDto> {
        // Runs eagerly at call time, not on subscription.
        val userAttributes = FeatureFlags.getAttributeMap()
        val serverInfo = DeviceInfo.attributeMap
        val country = GeofenceConfig.instance.geofenceAttributes.country.lowercase(Locale.getDefault())
        // Copies the server's version for the current country into the user map, using "" when the
        // server has none.
        userAttributes[country] = serverInfo[country].orEmpty()
        // Serializes every entry, e.g. {us=3, de=2} becomes "us:3, de:2".
        val stringLatest = userAttributes.map { "${it.key}:${it.value}" }.joinToString(", ")
        return updateUserField("legalDocsVersion", stringLatest)
    }

    fun updateAutoReload(autoReloadEnabled: Boolean?, reloadAmount: Int?): Single<UserState2> =
        apiHolder.getBoltApi()
            .updateUserState(GeofenceConfig.instance.code, autoReloadEnabled, reloadAmount, null)
            .firstOrError()
            .map { UserStateMapper.mapUserState(it) }
            .onErrorResumeNext { error: Throwable ->
                val errorMessage = ErrorUtils.getErrorMessage(error)
                Single.error(
                    when (autoReloadEnabled) {
                        // A null flag means only the amount was being changed, so the
                        // refill-amount exception is used; otherwise the auto-reload exception is
                        // used. Both carry ErrorUtils' message.
                        null -> UpdateAutoRefillAmountException(errorMessage)
                        else -> UpdateAutoReloadException(errorMessage)
                    },
                )
            }

    /**
     * Sends the id through confirmSmsCode and maps the first emitted user.
     */
    fun getUserById(id: Int): Single<UserDto> =
        apiHolder.getBoltApi().confirmSmsCode(id)
            .firstOrError()
            .map { it.toUserDto() }
}
