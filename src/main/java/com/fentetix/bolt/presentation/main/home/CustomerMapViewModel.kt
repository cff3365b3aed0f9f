/*
 * Drives the rider's map. initializeMap loads markets, picks the toolbar action and refreshes the
 * user state; later calls look up a scanned vehicle, pay a balance, pause or resume a ride, and
 * return a vehicle. Every request runs through the base class subscribe helpers, and results leave
 * through LiveData fields that the fragment observes. onUserStateLoaded is the shared sink for
 * refreshed user state, feeding the unpaid-balance, loyalty and banner fields, so
 * refreshCurrentState, observeRideState and several event hooks all end there. The last scanned QR
 * code, kept in uiService, links scanning, re-renting, payment and return.
 */
package com.fentetix.bolt.presentation.main.home

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.domain.usecase.state.RefreshThenGetUserStateUseCase
import app.intercom.GeofenceConfig
import app.livedata.SingleLiveEvent
import app.map.data.CameraPositionData
import app.map.marker.DeviceMarkerBase
import app.map.marker.DeviceMarketMarker
import app.map.marker2.BatonMarkerBuilder
import app.mapsupport.MarketItemFactory
import app.shared.rider.domain.usecase.user.MigrationCompletedUseCase
import app.state.view.callback.OnItemSelected
import app.state.view.callback.OnRideActionListener
import app.state.view.callback.OnShareIntent
import app.state.view.callback.OnStateAction
import app.ui.ext.subscribeCompletableAsync
import app.ui.ext.subscribeMaybeAsync
import app.ui.ext.subscribeSingleAsync
import app.usecase.device.GetDeviceByQrCodeUseCase
import app.usecase.device.PairDeviceUseCase
import app.usecase.device.PayFineUseCase
import app.usecase.device.ScanQrCodeUseCase
import app.usecase.leaderboard.LeaderBoardProfileUseCase
import app.usecase.market.MarketUseCase
import app.usecase.payment.PaymentSourceUseCase
import app.usecase.payment.stripe.AttachStripeSourceUseCase
import app.usecase.renting.GeofenceAreaUseCase
import app.usecase.renting.GeofenceCurrentUseCase
import app.usecase.renting.RentingStateUseCase
import app.usecase.session.SessionUserFetchUseCase
import com.fentetix.bolt.R
import com.fentetix.bolt.domain.model.account.LoyaltyStats
import com.fentetix.bolt.domain.model.account.UserState2
import com.fentetix.bolt.domain.model.device.Device
import com.fentetix.bolt.domain.model.device.DeviceLocation
import com.fentetix.bolt.domain.model.geofenceattributes.InRidePushDto
import com.fentetix.bolt.domain.model.receipt.Receipt2
import com.fentetix.bolt.enums.MarkerType
import com.fentetix.bolt.presentation.main.MainActivity
import com.fentetix.bolt.presentation.main.map.MainMapViewModel
import com.fentetix.bolt.presentation.main.rentals.list.LockAction
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.Marker
import map.marker.MarkerDetails
import javax.inject.Inject

/**
 * Rider map: renting, pausing/resuming and returning vehicles, markets, loyalty and leaderboard
 * shortcuts. Fields are written by ListMembersInjector.
 */
