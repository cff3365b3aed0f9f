/*
 * Runs the map screen. It picks an area geofence, loads renting data for that area, streams
 * vehicles into map markers and passes results to the view through LiveData and one-off events. A
 * selection from chooseGeofences, selectArea or a zoom-triggered detection goes through
 * handleSelection into applyGeofences. That method splits the geofences into city and other sets,
 * publishes parking hubs, then calls loadRentingMapData and initializeMap in that order. Renting
 * data starts the vehicle stream, places the camera and only then turns on zoom-based geofence
 * detection, which reads the sets applyGeofences filled. Subclasses must supply buildMarkers and
 * may override the user-state, device-update, zoom and map-initialization hooks.
 */
package com.fentetix.bolt.presentation.main.map

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.session.AppContainer
import app.intercom.FeatureFlags
import app.intercom.GeofenceConfig
import app.intercom.IntercomHelper
import app.util.GeofenceUtils
import app.data.cache.DataStorage as DeviceCache
import app.data.cache.MarkerCache
import app.core.util.PolygonUtils
import app.mapsupport.MapDebugUtils
import app.domain.extensions.getType
import app.usecase.bucks.ClaimBucksUseCase
import app.usecase.bucks.FetchBucksUseCase
import app.usecase.renting.SafetyPagesUseCase
import app.usecase.renting.RentingAttributesUseCase
import app.usecase.renting.WelcomeMessageUseCase
import app.usecase.device.CheckInDeviceUseCase
import app.usecase.session.VehicleRentingUpdateUseCase
import app.shared.rider.domain.usecase.user.MapLocationUrlUseCase
import app.domain.usecase.user.UpdateSeenMessagesUseCase
import app.domain.usecase.state.GetUserStateUseCase
import app.extensions.triggerIntUpdate
import app.extensions.triggerUpdate
import app.map.data.CameraPositionData
import app.map.data.GeofencesData
import app.map.data.ShortGeofenceData
import app.geofence.selection.GeofenceSelectionUseCase
import app.geofence.selection.SelectGeofenceUseCase
import app.geofence.selection.UpdateCityGeofenceUseCase
import app.map.marker.DeviceMarkerBase
import app.map.marker2.MarkerRegistry
import analytics.Analytics
import analytics.AnalyticsEvent2
import app.livedata.SingleLiveEvent
import app.state.view.callback.OnStateChanged
import app.state.view.callback.OnStateCompleted
import app.ui.base.BaseViewModel
import app.ui.ext.subscribeCompletableAsync as applyCompletableSchedulers
import app.ui.ext.subscribeObservableAsync as applyObservableSchedulers
import app.ui.ext.subscribeSingleAsync as applySingleSchedulers
import app.ui.ext.isGpsEnabled
import app.ui.ext.isLocationPermissionGranted
import location.tracker.LocationTracker
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.maps.model.Marker
import com.google.maps.android.PolyUtil
import com.fentetix.bolt.R
import com.fentetix.bolt.domain.exceptions.WrongAppException
import com.fentetix.bolt.domain.model.GeofenceDto
import com.fentetix.bolt.domain.model.MultiRental
import com.fentetix.bolt.domain.model.SafetyPage
import com.fentetix.bolt.domain.model.WelcomeMessage
import com.fentetix.bolt.domain.model.account.UserState2
import com.fentetix.bolt.domain.model.device.Device
import com.fentetix.bolt.domain.model.device.DeviceLocation
import com.fentetix.bolt.domain.model.events.MessageEventDto
import com.fentetix.bolt.domain.model.events.StreamEvent
import com.fentetix.bolt.domain.model.geofenceattributes.AreaSelection
import com.fentetix.bolt.domain.model.geofenceattributes.CytaLioDto
import com.fentetix.bolt.domain.model.map.BadAreaDto
import com.fentetix.bolt.domain.model.map.RentingMapDto
import com.fentetix.bolt.presentation.main.trucker.map.DeviceMapViewModel as TruckerMapViewModel
import com.fentetix.core.presentation.utils.ImageLoader
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

/**
 * Abstract because marker building depends on the subclass. Every use case below is
 * field-injected, so none of them may be used before injection has run.
 */
abstract class MainMapViewModel(application: Application) : BaseViewModel(application) {
    @Inject
    lateinit var featureBucksAction: OnStateChanged

