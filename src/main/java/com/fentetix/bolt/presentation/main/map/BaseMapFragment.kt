/*
 * Drives a map screen from its view model. onViewCreated makes the map toolbar the action bar,
 * binds the button listeners and asks for the map, and onMapReady stores it and installs the
 * marker, click and camera listeners. The view model's live data then feeds vehicle markers, zone
 * polygons, reward and hub markers, dialogs and camera moves. Vehicle markers live in the shared
 * MarkerRegistry, keyed by device id and placed from DataStorage's cached positions, while
 * polygons and reward markers are keyed by geofence id. The drawing methods read the lateinit map,
 * so they rely on onMapReady having run; only the camera observer and updateMapPadding test for
 * it.
 */
package com.fentetix.bolt.presentation.main.map

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsEvent2
import analytics.AppScreen
import app.data.cache.DataStorage
import app.domain.extensions.getType
import app.map.data.GeofencesData
import app.map.marker.BaseMarker
import app.map.marker.DeviceMarkerBase
import app.map.marker2.MarkerRegistry
import app.core.util.PolygonUtils
import app.ui.base.ViewModelFragment
import app.ui.dialog.InfoDialog
import app.ui.dialog.InfoImageBorderedDialog
import app.common.promocode.ResText
import app.extensions.showDialog
import app.ui.ext.formatAmount
import app.ui.geofence.SelectGeofenceDialog
import com.fentetix.bolt.R
import com.fentetix.bolt.domain.model.GeofenceDto
import com.fentetix.bolt.domain.model.WelcomeMessage
import com.fentetix.bolt.domain.model.geofenceattributes.AreaSelection
import com.fentetix.bolt.domain.model.geofenceattributes.ColorDto
import com.fentetix.bolt.domain.model.geofenceattributes.CytaLioDto
import com.fentetix.bolt.domain.model.map.BadAreaDto
import com.fentetix.bolt.presentation.main.MainActivity
import com.fentetix.bolt.presentation.main.MainViewModel
import com.fentetix.bolt.presentation.main.infowindow.ParkingInfoWindowAdapter
import com.fentetix.bolt.presentation.main.marker.CytaLioMarker
import com.fentetix.bolt.presentation.main.marker.RewardMarker
import com.fentetix.bolt.widget.DeviceDetailsView
import com.fentetix.core.presentation.utils.MarkerIconFactory
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.SupportMapFragment
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.maps.model.Marker
import com.google.android.libraries.maps.model.MarkerOptions
import com.google.android.libraries.maps.model.Polygon
import com.google.android.libraries.maps.model.PolygonOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Map screen shared by the rider (CustomerMapFragment) and the trucker (TruckerMapFragment): the
 * map, its vehicle, zone and parking markers, the device details panel and the area selection.
 * The view model drives it: area selection, then zones, then the vehicle stream.
 */