class CustomerMapViewModel(application: Application) : MainMapViewModel(application) {
    /**
     * The injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureLeaderBoardAction: OnStateAction

    @Inject
    lateinit var featureNotificationAction: OnShareIntent

    @Inject
    lateinit var featurePaymentAction: OnRideActionListener

    @Inject
    lateinit var featureRentalAction: OnItemSelected

    @Inject
    lateinit var fetchDefaultPaymentMethodIdUseCase: PaymentSourceUseCase

    @Inject
    lateinit var fetchDevicePositionUseCase: GetDeviceByQrCodeUseCase

    @Inject
    lateinit var getDeviceMarketsUseCase: MarketUseCase

    @Inject
    lateinit var getInRideEndPushDataUseCase: GeofenceAreaUseCase

    @Inject
    lateinit var getInRideStartPushDataUseCase: GeofenceCurrentUseCase

    @Inject
    lateinit var getRentingStateUseCase: RentingStateUseCase

    @Inject
    lateinit var getSessionUseCase: SessionUserFetchUseCase

    @Inject
    lateinit var getUserStateWithPackagesUseCase: RefreshThenGetUserStateUseCase

    @Inject
    lateinit var isMigrationCompletedUseCase: MigrationCompletedUseCase

    @Inject
    lateinit var isLeaderBoardActiveUseCase: LeaderBoardProfileUseCase

    @Inject
    lateinit var lockDeviceUseCase: ScanQrCodeUseCase

    @Inject
    lateinit var payUseCase: AttachStripeSourceUseCase

    @Inject
    lateinit var returnDeviceUseCase: PayFineUseCase

    @Inject
    lateinit var unlockDeviceUseCase: PairDeviceUseCase

    /**
     * Built by loadMarkets, one marker per market.
     */
    val markets = SingleLiveEvent<List<DeviceMarketMarker>>()
    /** Menu item id to show in the toolbar; null hides every item. */
    val navigationAction = MutableLiveData<Int?>()
    val unpaidBalance = SingleLiveEvent<Unit>()
    /**
     * Carries the string resource for paused or for resumed, chosen by lockOrUnlock.
     */
    val pauseResumeMessage = SingleLiveEvent<Int>()
    val lockConfirmation = SingleLiveEvent<Unit>()
    /** Fires when the server ended the ride for lack of prepaid balance. */
    val rideStarted = SingleLiveEvent<Unit>()
    val startRentalQr = SingleLiveEvent<String>()
    /**
     * Holds the QR code of the vehicle and the bucks spent on the return, divided by 100 into
     * whole units.
     */
    val paidTotal = SingleLiveEvent<Pair<String, Double>>()
    val packagesBannerVisible = MutableLiveData<Boolean>()
    /** How many vehicles the rider may rent at once, from the renting state the map posts. */
    val rentalsCount: LiveData<Int> = Transformations.map(rentingStateLiveData) { it.maxScooterRentalCount }
    val device = SingleLiveEvent<Device>()
    val loyaltyStats = MutableLiveData<LoyaltyStats>()
    val nextRentalInfo = MutableLiveData<LoyaltyStats>()
    val sessionLoaded = SingleLiveEvent<Unit>()
    val rentalSuccess = SingleLiveEvent<Boolean>()
    val showGotchaPrompt = SingleLiveEvent<Unit>()
    val invalidQrMessage = SingleLiveEvent<Unit>()
    val markerType = MutableLiveData<MarkerType>()
    /**
     * Another name for rentingStateLiveData, so views can observe the rentals under that name.
     */
    val multiRentals get() = rentingStateLiveData

    /** Receipt of the last return, kept for paying it when the return failed on payment. */
    var currentRental: Receipt2? = null
        private set

    /**
     * Passes the last zoom to BatonMarkerBuilder truncated to an int, or 0 before any zoom is
     * known; for example, 15.7 becomes 15.
     */
    override fun buildMarkers(devices: List<Device>, positions: List<DeviceLocation>): Pair<Map<Long, DeviceMarkerBase>, List<Marker>> =
        BatonMarkerBuilder(context, devices, positions, (getLastZoom() ?: 0f).toInt(), false).buildMarkers()

    override fun initializeMap() {
        // The base map is set up first. Each of the three calls below only starts a request and
        // returns, so their results can arrive in any order.
        super.initializeMap()
        loadMarkets()
        loadLeaderBoardAction()
        refreshCurrentState()
    }

    override fun onUserStateLoaded(userState: UserState2, closeMapIfInactive: Boolean) {
        super.onUserStateLoaded(userState, closeMapIfInactive)
        // Fires only on an explicit true; a null unpaid balance or a null flag fires nothing.
        if (userState.unpaidBalance?.isPaymentRequired == true) unpaidBalance.setValue(Unit)
        // Both fields get the same stats; when the state has no stats, they keep their previous
        // values.
        userState.loyaltyStats?.let {
            loyaltyStats.setValue(it)
            nextRentalInfo.setValue(it)
        }
        // The passes banner is offered only to users without an active pass.
        packagesBannerVisible.setValue(userState.activePackage == null)
    }

    private fun loadMarkets() {
        // The empty error handler drops failures, so a failed load leaves markets unset and the
        // map shows no market markers. Each item is cast because the list arrives untyped.
        `subscribeSingle$default`(this, getDeviceMarketsUseCase.execute().subscribeSingleAsync(), 0, { list: List<*> ->
            markets.setValue(list.map {
                DeviceMarketMarker(context, MarketItemFactory.INSTANCE.buildMarketItem(context, context.packageName,
                    it as com.fentetix.bolt.domain.model.market.DeviceMarket))
            })
        }, { _: Throwable -> }, 1, null)
    }

    private fun loadLeaderBoardAction() {
        // Shows the leaderboard action when the first value of the result is true and the gift
        // action otherwise. An error also falls back to gift, so navigationAction is always set
        // once the call ends.
        `subscribeSingle$default`(this, isLeaderBoardActiveUseCase.execute(LeaderBoardProfileUseCase.LeaderBoardProfileParams()).subscribeSingleAsync(), 0,
            { result: kotlin.Pair<Boolean, *> ->
                navigationAction.setValue(if (result.first) R.id.action_leader_board else R.id.action_gift)
            }, { _: Throwable -> navigationAction.setValue(R.id.action_gift) }, 1, null)
    }