    @Inject
    lateinit var featureSafetyAction: OnStateCompleted

    @Inject
    lateinit var redeemPromoCodeAndGetBoltBucksUseCase: ClaimBucksUseCase

    @Inject
    lateinit var getUserStateUseCase: GetUserStateUseCase

    @Inject
    lateinit var getMapLocationUrlUseCase: MapLocationUrlUseCase

    @Inject
    lateinit var refreshPromoCodeBalanceUseCase: FetchBucksUseCase // refresh promo balance

    @Inject
    lateinit var updateSeenWelcomeMessagesUseCase: UpdateSeenMessagesUseCase

    @Inject
    lateinit var observeScootersUseCase: VehicleRentingUpdateUseCase

    @Inject
    lateinit var ringDeviceUseCase: CheckInDeviceUseCase

    @Inject
    lateinit var chooseGeofencesUseCase: GeofenceSelectionUseCase

    @Inject
    lateinit var onAreaGeofenceSelectedUseCase: SelectGeofenceUseCase

    @Inject
    lateinit var updateCurrentCityGeofenceUseCase: UpdateCityGeofenceUseCase

    @Inject
    lateinit var getSafetyPagesUseCase: SafetyPagesUseCase

    @Inject
    lateinit var getWelcomeMessageUseCase: WelcomeMessageUseCase

    @Inject
    lateinit var getRentingMapDataUseCase: RentingAttributesUseCase


    /**
     * Holds the source of the camera-follow stream; onCleared stops its updates.
     */
    val locationSource = LocationTracker(context)


    companion object

    /**
     * Filled only by applyGeofences and read by onZoomChanged. Reading them earlier throws, and
     * the read is safe only because zoom handling is enabled after applyGeofences has run.
     */
    private lateinit var areaCityGeofences: List<ShortGeofenceData>
    private lateinit var areaOtherGeofences: List<ShortGeofenceData>

    val scootersSubject = SingleLiveEvent<List<MessageEventDto>>()
    val markersLiveData = MutableLiveData<Pair<Map<Long, DeviceMarkerBase>, List<Marker>>>()
    val areaSelectionSubject = SingleLiveEvent<AreaSelection>()
    val mapLoadingSubject = SingleLiveEvent<Boolean>()
    val cameraPosition = SingleLiveEvent<CameraPositionData>()
    val rentingStateLiveData = MutableLiveData<MultiRental>()
    val messageSubject = SingleLiveEvent<String>()
    val geofenceListSubject = SingleLiveEvent<List<GeofenceDto>>()
    val areaGeofencesSubject = SingleLiveEvent<List<GeofenceDto>>()
    val mapGeofencesSubject = SingleLiveEvent<GeofencesData>()
    val parkingHubsSubject = SingleLiveEvent<List<CytaLioDto>>()
    val welcomeMessageSubject = SingleLiveEvent<WelcomeMessage>()
    val promoBalanceSubject = SingleLiveEvent<Int>()
    val redeemingLoadingSubject = SingleLiveEvent<Boolean>()
    val ringingSubject = SingleLiveEvent<Boolean>()
    val userStateLiveData = MutableLiveData<UserState2>()
    val promoRedeemedSubject = SingleLiveEvent<Boolean>()
    val zoneWarningSubject = SingleLiveEvent<BadAreaDto>()

    val loadingSubject = SingleLiveEvent<Boolean>()
    val mapLoaded = MutableLiveData<Boolean>()
    val errorCodeSubject = SingleLiveEvent<Int>()

    /**
     * The pending marker build, kept so a newer updateMarkers call can dispose it and only the
     * latest device list reaches markersLiveData.
     */
    private var locationDisposable: Disposable? = null
    /**
     * The camera-follow subscription, disposed before each restart so location streams do not
     * stack.
     */
    private var currentLocationDisposable: Disposable? = null

    /**
     * Set from the active geofence in loadRentingMapData and sent to chooseGeofences. It stays
     * null until renting data has been requested once.
     */
    private var selectedGeofenceId: Int? = null
    /**
     * Stays false until renting map data has loaded, so onCameraZoomChanged ignores every zoom
     * change before that.
     */
    private var geofenceDetectionEnabled = false
    /**
     * The last zoom that was acted on. Changes of less than 0.1 do not update it, so small steps
     * add up until one passes the threshold.
     */
    private var lastZoom: Float? = null

