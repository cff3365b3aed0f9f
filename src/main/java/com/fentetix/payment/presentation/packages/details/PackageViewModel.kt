/*
 * Backs a package details screen. One selected PackageDto drives every derived label, price, hint
 * and error text through LiveData map transformations, so loads, refreshes, unlocks and
 * cancellations all update the screen by setting selectedPackage. Call order matters: setMode must
 * run before a package arrives, because most mappings read the lateinit mode. After that,
 * loadPackageOrCurrent fetches a package by id or the current one. Payment methods load as a side
 * effect of the shouldRefresh combination, and the purchase, unlock and cancel actions run use
 * cases through the base class's loading and subscribe helpers, reporting results through one-shot
 * events.
 */
package com.fentetix.payment.presentation.packages.details

import android.app.Application
import android.text.format.DateFormat
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.usecase.payment.stripe.reset.ResetPaymentUseCase
import app.core.common.domain.usecase.verification.SendEmailVerificationCodeUseCase
import app.extensions.LiveDataExtensionsKt.triggerIntUpdate as call
import app.extensions.LiveDataExtensionsKt.combineWith
import app.core.payment.R
import app.ui.rowdata.RowData
import app.payment.usecase.AddPaymentMethodUseCase
import app.payment.usecase.CancelPaymentUseCase
import app.payment.usecase.CurrentPaymentMethodUseCase
import app.payment.usecase.PaymentMethodByIdUseCase
import app.payment.usecase.PaymentMethodsUseCase
import app.payment.usecase.RegisterPaymentMethodUseCase
import app.ui.ext.subscribeSingleAsync as async
import app.ui.ext.formatIntAmount as formatAmount
import app.ui.ext.subscribeMaybeAsync
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.state.view.callback.OnConfirmListener
import app.state.view.callback.OnNavigationListener
import com.fentetix.bolt.domain.model.account.UserState2
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto
import com.fentetix.bolt.domain.model.plan.PackageDto
import com.fentetix.bolt.domain.model.plan.PackageDtoKt.requiresVerification
import com.fentetix.payment.presentation.packages.PackagesMode
import java.text.DateFormat as JavaDateFormat
import java.util.regex.Pattern
import timber.log.Timber

class PackageViewModel(application: Application) : BaseViewModel(application) {

    // region Inputs

    lateinit var refreshPackagesUseCase: ResetPaymentUseCase
    /**
     * Every use case and listener here is lateinit, so each must be assigned before the action
     * that uses it runs, or the property access throws.
     */
    lateinit var getPackageByIdUseCase: PaymentMethodByIdUseCase
    lateinit var getCurrentPackageUseCase: CurrentPaymentMethodUseCase
    lateinit var buyPackageUseCase: AddPaymentMethodUseCase
    lateinit var cancelSubscriptionUseCase: CancelPaymentUseCase
    lateinit var loadPaymentMethodsUseCase: PaymentMethodsUseCase
    lateinit var sendEmailVerificationCodeUseCase: SendEmailVerificationCodeUseCase
    lateinit var unlockPackageUseCase: RegisterPaymentMethodUseCase
    lateinit var featureSettingsAction: OnNavigationListener
    lateinit var featureVerificationAction: OnConfirmListener

    // endregion

    // region States

    val selectedPackage = MutableLiveData<PackageDto>()
    /**
     * True when the package needs the user's email verified; it feeds shouldRefresh and the
     * isActive0 output.
     */
    private val isActive: LiveData<Boolean> = selectedPackage.map { it.requiresUserEmailVerification }

    // An access-code package shows the code input instead of loading payment methods.
    private val isVisible: LiveData<Boolean> = selectedPackage.map { it.requiresAccessCode ?: false }

    // Payment methods are loaded as soon as both flags are false
    private val shouldRefresh: LiveData<Boolean> =
        combineWith(isActive, isVisible) { isActive, isVisible ->
            val shouldRefresh = isActive || isVisible
            // The load runs inside the combiner, so it repeats whenever either flag recomputes.
            // Here shouldRefresh is only reached through progressVisibility's map, which pulls
            // from its source only while observed.
            if (shouldRefresh.not()) loadPaymentMethods()
            shouldRefresh
        }

    val packageSubtitle: LiveData<String?> = selectedPackage.map {
        if (isViewMode) null else it.subTitle
    }

    private val packageTitle: LiveData<String?> = selectedPackage.map { it.type }

    private val packageDescription: LiveData<String?> = selectedPackage.map { it.details }

