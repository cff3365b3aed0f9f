/*
 * Drives the customer map screen: it shows device, hub and market panels for tapped markers, runs
 * the in-ride timer and rentals list, and routes the ride button either to the QR scanner or
 * through an end-ride checklist of restricted-area, fine and confirmation dialogs. The non-blank
 * `bikeQrCode` field decides which of the two ride-button modes is shown. It is filled from
 * `FeatureFlags.vehicleIds` or from an activity result, and it is cleared by `resetRideState`.
 * View-model LiveData drives most dialogs. Notification events that arrive while the host activity
 * is not resumed are parked in `pendingEvent` and replayed in `onResume`. Results from launched
 * screens come back through `onActivityResult`, keyed by request code, and only `RESULT_OK`
 * results are acted on.
 */
package com.fentetix.bolt.presentation.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.maps.model.Marker
import com.fentetix.bolt.R
import com.fentetix.bolt.domain.exceptions.PaymentException
import com.fentetix.bolt.domain.exceptions.ResponseException
import com.fentetix.bolt.domain.model.MultiRental
import com.fentetix.bolt.domain.model.device.Device
import com.fentetix.bolt.domain.model.device.DeviceLocation
import com.fentetix.bolt.domain.model.events.MessageEventDto
import com.fentetix.bolt.domain.model.geofenceattributes.CytaLioDto
import com.fentetix.bolt.domain.model.rental.CompletedRide
import com.fentetix.bolt.domain.model.rental.ContactInfo
import com.fentetix.bolt.enums.MarkerType
import com.fentetix.bolt.presentation.main.map.BaseMapFragment
import com.fentetix.bolt.presentation.main.rentals.list.RentalsAdapter
import com.fentetix.bolt.presentation.main.marker.CytaLioMarker
import com.fentetix.bolt.presentation.main.marker.RewardMarker
import com.fentetix.cytalio.presentation.devices.CytaLioDevicesActivity
import com.fentetix.cytalio.presentation.zones.ParkingZonesActivity
import com.fentetix.cytalio.presentation.zones.ParkingZonesMode
import com.fentetix.payment.presentation.PaymentActivity
import com.fentetix.qrcode.presentation.QrCodeActivity
import com.fentetix.payment.presentation.packages.PackagesMode
import com.fentetix.payment.presentation.updatecard.UpdateYourCardActivity
import com.fentetix.rental.presentation.endride.InsertCableLockActivity
import com.fentetix.rental.presentation.parking.ParkingPhotoActivity
import com.fentetix.rental.presentation.riders.RidersActivity
import com.fentetix.rental.presentation.unlock.UnlockActivity
import app.core.util.GeofenceChecker
import app.core.util.PolygonUtils
import app.util.GeofenceUtils
import app.intercom.FeatureFlags
import app.intercom.GeofenceConfig
import app.data.cache.DataStorage
import app.data.cache.MarkerCache
import app.network2.TimeSyncManager
import app.ui.binding.MapBinding as FragmentCustomerMapBinding
import app.domain.extensions.getType
import app.extensions.animateHide
import app.extensions.animateShow
import app.extensions.collapse
import app.extensions.expand
import app.extensions.isLocationPermissionGranted
import app.extensions.safeObserve
import app.extensions.FragmentDialogExtensionsKt.showDialog
import scooter.dialog.ScooterDialog
import app.mapsupport.MapDebugUtils
import app.mapsupport.RestrictedGeofenceFinder
import analytics.AnalyticsEvent2
import analytics.AppScreen
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.InfoDialog
import app.ui.dialog.InfoImageBorderedDialog
import app.ui.dialog.InfoImageDialog
import app.model.RideAction
import app.model.VehicleModel
import app.ui.ext.formatAmount
import app.ui.ext.formatFloatAmount
import app.ui.ext.makeGone as gone
import app.ui.ext.DeviceKt.isReturnInCytaLioRequired
import app.ui.ext.NavigationKt.openHelpChat
import app.ui.ext.setOnDebouncedClickListener
import app.ui.ext.NavigationKt.start as startActivityOf
import app.ui.ext.subscribeObservableAsync
import app.ui.ext.toVehicleType
import app.ui.ext.makeVisible as visible
import map.marker.DistanceUnit
import map.marker.MarkerDetails
import app.formatting.rental.RentalTextFormatter
import app.map.marker.BaseMarker
import app.map.marker.DeviceMarketMarker
import app.map.marker.ScooterMarker
import app.map.marker2.MarkerRegistry
import app.notification.type.NotificationType
import app.core.unlock.price.UnlockPriceCalculator
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Map fragment for the customer role, bound to `CustomerMapViewModel` and the map view binding.
 */