abstract class BaseMapFragment<VM : MainMapViewModel, B : ViewBinding>(@LayoutRes layoutRes: Int) :
    ViewModelFragment<VM, B>(layoutRes), OnMapReadyCallback {

    /**
     * Set in onMapReady; reading it any earlier throws, which is why the camera observer and
     * updateMapPadding check isInitialized first.
     */
    protected lateinit var map: GoogleMap

    /** Device whose details are shown; -1 when none. */
    protected var selectedDeviceId = -1L
    /**
     * hideDeviceDetails collapses this item against selectedMarker, then clearSelection nulls
     * both.
     */
    protected var selectedItem: BaseMarker? = null
    protected var selectedMarker: Marker? = null

    /** Reward markers of the parkingReward zones, by geofence id. */
    protected val parkingMarkers = mutableMapOf<Int, Marker>()
    /**
     * Hub markers from drawParkingHubs, replaced wholesale on every hubs event and shown or hidden
     * together with parkingMarkers.
     */
    private val hubMarkers = mutableListOf<Marker>()
    /**
     * Zone polygons by geofence id: drawGeofences rebuilds them all, while updateGeofences only
     * changes those already here and ignores any other id.
     */
    private val polygons = mutableMapOf<Int, Polygon>()
    /**
     * The one running interval from startCountdown; stopCountdown disposes it and nulls it.
     */
    private var countdown: Disposable? = null
    /**
     * Only one zone warning marker exists at a time, because each new warning removes the previous
     * one first.
     */
    private var badAreaMarker: Marker? = null

    abstract val deviceDetails: DeviceDetailsView

    /**
     * Defaults to the base class icon; getIconRes returns this, so subclasses change the icon by
     * overriding the property.
     */
    protected open val navigationIconRes: Int get() = super.getIconRes()

    protected open fun getScreen(): AppScreen? = null

    override fun getIconRes() = navigationIconRes

    override fun getPendingMessage() = getScreen()

    val mainActivity: MainActivity? get() = activity as? MainActivity

    /**
     * ViewModelProvider on the activity returns the same activity-scoped instance on every access,
     * shared with the activity and its other fragments.
     */
    protected val mainViewModel: MainViewModel
        get() = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so this fragment's menu is built into the toolbar set as action bar below.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map's toolbar is the screen's action bar: its navigation icon opens the drawer, its menu the map's
        // shortcuts.
        (activity as? AppCompatActivity)?.setSupportActionBar(view.findViewById(R.id.mapToolbar))
        bindDetailsListeners()
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Restores the camera the view model last kept, for example when the view is recreated;
        // with no value the map keeps its default camera.
        viewModel.cameraPosition.value?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.latLng, it.zoom)) }
        map.setInfoWindowAdapter(ParkingInfoWindowAdapter(requireContext()))
        // Returns handleMarkerClick's result, and false lets the map also apply its default marker
        // handling.
        map.setOnMarkerClickListener { handleMarkerClick(it) }
        map.setOnMapClickListener { onMapClicked(it) }
        map.setOnCameraIdleListener {
            // Every camera stop reports target and zoom; the view model may call the lambda to
            // close the details panel.
            viewModel.onCameraZoomChanged(map.cameraPosition.target, map.cameraPosition.zoom) { hideDeviceDetails() }
        }
        // A session already loaded by the activity is not waited for: the map starts at once.
        if (arguments?.getBoolean("KEY_SESSION_LOADED") == true) loadSession()
    }

    /** Starts the map flow: user state, then the area (nearest one when location is allowed). */
    fun loadSession() {
        // The user state is requested before the area choice starts.
        viewModel.onLoadUserState()
        // Goes through the permission check; onRequestPermissionsResult hands the answer back to
        // GeofencePermissions.
        GeofencePermissions.chooseNearestAreaGeofenceWithPermissionCheck(this)
    }

    /** Location allowed: the camera follows the user again and the area is chosen from there. */
    fun refreshLocation() {
        viewModel.restartLocationTracking()
        viewModel.chooseGeofences()
    }

    /** Location refused: the area is chosen without it. */
    fun reloadZones() {
        viewModel.chooseGeofences()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant result so a pending permission-checked call can go on.
        GeofencePermissions.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /** Opens the Bolt Bucks screen, tracked as opened from the given place. */
    fun setEntryPoint(from: AnalyticsEvent2) {
        viewModel.openFeatureBucks(from)
    }

    protected open fun bindDetailsListeners() {
        // The safe calls let a subclass layout without one of these buttons skip it.
        requireView().findViewById<View>(R.id.locateBtn)?.setOnClickListener {
            GeofencePermissions.chooseNearestAreaGeofenceWithPermissionCheck(this)
        }
        requireView().findViewById<View>(R.id.refreshBtn)?.setOnClickListener { refreshDevices() }
        requireView().findViewById<View>(R.id.zoneBtn)?.setOnClickListener { viewModel.openChooseGeofences() }
        // Rings the shown device; selectedDeviceId is -1 when nothing is selected.
        deviceDetails.setOnRingClickListener { viewModel.ringDevice(null, selectedDeviceId) }
        deviceDetails.setOnOpenMapsClickListener {
            // Nothing happens when the selected device has no cached position.
            DataStorage.INSTANCE.positions[selectedDeviceId]?.let { viewModel.navigateToLocation(it.latitude, it.longitude) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The pair holds the new markers by device id first and the existing markers to keep
        // second.
        viewModel.markersLiveData.observe(viewLifecycleOwner) { applyMarkers(it.first, it.second) }
        viewModel.areaGeofencesSubject.observe(viewLifecycleOwner) { drawGeofences(it) }
        viewModel.mapGeofencesSubject.observe(viewLifecycleOwner) { updateGeofences(it) }
        // Stream events of the main brand carry no hubs (null): the hubs drawn from the area's zones stay.
        viewModel.parkingHubsSubject.observe(viewLifecycleOwner) { hubs -> hubs?.let { drawParkingHubs(it) } }
        viewModel.cameraPosition.observe(viewLifecycleOwner) {
            // An update that comes before the map is ready is not lost, because onMapReady reads
            // the latest value itself.
            if (::map.isInitialized) map.moveCamera(CameraUpdateFactory.newLatLngZoom(it.latLng, it.zoom))
        }
        viewModel.loadingSubject.observe(viewLifecycleOwner) { handleRefreshing(it) }
        viewModel.ringingSubject.observe(viewLifecycleOwner) { deviceDetails.startBellPulse() }
        viewModel.redeemingLoadingSubject.observe(viewLifecycleOwner) { deviceDetails.setBellClickable(!it) }
        // A manual choice opens the area dialog; any other selection goes straight to the
        // nearest-area path with its permission check.
        viewModel.areaSelectionSubject.observe(viewLifecycleOwner) { selection ->
            when (selection) {
                is AreaSelection.ChooseAreaManually -> showGeofences(selection.geofences, true) {
                    // -100 is the dialog's "use my current location" item.
                    if (it.id == -100) GeofencePermissions.chooseNearestAreaGeofenceWithPermissionCheck(this)
                    else viewModel.selectArea(it, false)
                }
                else -> GeofencePermissions.chooseNearestAreaGeofenceWithPermissionCheck(this)
            }
        }
        // The dialog lists only city geofences, but the full list goes back to the view model with
        // the chosen one.
        viewModel.geofenceListSubject.observe(viewLifecycleOwner) { cities ->
            showGeofences(cities.filter { it.getType == "city" }, false) { viewModel.updateCityGeofence(cities, it) }
        }
        viewModel.welcomeMessageSubject.observe(viewLifecycleOwner) { showWelcomeMessage(it) }
        viewModel.zoneWarningSubject.observe(viewLifecycleOwner) { showZoneWarning(it) }
        viewModel.promoBalanceSubject.observe(viewLifecycleOwner) { showPromoBalance(it) }
        // The drawer shows the area's amounts, the user state and its pass: it is rebuilt once the user state or
        // the area's renting data (loaded after its attributes) has come.
        viewModel.userStateLiveData.observe(viewLifecycleOwner) { mainViewModel.clearDialogResId() }
        viewModel.rentingStateLiveData.observe(viewLifecycleOwner) { mainViewModel.clearDialogResId() }
    }

    /** The bucks balance after the stored campaign code was redeemed, in cents, as the bucks screen shows it. */
    private fun showPromoBalance(cents: Int) {
        // Cents are turned into units before formatting, e.g. 1250 becomes 12.5.
        val message = getString(ResText.bucksRedeemedMessage, (cents / 100.0).formatAmount(), getString(ResText.boltBucks))
        childFragmentManager.showDialog(InfoDialog.newInstance(getString(ResText.bucksRedeemedTitle), message), InfoDialog.dialogTag)
    }

    /**
     * The area's welcome message, in the dialog the settings screen shows it in; once read, its title joins the
     * rider's seen messages. A message without title or text (none for this area) shows nothing.
     */
    private fun showWelcomeMessage(message: WelcomeMessage) {
        // A missing title returns before the text is looked at; both are needed for the dialog.
        val title = message.title ?: return
        val text = message.text ?: return
        val dialog = InfoImageBorderedDialog.Builder().apply {
            setType(AppScreen.WELCOME_MESSAGE)
            setTitle(title)
            setIconId(R.drawable.ic_welcome_message)
            setIconUrl(message.iconUrl)
            setText(text)
            setPositiveButtonText(getString(R.string.ok_text))
        }.build()
        // With no seenMessages, confirming records nothing.
        dialog.onPositive = { message.seenMessages?.let { viewModel.markWelcomeMessagesSeen(it) } }
        showDialog(dialog, InfoImageBorderedDialog.Companion.dialogTag)
    }

    /** A tap inside a zone of the area: a marker at that point tells what the zone does not allow. */
    private fun showZoneWarning(area: BadAreaDto) {
        // The previous warning marker goes first, so only the latest tap's warning stays on the
        // map.
        badAreaMarker?.remove()
        val icon = MarkerIconFactory.createBadAreaMarker(requireView() as ViewGroup, area.title, area.message)
        badAreaMarker = map.addMarker(MarkerOptions().position(LatLng(area.latitude, area.longitude)).icon(icon))
    }

    private fun showGeofences(geofences: List<GeofenceDto>, isArea: Boolean, onSelected: (GeofenceDto) -> Unit) {
        // The list is copied into an ArrayList for newInstance, and the same isArea flag fills
        // both of its boolean arguments.
        val dialog = SelectGeofenceDialog.newInstance(getString(R.string.choose_your_area), ArrayList(geofences), isArea, isArea)
        dialog.onGeofenceSelected = onSelected
        showDialog(dialog, SelectGeofenceDialog.getTag())
    }

    /** Adds the new vehicle markers, moves the kept ones to their vehicles' positions and takes off those of vehicles no longer listed. */
    private fun applyMarkers(added: Map<Long, DeviceMarkerBase>, kept: List<Marker>) {
        // One pass over the registry: entries whose marker is not in kept return true, which
        // removes them from the registry, and their marker is taken off the map; kept markers move
        // to their device's cached position, or stay put when none is cached.
        MarkerRegistry.INSTANCE.markers.entries.removeAll { (deviceId, marker) ->
            (marker !in kept).also { if (it) marker.remove() else DataStorage.INSTANCE.positions[deviceId]?.let { p -> marker.position = LatLng(p.latitude, p.longitude) } }
        }
        // New markers are added after the sweep, so they are never checked against kept; an id
        // already present is overwritten with the new marker.
        added.forEach { (deviceId, item) ->
            val marker = map.addMarker(item.createOptions())
            // The tag is how handleMarkerClick tells vehicle markers from the others.
            marker.tag = item
            MarkerRegistry.INSTANCE.markers[deviceId] = marker
        }
    }

    private fun drawGeofences(geofences: List<GeofenceDto>) {
        // Every polygon and reward marker of the previous area is removed before the new set is
        // drawn, so zones never pile up.
        polygons.values.forEach { it.remove() }
        polygons.clear()
        parkingMarkers.values.forEach { it.remove() }
        parkingMarkers.clear()
        geofences.forEach { geofence ->
            val points = PolygonUtils.parsePolygon(geofence.area)
            polygons[geofence.id] = map.addPolygon(
                PolygonOptions().addAll(points).fillColor(geofence.bgFillColor.toColor())
                    .strokeColor(geofence.strokeColor)
            )
            // Building LatLngBounds from no points throws, so an empty polygon gets no reward
            // marker.
            if (geofence.getType == "parkingReward" && points.isNotEmpty()) {
                // The marker sits at the centre of the bounding box, not the polygon's centroid,
                // e.g. points (0,0), (2,0) and (0,2) give (1,1).
                val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
                val reward = RewardMarker(requireContext(), bounds.center, geofence.parkingRewardPercentage,
                    geofence.parkingRewardMinRidePrice)
                // Tagged with the reward item, which is not a DeviceMarkerBase, so tapping it
                // never opens the device details.
                parkingMarkers[geofence.id] = map.addMarker(reward.createOptions()).apply { tag = reward }
            }
        }
    }

    /** Zoom-driven update: listed zones get their (faded) fill, removed ones are hidden. */
    private fun updateGeofences(data: GeofencesData) {
        // A listed id that has a polygon is shown with its new fill; for example, zone 5 listed
        // but never drawn changes nothing.
        data.add?.forEach { polygons[it.id]?.run { isVisible = true; fillColor = it.fillColor.toColor() } }
        data.remove?.forEach { polygons[it.id]?.isVisible = false }
    }

    private fun drawParkingHubs(hubs: List<CytaLioDto>) {
        hubMarkers.forEach { it.remove() }
        hubMarkers.clear()
        hubs.forEach { hub ->
            val item = CytaLioMarker(requireContext(), hub)
            hubMarkers.add(map.addMarker(item.createOptions()).apply { tag = item })
        }
    }

    /**
     * Each component is 0 to 255, and alpha 0 draws the zone fully transparent.
     */
    private fun ColorDto.toColor() = Color.argb(alpha, red, green, blue)

    protected fun setParkingMarkersVisible(visible: Boolean) {
        // Reward markers and hub markers are switched together.
        parkingMarkers.values.forEach { it.isVisible = visible }
        hubMarkers.forEach { it.isVisible = visible }
    }

    protected fun animateToBounds(bounds: LatLngBounds, maxZoom: Float) {
        // First fits the bounds with no padding; if that zoom is over maxZoom it recentres on the
        // bounds' centre at maxZoom, e.g. fitted 19 with max 16 ends at 16.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        if (map.cameraPosition.zoom > maxZoom) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, maxZoom))
        }
    }

    /** Rebuilds the vehicle markers from the cached devices and positions. */
    protected fun refreshDevices() {
        // Snapshot lists of the cached devices and positions; the result returns through
        // markersLiveData to applyMarkers.
        viewModel.updateMarkers(DataStorage.INSTANCE.devices.values.toList(), DataStorage.INSTANCE.positions.values.toList())
    }

    protected open fun handleRefreshing(isRefreshing: Boolean) {
        // Markers are rebuilt while refreshing, so a shown device may no longer be on the map.
        if (isRefreshing && deviceDetails.isVisible) hideDeviceDetails()
    }

    protected open fun onMapClicked(latLng: LatLng) {
        // A map tap closes any open panel, then asks the view model whether the point is in a
        // restricted zone, which can lead to showZoneWarning.
        if (deviceDetails.isVisible) hideDeviceDetails()
        viewModel.checkRestrictedZone(latLng)
    }

    /** Shows the details of a tapped vehicle; true only when the click needs nothing more. */
    protected open fun handleMarkerClick(marker: Marker): Boolean {
        // Reward, hub and warning markers carry other tags or none, so they return false at once.
        val item = marker.tag as? DeviceMarkerBase ?: return false
        showDeviceDetails(item.deviceId)
        // False on this path too, so the map still does its default handling after the details
        // open.
        return false
    }

    protected open fun showDeviceDetails(deviceId: Long) {
        // An id missing from the cache changes nothing, and the current selection stays.
        val device = DataStorage.INSTANCE.devices[deviceId] ?: return
        selectedDeviceId = deviceId
        deviceDetails.bindDevice(device, DataStorage.INSTANCE.positions[deviceId])
        deviceDetails.expand()
    }

    protected open fun hideDeviceDetails() {
        // Closes the panel, collapses the selected item against its marker, then resets all
        // selection state.
        deviceDetails.collapse()
        selectedItem?.collapse2(selectedMarker)
        clearSelection()
    }

    protected fun clearSelection() {
        selectedItem = null
        selectedMarker = null
        selectedDeviceId = -1L
    }

    /** Keeps the map's own controls clear of the details panel at the bottom. */
    protected fun updateMapPadding() {
        // Posted so it runs after layout, when the panel's height is measured; the map's bottom
        // padding equals that height.
        deviceDetails.post { if (::map.isInitialized) map.setPadding(0, 0, 0, deviceDetails.height) }
    }

    /** Closes the dialogs this screen opened, once the ride they belong to is over. */
    protected fun clearRideDialogs() {
        // Dismissing while allowing state loss means this also works after the fragment's state
        // has been saved.
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    protected fun showDialog(dialog: DialogFragment, tag: String) {
        showDialogFragment(dialog, tag)
    }

    /** Shows the dialog once the screen is laid out, e.g. when asked for from onResume. */
    protected fun showDialogDelayed(dialog: DialogFragment, tag: String) {
        // Nothing happens without a view; the isAdded and isStateSaved test keeps the transaction
        // from running on a detached fragment or after state was saved.
        view?.post { if (isAdded && !isStateSaved) showDialog(dialog, tag) }
    }

    /** Calls tick every period milliseconds until stopCountdown or the view goes. */
    protected fun startCountdown(period: Long, tick: () -> Unit) {
        // The previous interval is stopped first, so only one countdown ticks at a time.
        stopCountdown()
        // The first tick comes after one full period, e.g. 1000 ticks at 1 s, 2 s and so on, each
        // on the main thread.
        countdown = Observable.interval(period, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick() }
    }

    protected fun stopCountdown() {
        countdown?.dispose()
        countdown = null
    }

    override fun onDestroyView() {
        // Disposed before the view goes, so no tick reaches views that are gone.
        stopCountdown()
        super.onDestroyView()
    }
}