    val priceText: LiveData<String?> = selectedPackage.map {
        // Gives an empty string, not null, when the original price should show but is missing;
        // null hides it, which always happens in view mode.
        if (isViewMode.not() && it.isOriginalPriceDisplayed) it.originalPrice?.formatAmount() ?: "" else null
    }

    val formattedPrice: LiveData<String?> = selectedPackage.map { it.price.formatAmount() }

    val isSubscriptionEligible: LiveData<Boolean> = selectedPackage.map {
        if (isViewMode) false else hasAmount(it)
    }

    val usagePercentText: LiveData<String?> = selectedPackage.map {
        if (isViewMode.not() && it.originalPrice != null && it.isPromoDiscountDisplayed) {
            val fullPrice = it.originalPrice!!
            val discount = fullPrice - it.price
            // Integer arithmetic truncates: an original of 2000 and a price of 1500 give a
            // discount of 500, and 500 * 100 / 2000 = 25; an original of 3000 and a price of 2000
            // give 33.
            val discountPercent = discount * 100 / it.originalPrice!!
            getString2(R.string.package_usage, discountPercent)
        } else null
    }

    val validityText: LiveData<String?> = selectedPackage.map {
        if (isViewMode) null else it.subTitle
    }

    val packageTermsUrl: LiveData<String?> = selectedPackage.map {
        if (isViewMode) null else it.termsUrl
    }

    /**
     * Only view mode produces a row. A package without nextCharge shows its end date under the
     * valid-until title, icon and label.
     */
    val paymentInfo: LiveData<RowData?> = selectedPackage.map {
        if (isViewMode) {
            val nextCharge = it.nextCharge != null
            val titleRes = if (nextCharge) R.string.package_next_charge_title else R.string.package_valid_until_title
            val nextIcon = if (nextCharge) R.drawable.ic_next_charge else R.drawable.ic_valid_until
            val labelRes = if (nextCharge) R.string.package_next_charge else R.string.package_valid_until
            val info: Any = if (nextCharge) it.nextCharge?.toDate() ?: 0 else it.end.toDate()
            // dateFormat follows the device's short date setting.
            RowData(getString2(titleRes), nextIcon, getString2(labelRes), dateFormat.format(info))
        } else null
    }

    private val errorMessage: LiveData<String?> = selectedPackage.map {
        when {
            // Because this branch comes first, a package needing verification shows no text even
            // when it has a taxed amount.
            requiresVerification(it) -> null

            // In view mode, only subscriptions get a message (the action cancels them). Verification
            // is checked first, so it wins over view mode.
            isViewMode -> if (it.isSubscription) getString2(R.string.auth0_wrong_password) else null

            hasAmount(it) -> {
                val purchasePrice = it.price.formatAmount()
                // hasAmount has already checked that tax is non-null and non-zero; tax is the
                // second amount in the purchase text, after the price.
                val totalPrice = requireNotNull(it.tax).formatAmount()
                getString2(R.string.package_purchase, purchasePrice, totalPrice)
            }

            else -> {
                val userCountryPrice = it.price.formatAmount()
                getString2(R.string.package_terms, userCountryPrice)
            }
        }
    }

    val hintText: LiveData<String?> = selectedPackage.map {
        val hasRequiredEmailDomains = it.requiredEmailVerificationDomains.isNotEmpty()
                || it.requiresAccessCode != null
        // The hint appears when the package has required email domains or any access-code flag at
        // all, including false.
        if (hasRequiredEmailDomains.not()) null
        else {
            if (requiresVerification(it)) context.getString(R.string.package_verify)
            else context.getString(R.string.package_email_hint)
        }
    }

    /**
     * Emits the ic_purchase drawable id when neither verification nor an access code is needed,
     * otherwise 0.
     */
    val progressVisibility: LiveData<Int> = shouldRefresh.map {
        if (it.not()) R.drawable.ic_purchase else 0
    }

    val summaryText: LiveData<String?> = selectedPackage.map {
        if (it.requiresUserEmailVerification) {
            // joinToString separates with a comma and a space. Only the first comma is replaced by
            // a space plus the action_verify string, so domains A, B and C become A, that text,
            // then B, C; a single domain is returned unchanged.
            val domains = it.requiredEmailVerificationDomains.joinToString()
            val commaIndex = domains.indexOf(",")
            if (commaIndex == -1) domains
            else {
                val actionVerify = " " + getString2(R.string.action_verify)
                domains.replaceRange(commaIndex, commaIndex + 1, actionVerify)
            }
        } else null
    }