    fun openLeaderBoard() {
        featureLeaderBoardAction.onStateAction(eventBus)
    }

    fun openDeviceMarket(markerDetails: MarkerDetails) {
        // A market of this app is zoomed into; another brand's market opens that brand's app.
        if (markerDetails.currentAppMarket) {
            markerType.setValue(MarkerType.Device)
            cameraPosition.setValue(CameraPositionData(LatLng(markerDetails.latLng.latitude, markerDetails.latLng.longitude), 16.5f))
        } else {
            // Does nothing when the market type has no app id or getLaunchIntentForPackage finds
            // no launchable app for it.
            markerDetails.type.appId?.let { appId ->
                context.packageManager.getLaunchIntentForPackage(appId)?.let {
                    context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }

    /** Refreshes packages and the user state; the result feeds the loyalty, banner and unpaid flows. */
    fun refreshCurrentState() {
        // Passes true to onUserStateLoaded, the same flag that observeRideState uses; no error
        // callback is given.
        `subscribeSingle$default`(this, getUserStateWithPackagesUseCase.execute().subscribeSingleAsync(), 0,
            { state: UserState2 -> onUserStateLoaded(state, true) }, null, 5, null)
    }

    /** Reloads the session user, then the user state and the Gotcha card migration prompt. */
    fun reloadState() {
        `subscribeSingle$default`(this, withLoadingSingle(getSessionUseCase.execute().subscribeSingleAsync()), 0,
            { _: Any ->
                sessionLoaded.setValue(Unit)
                // Runs only after the session loads, so the state refresh and the migration check
                // use the fresh session. The two start together and can finish in either order.
                refreshCurrentState()
                checkMigration()
            }, null, 5, null)
    }

    private fun checkMigration() {
        `subscribeSingle$default`(this, isMigrationCompletedUseCase.execute().subscribeSingleAsync(), 0,
            { completed: Boolean -> if (!completed) showGotchaPrompt.setValue(Unit) }, { _: Throwable -> }, 1, null)
    }

    fun onQrScanned(qrCode: String) {
        // Stored before the lookup, so re-renting, payment and return can reuse the code even if
        // the lookup fails.
        uiService.setLastScooterQr(qrCode)
        startRentalForScooter(qrCode)
    }

    /** Looks the scanned vehicle up; the fragment then runs the battery checks and opens the unlock screen. */
    fun startRentalForScooter(qrCode: String) {
        // Fetches the renting state first and discards its value, then looks up the vehicle by QR
        // code. An error in either step, not only an unknown code, shows invalidQrMessage.
        `subscribeSingle$default`(this, withLoadingSingle(getRentingStateUseCase.execute()
            .flatMap { fetchDevicePositionUseCase.execute(GetDeviceByQrCodeUseCase.GetDeviceByQrCodeParams(qrCode)) }
            .subscribeSingleAsync()), 0,
            { position: com.fentetix.bolt.domain.model.device.DevicePosition -> device.setValue(position.deviceAlias) },
            { _: Throwable -> invalidQrMessage.setValue(Unit) }, 1, null)
    }

    /** Rents the vehicle of the last ride again (request 11701). */
    fun startRentalFromLastRide() {
        // Does nothing when no QR code is stored or the stored code is only whitespace.
        uiService.lastScooterQr.takeIf { it.isNotBlank() }?.let { startRentalForScooter(it) }
    }

    /**
     * After the payment screen (request 10501): pays the open balance with the default payment
     * method, then rents the last scanned vehicle.
     */
    fun rentLastScooter() {
        val qrCode = uiService.lastScooterQr.takeIf { it.isNotBlank() } ?: return
        // Fetches the default payment method id and attaches it through payUseCase. Success goes
        // on to startRentalForScooter; any failure hands the QR code to featurePaymentAction
        // instead.
        `subscribeCompletable$default`(this, withLoadingCompletable(fetchDefaultPaymentMethodIdUseCase.execute()
            .flatMapCompletable { payUseCase.execute(AttachStripeSourceUseCase.AttachStripeSourceParams(it)) }
            .subscribeCompletableAsync()), R.string.error_general,
            { startRentalForScooter(qrCode) }, { _: Throwable -> featurePaymentAction.onRideMessage(eventBus, qrCode) }, 0, null)
    }

    /** Pauses (LOCK) or resumes (UNLOCK) one of the rented vehicles. */
    fun lockOrUnlock(action: LockAction, qrCode: String) {
        // LOCK maps to lockDeviceUseCase and any other action to unlockDeviceUseCase, so a new
        // LockAction value would be treated as a resume.
        val completable = if (action == LockAction.LOCK) {
            lockDeviceUseCase.execute(ScanQrCodeUseCase.ScanQrCodeParams(qrCode))
        } else {
            unlockDeviceUseCase.execute(PairDeviceUseCase.Params(qrCode))
        }
        `subscribeCompletable$default`(this, withLoadingCompletable(completable.subscribeCompletableAsync()), 0, {
            pauseResumeMessage.setValue(if (action == LockAction.LOCK) R.string.ride_paused else R.string.ride_resumed)
        }, null, 5, null)
    }

    /** Ends the ride with the optional fine; the lock summary opens with the receipt. */
    fun confirmReturn(fine: Float?) {
        // Read before the return, so the drop in bucks can be measured against the state that the
        // return sends back.
        val bucksBefore = userStateLiveData.value?.boltBucksBalance
        `subscribeSingle$default`(this, withLoadingSingle(returnDeviceUseCase.execute(PayFineUseCase.PayFineParams(fine)).subscribeSingleAsync()), 0,
            { summary: com.fentetix.bolt.domain.model.rental.ReturnSummary ->
                currentRental = summary.receipt
                lockConfirmation.setValue(Unit)
                // Geofences that verify parking ask for a photo of the parked vehicle (request 3001).
                if (GeofenceConfig.instance.isRequiresParkingVerification) startRentalQr.setValue(uiService.lastScooterQr)
                // Posted to the base state LiveData directly rather than through
                // onUserStateLoaded, so the loyalty fields and the banner are not updated here.
                userStateLiveData.setValue(summary.userState)
                // Bucks that went down during the return paid the ride.
                val bucksAfter = summary.userState?.boltBucksBalance
                // Both values must be known and the balance must have dropped. For example, 1200
                // before and 950 after posts 2.5; an unchanged or higher balance posts nothing.
                if (bucksBefore != null && bucksAfter != null && bucksAfter < bucksBefore) {
                    paidTotal.setValue(uiService.lastScooterQr to (bucksBefore - bucksAfter) / 100.0)
                }
                // Checked on the state returned by the call, with the same explicit-true rule as
                // onUserStateLoaded.
                if (summary.userState?.unpaidBalance?.isPaymentRequired == true) unpaidBalance.setValue(Unit)
                featureRentalAction.onItemSelected(eventBus, summary.receipt)
                // Runs after the return has finished, so the geofence's end-of-ride push follows
                // the receipt.
                subscribeInRideEnd()
            }, null, 5, null)
    }

    /** Shows the geofence's in-ride push at the start of a ride. */
    fun subscribeInRideStart() {
        // A Maybe: nothing is shown when the geofence has no push, and errors are ignored.
        `subscribeMaybe$default`(this, getInRideStartPushDataUseCase.execute().subscribeMaybeAsync(), 0,
            { push: InRidePushDto -> showPush(push) }, { _: Throwable -> }, 1, null)
    }

    private fun subscribeInRideEnd() {
        `subscribeMaybe$default`(this, getInRideEndPushDataUseCase.execute().subscribeMaybeAsync(), 0,
            { push: InRidePushDto -> showPush(push) }, { _: Throwable -> }, 1, null)
    }

    private fun showPush(push: InRidePushDto) {
        featureNotificationAction.onShareIntent(context, Intent(context, MainActivity::class.java), push.title, push.body)
    }

    /** After the server ended the ride (prepaid balance empty): refresh and tell the rider. */
    fun observeRideState() {
        `subscribeSingle$default`(this, getUserStateWithPackagesUseCase.execute().subscribeSingleAsync(), 0,
            { state: UserState2 ->
                onUserStateLoaded(state, true)
                // Fires only after the refreshed state has been applied, so observers see the
                // updated balance first.
                rideStarted.setValue(Unit)
            }, null, 5, null)
    }

    /** Every ride event may change geofence restrictions; the user state is refreshed. */
    fun onRestrictedAreaLock() {
        refreshCurrentState()
    }

    /** A free loyalty ride was redeemed on unlock. */
    fun decrementRentalCount() {
        refreshCurrentState()
    }

    /** Parking photo taken (request 3001): the ride state is reloaded. */
    fun onCardUpdated() {
        reloadState()
    }

    fun resetState() {
        // After this, a later payment flow no longer sees the receipt of the last return.
        currentRental = null
        refreshCurrentState()
    }

    fun resetRideState() {
        rentalSuccess.setValue(false)
    }
}