    /**
     * While true, location updates move the camera. A zoom-triggered area change turns it off, and
     * restartLocationTracking turns it back on.
     */
    private var autoSelectArea = true

    init {
        // mapLoaded starts true for the alternate brand and false otherwise.
        mapLoaded.setValue(MapDebugUtils.isAlternateBrand())
    }

    /**
     * Area mode needs both location permission and auto-follow. It decides whether the camera
     * follows the user and whether city fills are redrawn at alpha 1.
     */
    private fun isAreaMode() = context.isLocationPermissionGranted() && autoSelectArea

    /**
     * True only when zooming in across level 10 from below. For example, 9.5 to 10.2 gives true,
     * while 10.2 to 11 or 10.2 to 9.5 gives false.
     */
    private fun isZoomCrossingThreshold(newZoom: Float): Boolean {
        return lastZoom != null
                && newZoom >= 10
                && requireNotNull(lastZoom) < 10.0
    }

    private fun loadSafetyPages() {
        // Errors are swallowed, so a failed load simply shows no safety pages.
        BaseViewModel.`subscribeSingle$default`(this, getSafetyPagesUseCase.execute(SafetyPagesUseCase.Params(true)).applySingleSchedulers(), 0,
            { it: List<SafetyPage> -> showSafetyPages(it) },
            { }, 1, null
        )
    }

    /**
     * showWelcomeAnyway is also written into isDismissed on the message before it is published.
     */
    protected fun loadWelcomeMessage(showWelcomeAnyway: Boolean, autoOpen: Boolean = false) {
        BaseViewModel.`subscribeSingle$default`(this, getWelcomeMessageUseCase.execute(WelcomeMessageUseCase.Params(showWelcomeAnyway, autoOpen)).applySingleSchedulers()
            , 0,
                { message: WelcomeMessage ->
                    message.isDismissed = showWelcomeAnyway
                    welcomeMessageSubject.setValue(message)
                }, null, 5, null
            )
    }

    /**
     * Runs one stream per call and has no guard against a second one. The parameter comes from the
     * alternate-brand check.
     */
    fun observeScooters() {
        observeScootersUseCase.execute(
            VehicleRentingUpdateUseCase.PopulateParkingHubsParams(MapDebugUtils.isAlternateBrand())).applyObservableSchedulers()
            .let { BaseViewModel.`subscribeObservable$default`(this, it, 0,
                { it: StreamEvent ->
                    when (val event = it) {
                        // Idle drops every registered marker, from the map too, so stale vehicles are
                        // not kept between streams.
                        StreamEvent.Idle.INSTANCE ->
                            MarkerRegistry.INSTANCE.markers.run { values.forEach { it.remove() }; clear() }
                        is StreamEvent.StreamMessageEvent -> {
                            // Raw events go to the view before markers are rebuilt. In the trucker
                            // subclass the registered markers are hidden first.
                            scootersSubject.setValue(event.events)
                            when (this) {
                                is TruckerMapViewModel -> MarkerRegistry.INSTANCE.hideMarkers()
                            }
                            onDevicesUpdated(event)
                        }
                    }
                },
                { }, null, 9, null
            ) }
    }

    fun selectArea(areaGeofence: GeofenceDto, drivingInside: Boolean) {
        // Closing the socket first also resets the error code and the marker registry, so vehicles
        // from the old area are not left on the map.
        closeWebSocket()
        // GPS status is checked only when the user is not inside the picked area and location
        // permission is granted. Zoom detection passes drivingInside true, which skips the check.
        val checkGpsStatus = !drivingInside && context.isLocationPermissionGranted()
        onAreaGeofenceSelectedUseCase.execute(SelectGeofenceUseCase.SelectGeofenceParams(areaGeofence, checkGpsStatus))
            .applySingleSchedulers()
            .let { BaseViewModel.`subscribeSingle$default`(this, it,
                R.string.error_changing_location,
                { it: AreaSelection -> handleSelection(it) }, null, 4, null
            ) }
    }

    /**
     * Posts the analytics event before handing the event bus to the bucks action.
     */
    fun openFeatureBucks(from: AnalyticsEvent2) {
        postUiEvent(from, null)
        featureBucksAction.onStateChanged(eventBus)
    }

    fun openChooseGeofences() {
        chooseGeofences()
    }