    private val emailPattern: Pattern by lazy { Patterns.EMAIL_ADDRESS }

    val emailValid = MutableLiveData<Boolean>()

    /**
     * Lazy one-to-one copy of isVisible, exposed as isVisible0.
     */
    private val isVisibleProvider: LiveData<Boolean> by lazy {
        isVisible.map { it }
    }

    val unlockEvent = SingleLiveEvent<String>()

    val selectedPaymentMethod = MutableLiveData<PaymentMethodDto>()

    val messageResIdEvent = SingleLiveEvent<Int>()

    val purchasedPackageEvent = SingleLiveEvent<String>()

    val cancelledEvent = SingleLiveEvent<Boolean>()

    /**
     * Lazy because it needs context; it uses the user's short date format.
     */
    private val dateFormat: JavaDateFormat by lazy { DateFormat.getDateFormat(context) }

    private lateinit var mode: PackagesMode

    /**
     * Reads the lateinit mode, so any mapping evaluated before setMode throws.
     */
    private val isViewMode: Boolean get() = mode == PackagesMode.VIEW

    // endregion

    // region Actions

    private fun isEmailValid(input: String): Boolean {
        val isPreformatCorrect = emailPattern.matcher(input).matches()
        if (isPreformatCorrect) {
            // A case-sensitive suffix match against the required domains. With no selected package
            // or an empty domain list, no input passes.
            val isContextCorrect = selectedPackage.value?.requiredEmailVerificationDomains.orEmpty().any {
                input.endsWith(it)
            }
            return isContextCorrect
        } else return false
    }

    fun selectPaymentMethod(method: PaymentMethodDto) {
        selectedPaymentMethod.value = method
    }

    fun validateEmail(email: String) {
        emailValid.value = isEmailValid(email)
    }

    fun refresh() {
        refreshPackages()
    }

    fun openTerms() {
        // A mapped LiveData only holds a current value while it has an observer, so this relies on
        // the screen observing packageTermsUrl. In view mode the URL maps to null and nothing
        // opens.
        val url = packageTermsUrl.value
        if (url != null) {
            featureSettingsAction.onNavigate(eventBus, url)
        } else {
            Timber.d(IllegalArgumentException("Package terms url cannot be null"))
        }
    }

    fun sendEmailVerificationCode(rawEmail: String) {
        // The trimmed address is both sent and passed to onConfirmWithText once the code request
        // completes.
        val email = rawEmail.trim()
        withLoadingCompletable(
            sendEmailVerificationCodeUseCase.execute(SendEmailVerificationCodeUseCase.Params(email))
        ).let { `subscribeCompletable$default`(this, it, R.string.send_email, { featureVerificationAction.onConfirmWithText(eventBus, email) }, null, 4, null) }
    }

    fun setMode(mode: PackagesMode) {
        this.mode = mode
    }

    fun loadPackageOrCurrent(packageId: Int?) {
        // Both null and 0 mean no specific package, so either falls back to the current one.
        if (packageId != null && packageId != 0) loadPackageById(packageId)
        else loadCurrentPackage()
    }

    // endregion

    // region Functions

    private fun refreshPackages() {
        // With no package selected, id 0 is requested after the reset.
        val id = selectedPackage.value?.id ?: 0

        // andThen starts the lookup only after the reset completes. Its result replaces
        // selectedPackage, which recomputes every derived state.
        refreshPackagesUseCase.execute()
            .andThen(getPackageByIdUseCase.execute(PaymentMethodByIdUseCase.Params(id)))
            .subscribeMaybeAsync()
            .let { `subscribeMaybe$default`(this, it, R.string.loadPackages, { p: PackageDto? -> selectedPackage.value = p }, null, 4, null) }
    }

    private fun loadCurrentPackage() {
        getCurrentPackageUseCase.execute().subscribeMaybeAsync()
            .let { `subscribeMaybe$default`(this, it, 0, { p: PackageDto? -> selectedPackage.value = p }, null, 5, null) }
    }

    private fun loadPackageById(packageId: Int) {
        getPackageByIdUseCase.execute(PaymentMethodByIdUseCase.Params(packageId)).subscribeMaybeAsync()
            .let { `subscribeMaybe$default`(this, it, 0, { p: PackageDto? -> selectedPackage.value = p }, null, 5, null) }
    }