class CustomerMapFragment : BaseMapFragment<CustomerMapViewModel, FragmentCustomerMapBinding>(
    R.layout.fragment_customer_map,
) {

    companion object {
        /**
         * The flag is stored in the arguments under "KEY_SESSION_LOADED"; nothing in this class
         * reads it back.
         */
        fun newInstance(loadState: Boolean) = CustomerMapFragment().apply {
            arguments = bundleOf(
                "KEY_SESSION_LOADED" to loadState,
            )
        }
    }

    /**
     * Elapsed ride time in whole seconds. `startRideTimer` seeds it and each countdown tick
     * increments it.
     */
    private var rideSeconds = 0L
    /**
     * Fine handed to `viewModel.confirmReturn`. `showFineDialog` or `loadFineAmount` set it, and
     * `onRideClicked` and `resetRideState` clear it.
     */
    private var fineAmount: Float? = null
    /**
     * Number of current rentals. The list position equal to this value is the extra slot that
     * opens the riders screen instead of a rental dialog.
     */
    private var rentalsCount = 0
    /**
     * Rider picked on the riders screen and passed on to the unlock screen.
     */
    private var rider: ContactInfo? = null
    private var multiRentalsAdapter: RentalsAdapter? = null
    /**
     * A non-blank value switches the UI into ride mode: an "end ride" button, ride details and the
     * helper button. It may hold several comma-separated IDs copied from
     * `FeatureFlags.vehicleIds`.
     */
    private var bikeQrCode: String? = null
    /**
     * Holds only the most recent deferred notification. A second event that arrives before
     * `onResume` overwrites the first.
     */
    private var pendingEvent: Pair<NotificationType, MessageEventDto.Data?>? = null
    /**
     * Kept so the `navigationAction` observer can toggle item visibility after the menu has been
     * inflated.
     */
    private var menu: Menu? = null

    override fun getScreen() = AppScreen.MAP_CUSTOMER
    override val navigationIconRes get() = R.drawable.ic_burger_primary
    override val deviceDetails get() = binding.deviceDetails

    override fun inflateBinding(v: View) = FragmentCustomerMapBinding.bind(v)

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not shared with the activity.
        viewModel = ViewModelProvider(this).get(CustomerMapViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Until this runs, `menu` is null and the `navigationAction` observer changes nothing.
        this.menu = menu
        inflater.inflate(R.menu.menu_customer, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_leader_board -> {
            viewModel.openLeaderBoard()
            true
        }
        R.id.action_gift -> {
            onBoltBars()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume may reopen the rental dialog for the first configured vehicle, and it
        // re-evaluates whether the no-ride banner is shown.
        selectDeviceFromConfig()
        updateMapState()

        // A deferred event is replayed only once; it is cleared right after being handled.
        pendingEvent?.let {
            handleEvent(it.first, it.second)
            pendingEvent = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts the ride timer from the session age on every start, which makes up for `onStop`
        // stopping the countdown.
        refreshRideStatus()
    }

    override fun onStop() {
        super.onStop()
        stopCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceDetails.setActionNextText(R.string.scan_to_ride)
        // The adapter must exist before `updateRideUi`, which schedules the adapter's hide timer
        // when a ride is active.
        setupRentalsList()
        updateRideUi()
    }

    override fun bindDetailsListeners() = with(binding) {
        super.bindDetailsListeners()

        mapPackagesBanner.setOnDebouncedClickListener { openPackages() }
        // The ride button and the device panel's action both go through `onRideClicked`, so they
        // either start a scan or begin ending the ride depending on `bikeQrCode`.
        rideBtn.setOnDebouncedClickListener { onRideClicked() }
        helperBtn.setOnDebouncedClickListener { openHelpChat(this@CustomerMapFragment) }

        deviceDetails.setOnActionNextClickListener { onRideClicked() }
        deviceDetails.setOnParkingItemClickListener { openParkingZones() }

        cytaLioDetails.setOnParkingItemClickListener { openParkingZones() }
        cytaLioDetails.setOnViewAvailableClickListener(::onViewAvailableDevicesClicked)
        cytaLioDetails.setOnScanClickListener { openRentScanner() }
    }

    /**
     * A map tap closes at most one overlay panel, in priority order: the hub panel first, then the
     * market panel. Only when neither is open does the base class handle the tap.
     */
    override fun onMapClicked(location: LatLng) = with(binding) {
        val desicesDetailsVisible = deviceDetails.isVisible
        val cytaLioDetailsVisible = cytaLioDetails.isVisible
        val deviceMarketDetailsVisible = deviceMarketDetails.isVisible
        val anyDetailsVisible =
            desicesDetailsVisible || cytaLioDetailsVisible ||
                    deviceMarketDetailsVisible

        // The packages banner is hidden whenever any details panel was open at the time of the
        // tap.
        if (anyDetailsVisible && mapPackagesBanner.visibility == View.VISIBLE) {
            setPackagesBannerVisible(false)
        }

        if (cytaLioDetailsVisible) {
            hideCytaLioDetails()
            selectedItem?.collapse2(selectedMarker)
            clearSelection()
        } else if (deviceMarketDetailsVisible) {
            resetMarketPanel()
        } else {
            super.onMapClicked(location)
        }
    }

    /**
     * The previous marker is collapsed and the tapped one expanded before the base class runs, so
     * the selection state is already updated even when the base class consumes the click.
     */
    override fun handleMarkerClick(marker: Marker): Boolean {
        selectedItem?.collapse2(selectedMarker)
        selectedItem = marker.tag as? BaseMarker
        selectedMarker = marker
        selectedItem?.expand(selectedMarker)

        if (super.handleMarkerClick(marker)) return true

        // Dispatch on the tag that `addMarkers` or the marker owners set. Unknown tags fall
        // through without any change to the panels.
        when (val markerInfo = marker.tag) {
            is RewardMarker -> {
                if (binding.cytaLioDetails.isVisible) {
                    hideCytaLioDetails()
                }
            }
            is CytaLioMarker -> {
                if (deviceDetails.isVisible) {
                    deviceDetails.gone()
                }
                showCytaLio(markerInfo.hub)
            }
            is DeviceMarketMarker -> {
                showDeviceMarket(markerInfo.deviceMarket)
            }
            is ScooterMarker -> {
                if (binding.cytaLioDetails.isVisible) {
                    binding.cytaLioDetails.gone()
                }
                setPackagesBannerVisible(true)
            }
        }

        // Returning false lets the map apply its default marker behaviour after the custom
        // handling above.
        return false
    }

    override fun showError(exception: ResponseException) {
        // A payment error shows the base error and then opens the payment screen for the current
        // rental.
        if (exception is PaymentException) {
            handlePaymentException(exception)
        } else {
            super.showError(exception)
        }
    }

    override fun handleRefreshing(isRefreshing: Boolean) {
        super.handleRefreshing(isRefreshing)
        with(binding.rideBtn) {
            // While refreshing, the ride button shows its progress animation and ignores taps.
            setAnimationVisibility(isRefreshing)
            isClickable = !isRefreshing
        }
    }

    override fun hideDeviceDetails() {
        super.hideDeviceDetails()
        // Closing the device panel brings the ride button back, because `showDeviceDetails` hid
        // it.
        showRideButtonIfHidden()
    }

    override fun showDeviceDetails(deviceId: Long) {
        // If the device is not in the cached device map, nothing is shown and the base panel is
        // not opened.
        val device = DataStorage.INSTANCE.devices[deviceId] ?: return
        // A geofence-specific starting fee text takes precedence over the default string.
        val startingFee = GeofenceConfig.geofenceAttributes.customInitialPayAmountText
            ?: getString(R.string.starting_fee)
        val price = UnlockPriceCalculator.getUnlockPrices(requireContext(), device, startingFee)
        val maxRentals = viewModel.multiRentals.value?.maxScooterRentalCount ?: 0
        val operatingHours = RentalTextFormatter.INSTANCE.formatRentalPeriod(
            requireContext(),
            device.startTime,
            device.endTime,
        )

        with(deviceDetails) {
            setPrice(price)
            setParkingItemVisibility(isReturnInCytaLioRequired(device))
            setOperatingHours(operatingHours)
            // A limit of 0 or 1 is passed as null, so the panel only shows a count when more than
            // one rental is allowed; a limit of 3 is shown as 3.
            setMaxRentalsCount(if (maxRentals <= 1) null else maxRentals)
        }
        val partnershipText = GeofenceConfig.geofenceAttributes.sponsorText
            ?: getString(R.string.in_partnership_with)
        deviceDetails.showSponsor(partnershipText, GeofenceConfig.geofenceAttributes.sponsorLightLogoUrl)

        super.showDeviceDetails(deviceId)
        hideRideButtonIfVisible()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.markets.safeObserve(viewLifecycleOwner) {
            addMarkers(it)
        }
        // Each menu item is visible only when its id equals the emitted id. A null emission hides
        // every item.
        viewModel.navigationAction.safeObserve(this) { actionPosition ->
            menu?.run {
                for (i in 0 until size()) {
                    with(getItem(i)) {
                        isVisible = actionPosition != null && itemId == actionPosition
                    }
                }
            }
        }
        viewModel.scootersSubject.observe(this) { messages ->
            messages?.forEach {
                NotificationType.Companion.fromKey(it.type)?.run {
                    handleDeferredEvent(this, it.data)
                }
            }
        }
        viewModel.unpaidBalance.safeObserve(this) { showUnpaidBalanceDialog() }
        viewModel.pauseResumeMessage.safeObserve(this) {
            showPaymentSuccess(it)
        }
        viewModel.lockConfirmation.safeObserve(this) {
            resetRideState()
        }
        viewModel.rideStarted.safeObserve(this) {
            showPaymentFailureRideEnded()
        }
        viewModel.startRentalQr.safeObserve(this) {
            showParkingPhotoDialog(it)
        }
        viewModel.paidTotal.safeObserve(this) {
            showBoltBucksLock(it.first, it.second)
        }
        viewModel.packagesBannerVisible.safeObserve(this) {
            // The banner stays invisible during a ride even when the view model asks to show it.
            // `isEnabled` tracks the requested value, and `setPackagesBannerVisible` checks it.
            binding.mapPackagesBanner.visibility =
                if (it && bikeQrCode.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
            binding.mapPackagesBanner.isEnabled = it
        }
        viewModel.rentalsCount.safeObserve(this) {
            binding.multiRentalsLabel.visibility =
                if (1 == it || DataStorage.INSTANCE.activePackage != null) View.INVISIBLE else View.VISIBLE
            multiRentalsAdapter?.setItemLimit(it)
            multiRentalsAdapter?.notifyDataSetChanged()
        }
        viewModel.device.safeObserve(this) {
            // A null `qrCode` is turned into an empty string before the battery check.
            checkBatteryAndUnlock(it, it.qrCode.orEmpty())
        }
        viewModel.loyaltyStats.safeObserve(this) {
            mainViewModel.rideBalance.value = it
        }

        viewModel.nextRentalInfo.observe(this) { stats ->
            binding.loyaltyView.setData(stats)
        }

        viewModel.sessionLoaded.safeObserve(this) {
            // When a session finishes loading while the UI still holds a QR but the feature flags
            // report no active ride, the local ride state is cleared.
            if (!bikeQrCode.isNullOrBlank() && !FeatureFlags.isActive) {
                resetRideState()
            }
        }
        viewModel.rentalSuccess.safeObserve(this) {
            mainViewModel.loading.value = it
        }
        viewModel.multiRentals.safeObserve(this) {
            updateMultiRentals(it)
        }
        viewModel.showGotchaPrompt.safeObserve(this) {
            startActivityOf(this, UpdateYourCardActivity::class.java)
        }
        viewModel.invalidQrMessage.safeObserve(this) {
            showWrongQrDialog()
        }
        viewModel.markerType.safeObserve(viewLifecycleOwner) {
            // After switching marker sets, all three details panels are hidden so none refers to a
            // marker that is no longer shown.
            applyMarkerType(it)

            binding.deviceDetails.gone()
            binding.cytaLioDetails.gone()
            binding.deviceMarketDetails.gone()
        }
    }

    private fun applyMarkerType(type: MarkerType) {
        // Device mode shows parking and registry markers and hides cached market markers; Market
        // mode does the reverse. Any other type leaves the markers as they are.
        when (type) {
            MarkerType.Device -> {
                setParkingMarkersVisible(true)
                MarkerRegistry.INSTANCE.showMarkers()
                MarkerCache.INSTANCE.hideMarkers()
            }
            MarkerType.Market -> {
                setParkingMarkersVisible(false)
                MarkerRegistry.INSTANCE.hideMarkers()
                MarkerCache.INSTANCE.showMarkers()
            }
            else -> {
            }
        }
    }

    /**
     * Chooses between unlocking directly, warning first, or refusing, based on the cached battery
     * level of the device.
     */
    private fun checkBatteryAndUnlock(device: Device?, qrCode: String) {
        val location = device?.let { DataStorage.INSTANCE.positions[it.deviceId] }
        val batteryLevel = location?.batteryLevel

        when {
            // With no known battery level, the unlock screen opens immediately. This is the only
            // branch that forwards the scanned QR code; the others pass null.
            batteryLevel == null -> {
                openUnlockScreen(location, device, qrCode)
                return
            }
            // The disable threshold is checked before the warning threshold. For example, with
            // thresholds of 15 and 30, a level of 10 only shows an info dialog, 20 asks for
            // confirmation, and 50 continues to the package check.
            batteryLevel < GeofenceConfig.instance.rentDisableThreshold ->
                showDialogDelayed(
                    dialog = InfoDialog.newInstance(
                        getString(R.string.battery_level_tmpl, batteryLevel),
                        getString(R.string.battery_level_too_low_to_rent),
                    ),
                    tag = ConfirmationDialog.getDialogTag(),
                )
            batteryLevel < GeofenceConfig.instance.batteryWarningThreshold ->
                showDialogDelayed(
                    dialog = ConfirmationDialog.FACTORY.newInstance(
                        getString(R.string.battery_level_tmpl, batteryLevel),
                        getString(R.string.do_you_want_to_rent_device),
                    ).apply {
                        setConfirmAction {
                            openUnlockScreen(location, device, null)
                        }
                    },
                    tag = ConfirmationDialog.getDialogTag(),
                )
            else -> {
                // A subscription package first shows the exceeded-limit confirmation. Any other
                // package, or no package at all, opens the unlock screen directly.
                DataStorage.INSTANCE.currentPackage?.let {
                    if (it.isSubscription) {
                        showExceededLimit(device, location)
                    } else {
                        openUnlockScreen(location, device, null)
                    }
                } ?: openUnlockScreen(location, device, null)
            }
        }
    }

    private fun updateMultiRentals(multiRentals: MultiRental) {
        val itemLimit = multiRentals.maxScooterRentalCount

        multiRentalsAdapter?.setItemLimit(itemLimit)
        multiRentalsAdapter?.notifyDataSetChanged()
        binding.multiRentalsLabel.visibility =
            if (1 == itemLimit || multiRentals.userHasNonExceededPackage) View.INVISIBLE else View.VISIBLE
    }

    private fun updateMapState() {
        // A vehicle-ID string that is blank or spelled "null" (in any case) counts as no ride.
        FeatureFlags.vehicleIds
            ?.takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) }
            ?.let {
                showMultiRentals()
            } ?: showNoRide()
    }

    private fun updateRideUi() = with(binding) {
        // A failure in `refreshRideStatus` with `IllegalArgumentException` is only logged, so the
        // rest of the UI still updates.
        try {
            refreshRideStatus()
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
        }

        // The scan and ride layouts are chosen purely on `bikeQrCode`, which `refreshRideStatus`
        // may just have reassigned.
        if (bikeQrCode.isNullOrBlank()) {
            rideBtn.setText(getString(R.string.scan_to_ride))
            rideDetails.visibility = View.GONE
            helperBtn.gone()
            multiRentalsLabel.setText(R.string.multiple_rentals_supported)
        } else {
            rideBtn.setText(getString(R.string.end_ride))
            rideDetails.visibility = View.VISIBLE

            // The slow-ride header shows while the user's ride count has not passed the threshold.
            // A missing count is treated as 0, so a new user sees it whenever the threshold is 0
            // or more.
            rideDetails.setSlowRideHeaderVisibility(
                GeofenceConfig.geofenceAttributes.slowRidesThreshold >=
                        (featureService.user?.attributes?.ridesCount ?: 0),
            )
            helperBtn.visible()
            multiRentalsLabel.setText(R.string.click_yellow_plus_for_additional_rental)

            val distanceUnit = DistanceUnit.fromLabel(GeofenceConfig.instance.unitOfMeasure)

            rideDetails.setDistanceValue("0.0")
            rideDetails.setDistanceUnit(
                getString(distanceUnit.labelResId).uppercase(Locale.getDefault()),
            )

            updateMapPadding()

            // Both timers' disposables go into the fragment's disposables, so they are cleared
            // together with the other subscriptions.
            rideDetails.startAutoCollapseTimer()?.let { disposables.add(it) }
            multiRentalsAdapter?.let { adapter ->
                adapter.scheduleHideTimer()?.let { disposables.add(it) }
            }
        }

        // Runs after both branches and overwrites the label visibility set above. If the count is
        // not yet known it is treated as 1, which hides the label.
        val itemLimit = viewModel.rentalsCount.value ?: 1
        multiRentalsLabel.visibility = if (1 == itemLimit) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshRideStatus() {
        // The manual refresh button is shown only when the flags report no active ride.
        binding.bottomButtonsLayout.refreshBtn.isVisible = !FeatureFlags.isActive

        if (!FeatureFlags.isActive) return

        bikeQrCode = FeatureFlags.vehicleIds

        FeatureFlags.sessionAgeMillis?.run {
            val serverTimeOffset = TimeSyncManager.INSTANCE.serverTimeOffset
            // The session age is shifted by the server time offset and floored at 0. For example,
            // an age of 125000 ms with an offset of 5000 ms starts the timer at 120 seconds.
            var time = this - serverTimeOffset
            if (time < 0) time = 0
            startRideTimer(time)
            hideDeviceDetails()
            hideCytaLioDetails()
        }
    }

    /**
     * The order matters: `bikeQrCode` is cleared before `updateRideUi` so the scan layout is
     * chosen. If `FeatureFlags.isActive` is still true, however, `refreshRideStatus` inside it
     * reassigns the QR from `vehicleIds`.
     */
    private fun resetRideState() {
        bikeQrCode = null
        fineAmount = null

        stopCountdown()
        updateRideUi()
        clearRideDialogs()
        hideMultiRentals()

        viewModel.resetState()
    }

    private fun resetMarketPanel() {
        hideDeviceMarketDetails()
        selectedItem?.collapse2(selectedMarker)
        clearSelection()
    }

    private fun setPackagesBannerVisible(visible: Boolean) {
        with(binding) {
            // A banner disabled by the `packagesBannerVisible` observer is never shown or hidden
            // from here.
            if (!mapPackagesBanner.isEnabled) return
            if (visible) {
                mapPackagesBanner.showBanner()
            } else {
                mapPackagesBanner.hideBanner()
            }
        }
    }

    private fun startRideTimer(millis: Long) {
        viewModel.resetRideState()
        // Milliseconds are truncated to whole seconds, so 1999 ms starts at 1 second.
        rideSeconds = millis / 1000
        // Each one-second tick increments before formatting. From 125 seconds, the first tick
        // shows "02:06". Minutes are not wrapped into hours, so 3700 seconds shows "61:40".
        startCountdown(1000) {
            rideSeconds++
            val seconds = rideSeconds % 60
            val minutes = rideSeconds / 60
            binding.rideDetails.setTimeValue(String.format("%02d:%02d", minutes, seconds))
        }
        showMultiRentalsList()
        setPackagesBannerVisible(false)
    }

    private fun hideDeviceMarketDetails() = with(binding) {
        deviceMarketDetails.collapse()
        showRideButtonIfHidden()
    }

    private fun hideCytaLioDetails() = with(binding) {
        cytaLioDetails.collapse()
        showRideButtonIfHidden()
    }

    private fun showNoRide() {
        // Hides the no-ride view and removes the top margin that `showMultiRentals` adds to the
        // rentals list.
        binding.mapNoRide.gone()
        (binding.multiRentals.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = 0
        }
    }

    private fun showRideButtonIfHidden() = with(binding) {
        if (!rideBtn.isVisible) {
            // Shown or hidden with a 250 ms animation, only when the visibility actually changes.
            rideBtn.animateShow(250)
        }
    }

    private fun hideRideButtonIfVisible() = with(binding) {
        if (rideBtn.isVisible) {
            rideBtn.animateHide(250)
        }
    }

    private fun showDeviceMarket(markerDetails: MarkerDetails) = with(binding.deviceMarketDetails) {
        setLogo(markerDetails.type.iconRes)
        setName(markerDetails.name)
        setInstructions(markerDetails.instructions)
        setActionButtonText(markerDetails.actionText)
        // The action closes the market panel before handing the marker to the view model.
        setActionButtonClickListener {
            resetMarketPanel()
            viewModel.openDeviceMarket(markerDetails)
        }
        expand()
        hideRideButtonIfVisible()
    }

    private fun showCytaLio(hub: CytaLioDto) = with(binding) {
        val maxRentals = viewModel.multiRentals.value?.maxScooterRentalCount ?: 0

        cytaLioDetails.run {
            // The hub panel is bound together with the geofence fine amount.
            bindHub(hub, GeofenceConfig.geofenceAttributes.fineAmount)
            setMaxRentalsCount(if (maxRentals <= 1) null else maxRentals)
            expand()
        }

        hideRideButtonIfVisible()
    }

    private fun handlePaymentException(exception: ResponseException) {
        super.showError(exception)
        viewModel.currentRental?.let {
            // `totalAmount` is divided by 100 before being passed as the fine, so 1250 becomes
            // 12.5. An empty `rideId` is passed when none is set.
            openPayment(it.rideId.orEmpty(), it.totalAmount / 100f)
        }
    }

    private fun handleQrScanResult(data: Intent?) {
        // The QR is handled only when the result carries a code and its scan mode is RENT; other
        // scan modes are ignored.
        data?.getStringExtra("KEY_QR_CODE")?.let { qrCode ->
            if (RideAction.RENT == data.getSerializableExtra("KEY_SCAN_MODE")) {
                viewModel.onQrScanned(qrCode)
            }
        }
    }

    private fun handleDeferredEvent(type: NotificationType, data: MessageEventDto.Data?) {
        // The event is handled now only when the host activity is at least RESUMED. Otherwise it
        // waits in `pendingEvent` for this fragment's `onResume`.
        if (mainActivity?.lifecycle?.currentState?.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) == true) {
            handleEvent(type, data)
        } else {
            pendingEvent = type to data
        }

        // The view model is notified on every deferred event, whether the event was handled now or
        // parked.
        viewModel.onRestrictedAreaLock()
    }

    private fun hideMultiRentals() {
        binding.multiRentals.visibility = View.GONE
    }

    private fun setupRentalsList() {
        // The item click callback receives the adapter position of the tapped item.
        multiRentalsAdapter = RentalsAdapter(
            requireContext(),
            { position ->
                if (position != rentalsCount) {
                    // Positions below the rental count look up the vehicle-lookup entry keyed by
                    // that position and open its rental dialog. If no entry exists, nothing
                    // happens.
                    FeatureFlags.vehicleLookup?.get(position)?.run {
                        trackUiEvent(AnalyticsEvent2.RENTED_SCOOTER_POPUP_OPENED, null)
                        showRentalDialog(this)
                    }
                } else {
                    trackUiEvent(AnalyticsEvent2.PICK_RIDER_SCREEN_OPENED, null)
                    RidersActivity.launcher.start(this@CustomerMapFragment)
                }
            },
        )
        // The initial item limit comes from the geofence config; the `rentalsCount` and
        // `multiRentals` observers later replace it.
        multiRentalsAdapter?.setItemLimit(GeofenceConfig.instance.maxScooterRentalCount)

        with(binding.multiRentals) {
            layoutManager = LinearLayoutManager(context)
            adapter = multiRentalsAdapter
        }
    }

    private fun hasGotchaBike(): Boolean {
        // Matches vehicle types by enum name. Returns false when there is no vehicle lookup.
        return FeatureFlags.vehicleLookup?.values?.any {
            VehicleModel.GOTCHA_BIKE.name == it.vehicleType
        } ?: false
    }

    /** The scanned QR returns under request 10100 with scan mode RENT (handleQrScanResult). */
    private fun openRentScanner() {
        QrCodeActivity.start(this, RideAction.RENT)
    }

    private fun openParkingZones() {
        ParkingZonesActivity.launcher.startFromFragment(this, ParkingZonesMode.DEFAULT)
    }

    /**
     * With a ride active, the end-ride checks run in order: standing in a restricted area blocks
     * ending, a restricted geofence shows a fine, and missing location permission with a
     * configured fine shows a warning. Only when none of these apply does it go straight to the
     * end-ride request.
     */
    private fun onRideClicked() {
        if (!bikeQrCode.isNullOrBlank()) {
            // A fine from an earlier attempt that was not carried through is dropped.
            fineAmount = null
            val restrictedFence = RestrictedGeofenceFinder.findRestrictedGeofence(featureService)

            when {
                GeofenceChecker.INSTANCE.isInRestrictedArea() -> showNoParkingZone()
                restrictedFence != null -> showFineDialog(
                    fineAmount = GeofenceUtils.getFineAmount(restrictedFence),
                )
                !isLocationPermissionGranted() && GeofenceConfig.instance.fineAmount != null ->
                    showWarningAreaDialog()
                else -> onEndRideRequested()
            }
        } else {
            openRentScanner()
        }
    }

    private fun onViewAvailableDevicesClicked(hub: CytaLioDto) {
        CytaLioDevicesActivity.start(
            this,
            hub.devices.map { it.id },
        )
    }

    private fun onBoltBars() {
        setEntryPoint(AnalyticsEvent2.BOLT_BUCKS_SCREEN_FROM_HOME_OPENED)
    }

    private fun openPackages() {
        // The banner is hidden after opening packages unless the device panel is currently
        // showing.
        mainActivity?.openPackages(AnalyticsEvent2.PASSES_FROM_HOME_OPENED, PackagesMode.CHANGE)

        if (!deviceDetails.isVisible) {
            binding.mapPackagesBanner.hideBanner()
        }
    }

    private fun openPayment(qrOrReceipt: String, fine: Float?) {
        PaymentActivity.launcher.startForResultFromFragment(this, qrOrReceipt, PaymentActivity.PaymentType.PAY, fine)
    }

    private fun openUnlockScreen(
        location: DeviceLocation?,
        device: Device?,
        qrCode: String?,
    ) {
        trackUiEvent(AnalyticsEvent2.UNLOCK_SCREEN_OPENED, null)

        UnlockActivity.launcher.launch(
            this,
            location.takeIf {
                device?.toVehicleType() != VehicleModel.GOTCHA_CRUISER &&
                        device?.toVehicleType() != VehicleModel.BOLT_CRUISER
            },
            device,
            qrCode,
            rider,
        )
    }

    private fun handleEvent(type: NotificationType, data: MessageEventDto.Data?) {
        when (type) {
            // An auto-lock hides the no-ride view and also shows the generic event dialog.
            NotificationType.AUTOLOCK -> {
                showNoRide()
                showEventDialog(type)
            }
            NotificationType.THROTTLE_DISABLE_ON_ENTRY -> {
                showMultiRentals()
            }
            NotificationType.THROTTLE_DISABLE_ON_EXIT -> {
                showNoRide()
            }
            NotificationType.DEVICE_BATTERY_LOW_PERCENTAGE -> {
                // A battery-low event without a percentage shows no dialog and only logs an error.
                data?.percentage?.run {
                    showBatteryLowDialog(this)
                } ?: Timber.d(
                    IllegalArgumentException(
                        "The deviceBatteryLowPercentage event does not contain the percentage attribute",
                    ),
                )
            }
            NotificationType.PREPAID_BALANCE_EMPTY,
            NotificationType.PREPAID_BALANCE_EMPTY_THROTTLE_DISABLED -> {
                showPaymentFailure()
            }
            NotificationType.PREPAID_BALANCE_EMPTY_END_RIDE -> {
                // When the prepaid balance ends the ride, no dialog is shown here; the view model
                // instead starts observing the ride state.
                viewModel.observeRideState()
            }
            else -> {
                showEventDialog(type)
            }
        }
    }

    private fun showBatteryLowDialog(percentage: Int) {
        val type = NotificationType.DEVICE_BATTERY_LOW_PERCENTAGE

        val dialog = InfoDialog.newInstance(
            getStringByName(type.titleKey),
            getFormattedStringByName(type.bodyKey, "$percentage%"),
        ).apply {
            setOnConfirm {
                viewModel.refreshCurrentState()
            }
        }
        showDialog(childFragmentManager, dialog, InfoDialog.dialogTag)
    }

    private fun addMarkers(markers: List<DeviceMarketMarker>) {
        markers.forEach {
            val marker = map.addMarker(it.createOptions())
            // The model is stored as the marker tag so `handleMarkerClick` can recognise it, and
            // it is cached so `applyMarkerType` can toggle it.
            marker.tag = it
            MarkerCache.INSTANCE.addMarker(marker)
        }
    }

    private fun showEndRideConfirm() {
        showDialogFragment(
            ConfirmationDialog.FACTORY.newInstance(
                getString(R.string.title_end_ride),
                getString(R.string.are_you_sure_you_wantt_to_end_ride),
            ).apply {
                setConfirmAction {
                    // Confirming does not end the ride directly; it goes through `loadFineAmount`,
                    // which resolves the fine and then calls `confirmReturn`.
                    loadFineAmount()
                }
            },
            InfoDialog.dialogTag,
        )
    }

    private fun onEndRideRequested() {
        // The cable-lock screen replaces the confirmation only for the alternate brand when at
        // least one rented vehicle is of the bike type.
        if (MapDebugUtils.isAlternateBrand() && hasGotchaBike()) {
            InsertCableLockActivity.Companion.start(this)
        } else {
            showEndRideConfirm()
        }
    }

    private fun loadFineAmount() {
        // A fine already set by `showFineDialog` is kept. Otherwise the configured fine applies
        // only when location permission is missing; with permission granted, null is sent.
        if (fineAmount == null) {
            val configFine = GeofenceConfig.instance.fineAmount
            if (!isLocationPermissionGranted() && configFine != null) {
                fineAmount = configFine
            }
        }

        viewModel.confirmReturn(fineAmount)
    }

    private fun showParkingRewardGeofence() {
        val qrCode = bikeQrCode.orEmpty()
        val device = DataStorage.INSTANCE.findDeviceByQr(qrCode) ?: return
        val position = DataStorage.INSTANCE.positions[device.deviceId] ?: return
        // Only geofences whose type is "parkingReward" are considered. Their areas are passed in
        // the same order, so the returned index maps back into this list.
        val geofences = featureService.geofences?.filter {
            it.getType() == "parkingReward"
        }
        val markerIndex = PolygonUtils.findNearestPolygon(
            position.latitude,
            position.longitude,
            geofences?.map { it.area },
        )

        // An index of -1 means no nearest polygon was found, and nothing is shown.
        if (markerIndex == -1) return

        geofences?.get(markerIndex)?.run {
            // The info window belongs to the parking marker registered under the geofence id. If
            // no such marker exists, the camera still zooms but no window opens.
            val marker = parkingMarkers[id]
            marker?.showInfoWindow()
            val latLngBoundsBuilder = LatLngBounds.Builder()
            PolygonUtils.parsePolygon(area).forEach { latLngBoundsBuilder.include(it) }
            // The camera fits the polygon's bounds at level 18. The info window is then hidden
            // after 7 seconds through a disposable timer.
            animateToBounds(latLngBoundsBuilder.build(), 18f)
            disposables.add(
                Observable
                    .timer(7, TimeUnit.SECONDS)
                    .subscribeObservableAsync()
                    .subscribe({ marker?.hideInfoWindow() }, { Timber.e(it) }),
            )
        }
    }

    private fun showNoParkingZone() {
        val text = getString(R.string.you_cannot_end_ride_in_this_area)

        InfoImageDialog.FACTORY.newInstance(R.drawable.ic_no_parking_zone, R.string.no_parking_zone, text, R.string.help_chat, R.string.back).apply {
            setOkAction {
                openHelpChat(this@CustomerMapFragment)
            }
        }.show(childFragmentManager, InfoImageDialog.FACTORY.tag)
    }

    private fun showExceededLimit(device: Device?, location: DeviceLocation?) {
        showDialogDelayed(
            dialog = ConfirmationDialog.FACTORY.newInstance(
                getString(R.string.ride_payment),
                getString(R.string.you_exceeded_daily_ride_minute_limit),
                R.string.label_continue,
                R.string.cancel,
            ).apply {
                setConfirmAction {
                    // Continuing opens the unlock screen without a QR code.
                    openUnlockScreen(location, device, null)
                }
            },
            tag = ConfirmationDialog.getDialogTag(),
        )
    }

    private fun showBoltBucksLock(qr: String, amount: Double) {
        // A single code point is turned into a string and appended after a space to the localized
        // text.
        val boltIcon = String(Character.toChars(0x26A1))
        val text = getString(
            R.string.lock_paid_with_bolt_bucks,
            amount.formatAmount(),
        ) + " " + boltIcon
        val title = getString(R.string.lock_paid_with_bolt_bucks_title)

        showDialogFragment(
            InfoDialog.newInstance(title, text).apply {
                // Dismissing the info dialog starts the rental for the scanned QR.
                setOnConfirm { viewModel.startRentalForScooter(qr) }
            },
            InfoDialog.dialogTag,
        )
    }

    private fun showParkingPhotoDialog(qr: String) {
        showDialogFragment(
            ConfirmationDialog.FACTORY.newInstance(
                getString(R.string.device_parking_quality_check),
                getString(R.string.take_picture_of_parked_device_we_can_find_it),
                R.string.take_photo,
                0,
            ).apply {
                setConfirmAction {
                    ParkingPhotoActivity.launcher.start(this@CustomerMapFragment, qr)
                }
                setCancelable(false)
            },
            ConfirmationDialog.getDialogTag(),
        )
    }

    private fun showPaymentFailure() {
        val dialog = InfoImageBorderedDialog.Builder().apply {
            setType(AppScreen.PAYMENT_FAILURE)
            setTitle(getString(R.string.uh_oh_payment_failure))
            setIconId(R.drawable.ic_payment_failure)
            setText(getString(R.string.looks_like_you_are_out_of_funds))
            setPositiveButtonText(getString(R.string.end_ride_and_pay))
        }.build().apply {
            setOnPositive {
                // The positive action runs the same fine resolution and return confirmation as
                // ending the ride normally.
                loadFineAmount()
            }
        }
        showDialog(childFragmentManager, dialog, InfoImageBorderedDialog.Companion.dialogTag)
    }

    private fun showPaymentFailureRideEnded() {
        val dialog = InfoImageBorderedDialog.Builder().apply {
            setType(AppScreen.PAYMENT_FAILURE_RIDE_ENDED)
            setTitle(getString(R.string.uh_oh_payment_failure))
            setIconId(R.drawable.ic_payment_failure)
            setText(getString(R.string.your_ride_has_ended_due_to_insufficient_balance))
            setPositiveButtonText(getString(R.string.resolve))
        }.build().apply {
            setOnPositive {
                PaymentActivity.launcher.startFromFragment(this@CustomerMapFragment, "", PaymentActivity.PaymentType.RESOLVE)
            }
        }
        showDialog(childFragmentManager, dialog, InfoImageBorderedDialog.Companion.dialogTag)
    }

    private fun showPaymentSuccess(messageId: Int) {
        // The rentals list is rebuilt before the success dialog is shown.
        showMultiRentalsList()
        showDialogFragment(
            InfoDialog.newInstance(
                getString(R.string.success),
                getString(messageId),
            ),
            InfoDialog.dialogTag,
        )
    }

    private fun refreshRidersIfNeeded() {
        // The view model is asked to open safety content only when the geofence config requires
        // it.
        if (GeofenceConfig.instance.isRequiresSafetyAndRulesPresentation) {
            viewModel.openFeatureSafety()
        }
    }

    private fun showWrongQrDialog() {
        val dialog = InfoImageBorderedDialog.Builder().apply {
            setType(AppScreen.WRONG_QR_SCANNED)
            setTitle(getString(R.string.wrong_qr_code))
            setText(getString(R.string.scan_qr_code_on_neck_of_scooter))
            setPositiveButtonText(getString(R.string.scan_qr_code_again))
            setNegativeButtonText(getString(R.string.cancel))
        }.build().apply {
            setOnPositive {
                openRentScanner()
            }
        }
        showDialog(childFragmentManager, dialog, InfoImageBorderedDialog.Companion.dialogTag)
    }

    private fun showRentalDialog(rental: CompletedRide) {
        val dialog = ScooterDialog.newInstance(rental)
        // The dialog's lock or unlock choice is sent to the view model together with the vehicle's
        // QR code.
        dialog.setOnAction { action, qrCode ->
            viewModel.lockOrUnlock(action, qrCode)
        }

        showDialogFragment(dialog, ScooterDialog::class.java.simpleName)
    }

    private fun showMultiRentals() {
        binding.mapNoRide.animateShow(250)
        (binding.multiRentals.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The top margin is set from a dimension so that the list sits below the no-ride view.
            topMargin = resources.getDimension(R.dimen.multi_rentals_margin_top).toInt()
        }
    }

    /**
     * Rebuilds the adapter from the current feature flags: first the rental entries, then the
     * scooter IDs. It also updates `rentalsCount`, which the click handler relies on.
     */
    fun showMultiRentalsList() {
        binding.multiRentals.visibility = View.VISIBLE
        multiRentalsAdapter?.clearRentals()

        FeatureFlags.vehicleLookup?.values?.toList().also {
            // With no lookup, the count becomes 0, so position 0 opens the riders screen.
            rentalsCount = it?.size ?: 0
            if (it != null) {
                multiRentalsAdapter?.addRentals(it)
            }
        }

        multiRentalsAdapter?.clearScooterIds()
        // The IDs are split on commas and blank parts are dropped, so "A1,,B2" yields ["A1",
        // "B2"].
        FeatureFlags.vehicleIds
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.run {
                multiRentalsAdapter?.addScooterIds(this)
            }
    }

    private fun selectDeviceFromConfig() {
        // Only the first non-blank ID is used. With no IDs, the method returns without showing
        // anything.
        val selectedScooterId = FeatureFlags.vehicleIds
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.firstOrNull()
            ?: return

        // The rental whose QR code equals that ID is shown in the rental dialog. If none matches,
        // nothing happens.
        val selectedRental = FeatureFlags.vehicleLookup?.values?.firstOrNull {
            selectedScooterId == it.qrCode
        }

        selectedRental?.run {
            showRentalDialog(this)
        }
    }

    private fun showFineDialog(fineAmount: Float?) {
        // A fine from the geofence wins over the configured one. It is stored so the later
        // `loadFineAmount` reuses it rather than recomputing.
        val amount = fineAmount ?: GeofenceConfig.instance.fineAmount
        this.fineAmount = amount

        // With no amount at all, a generic fined-or-suspended text replaces the specific amount.
        val text = if (amount != null) {
            getString(R.string.you_will_be_fined, amount.formatFloatAmount())
        } else {
            getString(R.string.you_may_be_fined_or_suspended)
        }
        InfoImageDialog.FACTORY.newInstance(R.drawable.ic_scooter_not_allowed, R.string.you_parked_in_restricted_area, text, R.string.lock_anyway, R.string.cancel).apply {
            setOkAction {
                // "Lock anyway" continues to the end-ride request, which ends in `loadFineAmount`
                // using the fine stored above.
                onEndRideRequested()
            }
        }.show(childFragmentManager, InfoImageDialog.FACTORY.tag)

        showMessage(AppScreen.BAD_AREA_DIALOG)
    }

    private fun showEventDialog(type: NotificationType) {
        val dialog = InfoDialog.newInstance(
            getStringByName(type.titleKey),
            getStringByName(type.bodyKey),
        ).apply {
            setOnConfirm {
                viewModel.refreshCurrentState()
            }
        }
        showDialog(childFragmentManager, dialog, InfoDialog.dialogTag)
    }

    private fun showUnpaidBalanceDialog() {
        val text = getString(R.string.account_blocked_from_renting_until_unpaid_balance)

        showDialogDelayed(
            dialog = InfoImageDialog.FACTORY.newInstance(R.drawable.ic_receipt_attention, R.string.sorry_last_ride_unpaid, text, R.string.pay_now, R.string.back).apply {
                setOkAction {
                    PaymentActivity.launcher.startFromFragment(this@CustomerMapFragment, "", PaymentActivity.PaymentType.RESOLVE)
                }
            },
            tag = InfoImageDialog.FACTORY.tag,
        )
    }

    private fun showWarningAreaDialog() {
        val text = getString(R.string.check_map_for_restricted_zones_before_ending_ride)

        InfoImageDialog.FACTORY.newInstance(R.drawable.ic_parking_info, R.string.verify_parking_location, text, R.string.lock, R.string.help_chat).apply {
            setOkAction {
                // Locking from here skips the end-ride confirmation. Because `onRideClicked`
                // cleared the fine and permission is missing, the configured fine is applied.
                loadFineAmount()
            }
            setCancelAction {
                openHelpChat(this@CustomerMapFragment)
            }
            setCancelable(true)
        }.show(childFragmentManager, InfoImageDialog.FACTORY.tag)

        showMessage(AppScreen.WARNING_AREA_DIALOG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are dispatched; cancelled or failed results are ignored
        // entirely.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            3001 -> {
                viewModel.onCardUpdated()
            }
            // All three request codes carry a scanned QR and share the same handling, which is
            // filtered by scan mode.
            10100,
            12201,
            12301,
            -> {
                handleQrScanResult(data)
            }
            10201 -> {
                // The returned QR switches the UI into ride mode. A missing extra sets it to null,
                // which keeps the scan layout.
                bikeQrCode = data?.getStringExtra("KEY_BIKE_QR")

                if (data?.getBooleanExtra("KEY_REDEEM_FREE_RIDE", false) == true) {
                    viewModel.decrementRentalCount()
                }

                updateRideUi()
                refreshRidersIfNeeded()

                // The timer starts from 0 and the nearest reward zone is highlighted only when
                // exactly one vehicle is rented.
                if (1 == FeatureFlags.vehicleCount) {
                    startRideTimer(0)
                    showParkingRewardGeofence()
                }

                viewModel.subscribeInRideStart()
            }
            10401 -> {
                viewModel.reloadState()
            }
            10501 -> {
                viewModel.rentLastScooter()
            }
            10701 -> {
                // The result's rider extra is cast to `ContactInfo`, and the scanner opens right
                // after so the rider goes with the next unlock.
                data?.getSerializableExtra("KEY_RIDER")?.let {
                    rider = it as ContactInfo
                    openRentScanner()
                }
            }
            11601 -> {
                viewModel.reloadState()
            }
            11701 -> {
                viewModel.startRentalFromLastRide()
            }
            12601 -> {
                // Resolves the fine and confirms the return, the same step that ends the end-ride
                // confirmation.
                loadFineAmount()
            }
        }
    }
}