    fun updateCityGeofence(subGeofences: List<GeofenceDto>, cityGeofence: GeofenceDto) {
        updateCurrentCityGeofenceUseCase.execute(UpdateCityGeofenceUseCase.CityGeofenceParams(cityGeofence))
            .applyCompletableSchedulers()
            .let { BaseViewModel.`subscribeCompletable$default`(this, it, 0,
                {
                    // Runs only after the city geofence has been stored. The sub-geofences are
                    // applied first, then the camera jumps to the city at zoom 12.
                    applyGeofences(subGeofences)
                    moveCameraToGeofence(cityGeofence)
                }, null, 5, null
            ) }
    }

    fun refreshPromoBalance() {
        // The balance value is ignored, and success only fires promoRedeemedSubject. Failures show
        // error_bolt_bucks_balance.
        BaseViewModel.`subscribeSingle$default`(this, refreshPromoCodeBalanceUseCase.execute().applySingleSchedulers(),
            R.string.error_bolt_bucks_balance,
            { _: Any? ->
                notifyPromoRedeemed()
            }, null, 4, null
        )
    }

    fun chooseGeofences() {
        // The use case decides from GPS state, permission and the last selected id which
        // AreaSelection comes back. The result is then routed through handleSelection.
        val params = GeofenceSelectionUseCase.GeofenceSelectionParams(
            context.isGpsEnabled(),
            context.isLocationPermissionGranted(),
            selectedGeofenceId
        )
        BaseViewModel.`subscribeSingle$default`(this, chooseGeofencesUseCase.execute(params).applySingleSchedulers(), 0, { it: AreaSelection -> handleSelection(it) }, null, 5, null)
    }

    fun onLoadUserState(callback: ((UserState2) -> Unit)? = null) {
        // A given callback replaces the default handling, so userStateLiveData is not updated in
        // that case. Errors are ignored.
        BaseViewModel.`subscribeSingle$default`(this, getUserStateUseCase.execute().applySingleSchedulers(), 0,
            { it: UserState2 ->
                if (callback != null) callback(it) else {
                    onUserStateLoaded(it)
                }
            },
            { }, 1, null
        )
    }

    fun setAutoSelectArea(value: Boolean) {
        autoSelectArea = value
    }

    fun restartLocationTracking() {
        // Auto-follow is turned back on before observing, otherwise the new location updates would
        // not move the camera.
        autoSelectArea = true
        observeCurrentLocation()
    }

    /**
     * Default hook publishes the state. closeMapIfInactive is unused here and only reaches
     * overrides.
     */
    protected open fun onUserStateLoaded(userState: UserState2, closeMapIfInactive: Boolean = true) {
        userStateLiveData.setValue(userState)
    }

    fun updateMarkers(
        devices: List<Device>,
        positions: List<DeviceLocation>
    ) {
        // No markers are built while the flag reports an active ride. The current markers stay as
        // they are.
        if (FeatureFlags.isActive) {
            timber.log.Timber.d("Ride is in progress")
            return
        }
        // Cancels a build still in flight, so an older result cannot overwrite a newer one.
        locationDisposable?.dispose()
        // Building runs on the io thread and publishing runs on the main thread. Build errors are
        // only logged.
        val single = Single.just(true)
                .subscribeOn(Schedulers.io())
                .map { buildMarkers(devices, positions) }
                .observeOn(AndroidSchedulers.mainThread())
        locationDisposable = BaseViewModel.`subscribeSingle$default`(this, single, 0,
            { it: Pair<Map<Long, DeviceMarkerBase>, List<Marker>> ->
                markersLiveData.setValue(it)
            },
            { e: Throwable ->
                timber.log.Timber.e(e)
            }, 1, null
        )
    }

    abstract fun buildMarkers(devices: List<Device>, positions: List<DeviceLocation>): Pair<Map<Long, DeviceMarkerBase>, List<Marker>>

    /**
     * With updateToDefault false, only the socket closes, and the error code and marker registry
     * keep their state.
     */
    fun closeWebSocket(updateToDefault: Boolean = true) {
        AppContainer.AppConfig.apiHolder.scootersWebSocket?.close()
        if (updateToDefault) {
            errorCodeSubject.triggerIntUpdate()
            MarkerRegistry.INSTANCE.reset()
        }
    }