    private fun loadPaymentMethods() {
        // Captured before the request, so the loading indicator shows only when nothing is
        // selected yet; later reloads run in the background.
        val nothingSelected = selectedPaymentMethod.value == null

        // On success the method flagged default is selected. If none is flagged, find gives null
        // and clears any earlier selection, and buyPackage will then only fire messageResIdEvent.
        loadPaymentMethodsUseCase.execute().compose<List<PaymentMethodDto>> {
            if (nothingSelected) withLoadingSingle(it)
            else it.async()
        }.let { single -> `subscribeSingle$default`(this, single, R.string.loadPaymentMethods,
            { paymentMethods: List<PaymentMethodDto> -> selectedPaymentMethod.value = paymentMethods.find { it.isDefault } }, null, 4, null)
        }
    }

    private fun getOrFetchPackage(errorMessageRestId: Int): PackageDto? {
        // Fetches nothing: with no package it posts the given error to errorLiveData and returns
        // null, and every caller then stops.
        if (selectedPackage.value == null) {
            errorLiveData.value = createResponseException(errorMessageRestId)
        }
        return selectedPackage.value
    }

    private fun hasAmount(packageDto: PackageDto): Boolean =
        packageDto.tax != null && packageDto.tax != 0

    fun unlockPackage(accessCode: String) {
        val errorMessageRestId = R.string.package_unlock_error
        val packageDto = getOrFetchPackage(errorMessageRestId)
        if (packageDto != null) {
            val key = packageDto.type
            val geoId = packageDto.areaGeoId
            val cityGeoId = packageDto.cityGeoId
            val params = RegisterPaymentMethodUseCase.Params(key, geoId, cityGeoId, accessCode)

            // After a successful unlock, the type is emitted first and then the package is
            // reloaded, so the access-code flags and prices update.
            `subscribeCompletable$default`(this, withLoadingCompletable(unlockPackageUseCase.execute(params)), errorMessageRestId, {
                unlockEvent.value = packageDto.type
                refreshPackages()
            }, null, 4, null)
        }
    }

    fun buyPackage() {
        val hasPaymentMethod = selectedPaymentMethod.value != null
        // Without a payment method no purchase is attempted; the screen is only signalled through
        // messageResIdEvent.
        if (hasPaymentMethod.not()) call(messageResIdEvent)
        else {
            val errorMessageRestId = R.string.package_buy_error
            val packageDto = getOrFetchPackage(errorMessageRestId)
            if (packageDto != null) {
                val key = packageDto.type
                val geoId = packageDto.areaGeoId
                val cityGeoId = packageDto.cityGeoId
                // A selected method with no sourceId is sent as an empty id.
                val paymentMethodId = selectedPaymentMethod.value?.sourceId.orEmpty()
                val params = AddPaymentMethodUseCase.AddPaymentMethodParams(key, geoId, cityGeoId, paymentMethodId)

                // Emits the type of the package returned by the purchase, not of the one that was
                // selected.
                `subscribeSingle$default`(this, withLoadingSingle(buyPackageUseCase.execute(params)),
                    errorMessageRestId,
                    { activatedPack: PackageDto -> purchasedPackageEvent.value = activatedPack.type }, null, 4, null
                )
            }
        }
    }

    fun cancelSubscription() {
        val errorMessageRestId = R.string.package_cancel_error
        val packageDto = getOrFetchPackage(errorMessageRestId)
        if (packageDto != null) {
            val key = packageDto.type
            val geoId = packageDto.areaGeoId
            val cityGeoId = packageDto.cityGeoId
            val params = CancelPaymentUseCase.CancelPaymentParams(key, geoId, cityGeoId)

            `subscribeSingle$default`(this, withLoadingSingle(cancelSubscriptionUseCase.execute(params)),
                errorMessageRestId,
                { userState: UserState2 ->
                    selectedPackage.value = userState.activePackage
                    // selectedPackage is set before the event, so observers of cancelledEvent
                    // already see the user's remaining active package.
                    cancelledEvent.value = true
                }, null, 4, null
            )
        }
    }

    // endregion

    // region Outputs

    val packageTitle0: LiveData<String?> get() = packageTitle

    val packageDescription0: LiveData<String?> get() = packageDescription

    /**
     * isActive0 is a lazy one-to-one map of isActive, while packageTitle0, packageDescription0 and
     * errorMessage0 return the private LiveData itself.
     */
    val isActive0: LiveData<Boolean> by lazy {
        isActive.map { it }
    }

    val isVisible0: LiveData<Boolean> get() = isVisibleProvider

    val errorMessage0: LiveData<String?> get() = errorMessage

    // endregion

}