    fun emitAreaSelection() {
        // Throws if no geofences have been saved yet.
        areaSelectionSubject.setValue(AreaSelection.ChooseAreaManually(requireNotNull(uiService.savedGeofences)))
    }

    fun onCameraZoomChanged(latLng: LatLng, newZoom: Float, newGeofenceDetectedCallback: () -> Unit) {
        // The order matters: the first call only records a zoom, then small changes are dropped.
        // For example, from 12.0 a move to 12.05 is ignored, but a later 12.12 is handled against
        // 12.0.
        if (!geofenceDetectionEnabled) return

        if (lastZoom == null) {
            lastZoom = newZoom
            return
        }

        if (abs(newZoom - lastZoom!!) < 0.1f) {
            return
        }

        // Crossing level 10 upward triggers geofence detection in place of the usual fill update.
        // lastZoom is still updated afterwards.
        if (isZoomCrossingThreshold(newZoom)) {
            detectGeofenceAt(latLng, newGeofenceDetectedCallback)
        } else {
            onZoomChanged(lastZoom!!, newZoom)
        }

        lastZoom = newZoom
    }

    /**
     * Uses thresholds 13 and 15, and the first matching branch wins. Zooming out across 13 shows
     * city and other geofences. Zooming in across 13 shows only the other set.
     */
    open fun onZoomChanged(oldZoom: Float, newZoom: Float) {
        if (oldZoom >= 13f && newZoom < 13f) {
            mapGeofencesSubject.setValue(GeofencesData(areaCityGeofences, areaOtherGeofences))
        } else if (oldZoom < 13f && newZoom >= 13f) {
            mapGeofencesSubject.setValue(GeofencesData(areaOtherGeofences, null))
        } else if (newZoom >= 13f && newZoom <= 15f) {
            val opacityCoeff = (15f - newZoom) / 2f //if newZoom = 13 then coeff == 1
            val resizedFillGeofences = areaCityGeofences.map {
                val resizedFill = it.fillColor.copy((it.fillColor.alpha * opacityCoeff).toInt(), it.fillColor.red, it.fillColor.green, it.fillColor.blue)
                it.copy(it.id, it.type, resizedFill)
            }
            mapGeofencesSubject.setValue(GeofencesData(resizedFillGeofences, null))
        } else if (oldZoom <= 15f && newZoom > 15f) {
            //show all geofences to default state
            val resizedFillGeofences = areaCityGeofences.map {
                val resizedFill = it.fillColor.copy(1, it.fillColor.red, it.fillColor.green, it.fillColor.blue)
                it.copy(it.id, it.type, resizedFill)
            }
            mapGeofencesSubject.setValue(GeofencesData(resizedFillGeofences, null))
        }
    }

    fun checkRestrictedZone(latLng: LatLng) {
        // Only the first nearby restricted zone containing the point is reported; no match means no
        // warning.
        uiService.nearbyGeofences?.firstOrNull {
            it.getType == "restricted" && PolyUtil.containsLocation(latLng, PolygonUtils.parsePolygon(it.area), false)
        }?.let {
            // A description of the form "Title|Body" supplies both texts. Any other split count,
            // including no "|", falls back to the generic no-ride strings.
            val parts = it.description.split("|")
            val title = getString2(R.string.no_ride_zone)
            val description = getString2(R.string.not_allowed_ride_or_park_in_this_area)
            zoneWarningSubject.setValue(if (parts.size == 2) {
                BadAreaDto(latLng.latitude, latLng.longitude, parts[0], parts[1])
            } else {
                BadAreaDto(latLng.latitude, latLng.longitude, title, description)
            })
        }
    }

    fun onWelcomeMessageShown() {
        // A non-blank stored promoCode is redeemed; otherwise only the balance is
        // refreshed.
        val promoCode = uiService.promoCode
        if (promoCode.isNullOrBlank()) {
            refreshPromoBalance()
        } else {
            redeemPromoCode(promoCode)
        }
    }

    fun markWelcomeMessagesSeen(seenMessages: String) {
        // doAfterTerminate runs promo handling whether or not saving the seen messages succeeds.
        // Errors are otherwise ignored.
        updateSeenWelcomeMessagesUseCase.execute(UpdateSeenMessagesUseCase.Params(seenMessages))
            .applyCompletableSchedulers()
            .doAfterTerminate { onWelcomeMessageShown() }
            .let { BaseViewModel.`subscribeCompletable$default`(this, it, 0, null, { }, 3, null) }
    }

    fun navigateToLocation(lat: Double, lng: Double) {
        BaseViewModel.`subscribeSingle$default`(this, getMapLocationUrlUseCase.execute(MapLocationUrlUseCase.Params(lat, lng)).applySingleSchedulers(), 0,
            { url: String ->
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    val chooser = Intent.createChooser(this, getString2(R.string.navigate_using))
                    // The new-task flag is what allows the chooser to start from the view model's
                    // context, which is not an activity.
                    chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(chooser)
                }
            }, null, 5, null
        )
    }

    fun ringDevice(selectedDeviceId: Long?, deviceId: Long) {
        // An explicitly selected device takes precedence over deviceId. The model is looked up in
        // the device cache, and a device missing from the cache produces the ringing error without
        // a request.
        val deviceShortName = DeviceCache.INSTANCE.devices[selectedDeviceId ?: deviceId]?.model

        if (deviceShortName != null) {
            // The loading flag is true from subscription until the call ends, on success and on
            // error alike.
            ringDeviceUseCase.execute(CheckInDeviceUseCase.CheckInDeviceParams(deviceShortName))
                .applyCompletableSchedulers()
                .doOnSubscribe { redeemingLoadingSubject.setValue(true) }
                .doAfterTerminate { redeemingLoadingSubject.setValue(false) }
                .let { BaseViewModel.`subscribeCompletable$default`(this, it,
                    R.string.error_ringing_bike,
                    {
                        ringingSubject.setValue(true)
                    }, null, 4, null
                ) }
        } else {
            errorLiveData.setValue(createResponseException(R.string.error_ringing_bike))
        }
    }

    /**
     * Called at the end of applyGeofences on every area change. It forces the welcome message to
     * load with showWelcomeAnyway true and loads the safety pages again.
     */
    protected open fun initializeMap() {
        IntercomHelper.INSTANCE.refreshUser()
        GeofenceConfig.instance.reInit()
        loadWelcomeMessage(true)
        loadSafetyPages()
    }

    private fun handleSelection(selection: AreaSelection) {
        // Permission and manual-choice results go to the view. A city list waits for the user to
        // pick, and only a selected city applies geofences.
        when (selection) {
            AreaSelection.RequestPermission.INSTANCE -> {
                areaSelectionSubject.setValue(selection)
            }
            is AreaSelection.ChooseAreaManually -> {
                areaSelectionSubject.setValue(selection)
            }
            is AreaSelection.ChooseCity -> {
                geofenceListSubject.setValue(selection.subGeofences)
            }
            is AreaSelection.CitySelected -> {
                applyGeofences(selection.subGeofences)
            }
        }
    }

    private fun applyGeofences(subGeofences: List<GeofenceDto>) {
        // Clears the loading state before redrawing. Passing false does not close the socket or
        // clear markers.
        setLoadingState(false)

        // Geofences of type "hidden" are dropped from every output, including the zoom sets and
        // the parking hubs.
        val allGeofences = subGeofences.filter { "hidden" != it.getType }
        areaCityGeofences = allGeofences.filter { it.getType == "city" }.map {
            ShortGeofenceData(it.id, it.getType, it.bgFillColor)
        }
        areaOtherGeofences = allGeofences.filter { it.getType != "city" }.map {
            ShortGeofenceData(it.id, it.getType, it.bgFillColor)
        }

        // Outside area mode the geofences are sent unchanged. In area mode, city geofences get a
        // copy whose fill alpha is 1, while the source objects stay untouched.
        areaGeofencesSubject.setValue(if (!isAreaMode()) {
            allGeofences
        } else {
            allGeofences.map {
                if (it.getType == "city") {
                    // copy() does not carry these properties over, so they are set again
                    val cityCopy = it.copy()
                    cityCopy.bgFillColor = it.bgFillColor.copy(1, it.bgFillColor.red, it.bgFillColor.green, it.bgFillColor.blue)
                    cityCopy.strokeColor = it.strokeColor
                    cityCopy.strokeWidth = it.strokeWidth
                    cityCopy.parkingRewardPercentage = it.parkingRewardPercentage
                    cityCopy.parkingRewardMinRidePrice = it.parkingRewardMinRidePrice
                    cityCopy
                } else {
                    it
                }
            }
        })
        // Only "cytaLio" geofences become parking hubs, centered on their polygon. A description
        // "A|B" supplies A and B, and anything else leaves both null.
        val parkingHubs = allGeofences.filter { it.getType == "cytaLio" }
            .map {
                val parts = it.description.split("|")
                CytaLioDto(it.id,
                    GeofenceUtils.getDisplayName(it),
                    emptyList(),
                    GeofenceUtils.getCenter(GeofenceUtils.getPolygon(it)),
                    if (parts.size == 2) parts[0] else null,
                    if (parts.size == 2) parts[1] else null)
            }
        parkingHubsSubject.setValue(parkingHubs)

        // Renting data is loaded before initializeMap. Detection is enabled only inside its
        // callback, after the zoom sets above are filled.
        loadRentingMapData()
        initializeMap()
    }

    private fun loadRentingMapData() {
        // With no active geofence the id falls back to 0, and 0 is stored and sent to analytics.
        val geofenceId = uiService.activeGeofence?.id ?: 0
        selectedGeofenceId = geofenceId
        Analytics.instance.setAreaGeofenceId(geofenceId)
        // For the main brand in an area where riding is not allowed, an error is raised and the
        // socket closed. Returning here leaves zoom detection off.
        if (MapDebugUtils.isMainBrand() && !GeofenceConfig.instance.isRideAllowed) {
            errorLiveData.setValue(WrongAppException(getString2(R.string.please_download_b_scooter_rental)))
            closeWebSocket()
            return
        }
        BaseViewModel.`subscribeSingle$default`(this, getRentingMapDataUseCase.execute().applySingleSchedulers(), 0, { rentingData: RentingMapDto ->
            if (FeatureFlags.isTruckerModeEnabled() || rentingData.rentingState.rentingEnabled) {
                observeScooters()
            }
            rentingStateLiveData.setValue(MultiRental(rentingData.maxScooterRentalCount, rentingData.isUserHasNonExceededPackage))
            messageSubject.setValue(rentingData.abbreviation)
            updateCameraForUser()
            geofenceDetectionEnabled = true
        }, null, 5, null)
    }

    protected open fun onDevicesUpdated(event: StreamEvent.StreamMessageEvent) {
        val devices = event.devices
        val positions = event.positions
        // Markers are rebuilt only when both lists arrived. Parking hubs are published from every
        // message.
        if (devices != null && positions != null) {
            updateMarkers(devices, positions)
        }
        parkingHubsSubject.setValue(event.parkingHubs)
    }

    fun setLoadingState(isLoading: Boolean) {
        // Starting a load closes the socket and clears cached markers. Ending one only updates the
        // flag.
        if (isLoading) {
            closeWebSocket()
            MarkerCache.INSTANCE.removeMarkers()
            MarkerCache.INSTANCE.clearMarkets()
        }
        loadingSubject.setValue(isLoading)
    }

    private fun updateCameraForUser() {
        // In area mode the camera follows the user's location. Otherwise it jumps to the primary
        // geofence, or stays put if there is none.
        if (isAreaMode()) {
            observeCurrentLocation()
        } else {
            moveCameraToCurrentGeofence()
        }
    }

    private fun moveCameraToCurrentGeofence() {
        GeofenceConfig.instance.primaryGeofence?.let { moveCameraToGeofence(it) }
    }

    private fun observeCurrentLocation() {
        // Every location update moves the camera to zoom 16.5 while auto-follow is on, not just the first one.
        currentLocationDisposable?.dispose()
        // Errors are ignored, so a failing location stream just stops moving the camera.
        currentLocationDisposable = BaseViewModel.`subscribeObservable$default`(this, locationSource.lastLocationObservable().applyObservableSchedulers(), 0,
            { position: LatLng ->
                if (autoSelectArea) {
                    cameraPosition.setValue(CameraPositionData(position, 16.5f))
                }
            },
            { }, null, 9, null
        )
    }

    private fun moveCameraToGeofence(geofence: GeofenceDto) {
        // If either defaultLat or defaultLon is missing or fails to parse, the camera uses the
        // center of the polygon's bounding box, which is not the polygon centroid.
        val lat = geofence.attributes["defaultLat"]?.toDoubleOrNull()
        val lon = geofence.attributes["defaultLon"]?.toDoubleOrNull()
        val latLng = if (lat != null && lon != null) {
            LatLng(lat, lon)
        } else {
            val builder = LatLngBounds.builder()
            for (point: LatLng in PolygonUtils.parsePolygon(geofence.area)) {
                builder.include(LatLng(point.latitude, point.longitude))
            }
            builder.build().center
        }
        // Every geofence jump uses zoom 12.
        cameraPosition.setValue(CameraPositionData(latLng, 12f))
    }

    private fun detectGeofenceAt(position: LatLng, isZoomOut: () -> Unit) {
        uiService.savedGeofences?.run {
            // An index of -1 means no saved polygon was found near the position, and nothing
            // happens then.
            val nearestGeofence = PolygonUtils.findNearestPolygon(position.latitude, position.longitude,
                map { it.area })
            if (nearestGeofence != -1) {
                val geofencePickedByUser = this[nearestGeofence]
                val pickedUserId = geofencePickedByUser.id
                val resolvedCurrentCity = uiService.activeGeofence
                // Acts only when the nearest geofence differs from the active one, or when none is
                // active. It runs the callback, turns off camera follow and selects that area as
                // if the user were inside it.
                if (resolvedCurrentCity == null || pickedUserId != resolvedCurrentCity.id) {
                    isZoomOut.invoke()
                    autoSelectArea = false
                    selectArea(geofencePickedByUser, true)
                }
            }
        }
    }

    private fun showSafetyPages(pages: List<SafetyPage>) {
        // A 2-second timer races against the image loads, and whichever finishes first opens the
        // safety screen once. With 3 pages, the third callback before the timer opens the screen
        // and sets allImagesLoaded, so the timer skips it.
        var count = 0
        var timerReached = false
        var allImagesLoaded = false
        var countImagesLoadedCallback : ((Boolean) -> Unit)? = null

        // Once the tutorial was shown the safety screen never opens, so the image callback stays
        // null and images only preload.
        if (!uiService.isTutorialShown) {
            // Each callback counts as one loaded page whatever Boolean it receives. After the
            // timer has fired, reaching the full count no longer opens the screen.
            countImagesLoadedCallback = {
                count++
                if (count == pages.size && !timerReached) {
                    allImagesLoaded = true
                    openFeatureSafety()
                }
            }

            // With an empty page list no callback ever reaches the count, so the timer alone opens
            // the screen.
            BaseViewModel.`subscribeCompletable$default`(this, Completable.timer(2, TimeUnit.SECONDS).applyCompletableSchedulers(), 0,
                {
                    timerReached = true
                    if (!uiService.isTutorialShown && !allImagesLoaded) {
                        openFeatureSafety()
                    }
                },
                { }, 1, null
            )
        }

        for (page in pages) {
            ImageLoader.loadWithCallbackDefault(ImageLoader.INSTANCE, page.imageUrl, null, countImagesLoadedCallback, 2, null)
        }
    }

    private fun redeemPromoCode(code: String) {
        // withLoadingSingle wraps the claim call, and failures show error_bolt_bucks_balance.
        BaseViewModel.`subscribeSingle$default`(this, withLoadingSingle(redeemPromoCodeAndGetBoltBucksUseCase.execute(ClaimBucksUseCase.ClaimParams(code)))
            ,
                R.string.error_bolt_bucks_balance,
                { it: Int ->
                    notifyPromoRedeemed()
                    // The stored code is cleared after a successful claim, so a later welcome
                    // message refreshes the balance and does not redeem it again. A result of -1
                    // is not published as a balance.
                    uiService.setPromoCode(null)
                    if (it != -1) {
                        promoBalanceSubject.setValue(it)
                    }
                }, null, 4, null
            )
    }

    override fun onCleared() {
        // Stops location updates before the base class clears its own state.
        locationSource.stopLocationUpdates()

        super.onCleared()
    }

    protected fun notifyPromoRedeemed() {
        promoRedeemedSubject.triggerUpdate()
    }

    fun openFeatureSafety() {
        featureSafetyAction.onStateCompleted(eventBus)
    }

    /**
     * Lets subclasses read the last zoom that was acted on, which is null before the first zoom
     * event.
     */
    protected fun getLastZoom(): Float? {
        return lastZoom
    }
}
