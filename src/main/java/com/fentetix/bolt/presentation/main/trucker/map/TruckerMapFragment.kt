/*
 * Shows the trucker's map of devices and lets the trucker change a device's state, either by
 * scanning its QR code or by confirming a remote action on the selected marker. The left and right
 * action buttons choose a ScanMode from the scooter/battery toggle. With no selection,
 * QrCodeActivity is started and its result returns through onActivityResult to handleScanResult.
 * Otherwise a confirmation dialog calls performScanAction directly. Outcomes posted on the view
 * model's actionResult become success dialogs. Device details and the bottom buttons take turns on
 * screen, and a search view hides markers in the shared MarkerRegistry by QR code.
 */
package com.fentetix.bolt.presentation.main.trucker.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.Marker
import com.fentetix.bolt.R
import app.data.cache.DataStorage
import app.intercom.FeatureFlags
import app.ui.binding.TruckBinding as FragmentTruckerMapBinding
import com.fentetix.bolt.domain.model.device.DeviceAction
import app.extensions.animateHide
import app.extensions.animateShow
import app.extensions.getBooleanExtra as booleanExtra
import app.extensions.safeObserve as observeData
import app.extensions.showDialog as showDialogFragment
import com.fentetix.bolt.presentation.main.map.BaseMapFragment
import com.fentetix.bolt.presentation.main.marker.CytaLioMarker
import com.fentetix.bolt.presentation.main.trucker.map.DeviceMapViewModel as TruckerMapViewModel
import analytics.AppScreen
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.InfoDialog
import app.model.RideAction as ScanMode
import app.ui.ext.setOnDebouncedClickListener
import com.fentetix.core.presentation.utils.DeviceStatusFormatter
import app.map.marker2.MarkerRegistry
import app.map.marker.BaseMarker
import com.fentetix.qrcode.presentation.QrCodeActivity
import com.fentetix.trucker.presentation.category.AddScooterToCategoryActivity
import com.fentetix.trucker.presentation.dialog.MakeTruckActionDialog
import com.fentetix.trucker.presentation.filter.VehicleStateFilter
import com.fentetix.trucker.presentation.radar.RadarDialog
import com.fentetix.trucker.presentation.dialog2.TruckerScooterInfoDialog
import java.util.Locale

class TruckerMapFragment :
    BaseMapFragment<TruckerMapViewModel, FragmentTruckerMapBinding>(R.layout.fragment_trucker_map) {
    companion object {
        private const val KEY_SESSION_LOADED = "KEY_SESSION_LOADED"

        /**
         * The flag is stored in the fragment arguments under KEY_SESSION_LOADED, so it stays with
         * the fragment when the system recreates it.
         */
        fun newInstance(sessionLoaded: Boolean): TruckerMapFragment = TruckerMapFragment().apply {
            arguments = bundleOf(KEY_SESSION_LOADED to sessionLoaded)
        }
    }

    /**
     * A null intent or a missing QR code does nothing. The four state-changing modes go to
     * performScanAction and CATEGORIZE opens the category screen. Any other mode, or no mode, is
     * ignored because the when has no else branch.
     */
    private fun handleScanResult(data: Intent?) {
        data?.getStringExtra("KEY_QR_CODE")?.let { code ->
            val mode = data.getSerializableExtra("KEY_SCAN_MODE")
            when (mode) {
                ScanMode.PICK_UP, ScanMode.DEPLOY, ScanMode.BATTERY_LOCK, ScanMode.BATTERY_UNLOCK -> {
                    // The cast succeeds because this branch matches only ScanMode constants.
                    performScanAction(code, mode as ScanMode)
                }
                ScanMode.CATEGORIZE -> {
                    AddScooterToCategoryActivity.launcher.launch(this, code)
                }
            }
        }
    }

    /**
     * True means the action buttons send PICK_UP/DEPLOY, and false means they send
     * BATTERY_UNLOCK/BATTERY_LOCK. The field starts in scooter mode.
     */
    private var scooterMode = true

    /**
     * Flips the mode and restyles the toolbar. The buttons read lock/unlock in both modes and only
     * their backgrounds change. The actual ScanMode sent is picked in bindDetailsListeners from
     * scooterMode.
     */
    private fun toggleScooterBatteryMode() {
        scooterMode = !scooterMode
        binding.truckModeBtn.setImageResource(
            if (scooterMode) R.drawable.ic_btn_scooter_black
            else R.drawable.ic_battery_black
        )
        binding.truckerModeLabel.setText(
            if (scooterMode) R.string.scooter_mode
            else R.string.battery_mode
        )

        if (scooterMode) {
            binding.truckLeftAction.setText(R.string.lock)
            binding.truckLeftAction.setBackgroundResource(R.drawable.bg_btn_deploy_left_rounded_corners)
            binding.truckRightAction.setText(R.string.unlock)
            binding.truckRightAction.setBackgroundResource(R.drawable.bg_btn_pick_up_right_rounded_corners)
        } else {
            binding.truckLeftAction.setText(R.string.lock)
            binding.truckLeftAction.setBackgroundResource(R.drawable.bg_btn_lock_left_rounded_corners)
            binding.truckRightAction.setText(R.string.unlock)
            binding.truckRightAction.setBackgroundResource(R.drawable.bg_btn_unlock_right_rounded_corners)
        }
    }

    /**
     * A selectedDeviceId of -1 means nothing is selected, so the device must be scanned first.
     * Otherwise the device's QR code comes from DataStorage and the dialog title names the action.
     * For example, BATTERY_LOCK uses lock_battery and PICK_UP uses unlock, while DEPLOY falls to
     * lock. If the device or its QR code is missing, the dialog still shows, but confirming does
     * nothing because performScanAction skips a null code.
     */
    private fun onScanModeSelected(scanMode: ScanMode) {
        when (selectedDeviceId) {
            // No device selected: scan its QR code first
            -1L -> QrCodeActivity.start(this, scanMode)
            else -> {
                val device = DataStorage.INSTANCE.devices[selectedDeviceId]
                val qr = device?.qrCode
                val actionType = when (scanMode) {
                    ScanMode.PICK_UP -> R.string.unlock
                    ScanMode.BATTERY_LOCK -> R.string.lock_battery
                    ScanMode.BATTERY_UNLOCK -> R.string.unlock_battery
                    else -> R.string.lock
                }
                // The action word is lowercased so it reads naturally inside the sentence
                // template.
                val action = getString(actionType).lowercase(Locale.getDefault())
                val title = getString(R.string.are_you_sure_want_do_remotely_tmpl, action)
                val subtitle = getString(R.string.qr_code_is, qr)
                val dialog = ConfirmationDialog.FACTORY.newInstance(title, subtitle)
                dialog.setConfirmAction { performScanAction(qr, scanMode) }
                showDialog(dialog, ConfirmationDialog.getDialogTag())
            }
        }
    }

    override fun getPendingMessage(): AppScreen = AppScreen.MAP_TRUCK

    override val deviceDetails get() = binding.deviceDetails

    override fun inflateBinding(view: View) = FragmentTruckerMapBinding.bind(view)

    /**
     * Turns truck mode on in the view model and empties the shared marker cache before starting
     * the device refresh.
     */
    fun reloadMap() {
        viewModel.setTruckMode(true)
        MarkerRegistry.INSTANCE.clearCache()
        refreshDevices()
    }

    /**
     * Both views take the inverse of the disable button's current visibility, so the disable
     * button and the search view always show and hide together.
     */
    private fun toggleTruckModeViews() {
        val wasVisible = binding.disableTruckMode.isVisible
        binding.disableTruckMode.isVisible = !wasVisible
        binding.pinsSearchView.isVisible = !wasVisible
    }

    /**
     * Truck mode is disabled only when the dialog is confirmed. Dismissing it leaves everything
     * unchanged.
     */
    private fun showDisableTruckModeDialog() {
        val dialog = ConfirmationDialog.FACTORY.newInstance(
            null,
            getString(R.string.are_you_sure_want_disable_truckmode),
        )
        dialog.setConfirmAction {
            viewModel.disableTruckMode()
        }
        dialog.show(childFragmentManager, ConfirmationDialog.getDialogTag())
    }

    /**
     * 10221 follows adding a category and chains straight into scanning the next scooter. 10100 is
     * the QR scanner. 10801 is the settings screen. Each branch acts only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Category added: scan the next scooter to categorize
            10221 -> {
                if (resultCode == Activity.RESULT_OK) {
                    QrCodeActivity.start(this, ScanMode.CATEGORIZE)
                }
            }
            // QR code scanned
            10100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleScanResult(data)
                }
            }
            // Trucker settings closed
            10801 -> {
                // Settings results are used only when the screen reports a change. The GM-mode and
                // no-action-days changes are checked separately, so both updates can run after one
                // result.
                if (resultCode == Activity.RESULT_OK && data.booleanExtra("KEY_TRUCKER_SETTINGS_CHANGED", false)) {
                    if (data.booleanExtra("KEY_GM_MODE_CHANGED", false)) {
                        updateAddCategoryButton()
                        mainActivity?.updateRevertUrlVisibility()
                    }
                    if (data.booleanExtra("KEY_NO_ACTION_DAYS_CHANGED", false)) {
                        viewModel.setTruckMode(true)
                        refreshDevices()
                    }
                }
            }
        }
    }

    /**
     * The mode is sent as its enum name, so PICK_UP becomes the string "PICK_UP". A null code
     * sends nothing.
     */
    private fun performScanAction(qr: String?, scanMode: ScanMode) {
        qr?.let { viewModel.changeDeviceState(it, scanMode.name) }
    }

    override fun getIconRes(): Int = R.drawable.ic_burger_primary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The filter callback asks the main activity whether a filter is checked. It yields null
        // while the fragment is detached from the activity.
        viewModel = ViewModelProvider(this).get(TruckerMapViewModel::class.java)
        viewModel.setTruckFilter { mainActivity?.isFilterChecked(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_trucker, menu)
    }

    /**
     * The let { true } wrappers make both handled items report consumption. The filter item does
     * so even when mainActivity is null and no drawer opens.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_radar -> openRadar().let { true }

        R.id.action_filter -> mainActivity?.openRightDrawer().let { true }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The details "next" button reads view more. Its click loads the selected device (see
        // bindDetailsListeners), and the loaded device opens TruckerScooterInfoDialog.
        deviceDetails.setActionNextText(R.string.view_more)
        updateAddCategoryButton()
    }

    override fun onMapClicked(latLng: LatLng) {
        // The keyboard can only be up while the search view is shown, and the search view is
        // visible exactly when the disable button is.
        if (binding.disableTruckMode.isVisible) {
            hideKeyboard()
        }

        super.onMapClicked(latLng)
    }

    override fun bindDetailsListeners() {
        super.bindDetailsListeners()
        binding.apply {
            disableTruckMode.setOnDebouncedClickListener {
                showDisableTruckModeDialog()
            }
            manager.setOnDebouncedClickListener {
                toggleTruckModeViews()
            }
            // Right button: PICK_UP in scooter mode, BATTERY_UNLOCK in battery mode.
            truckRightAction.setOnDebouncedClickListener {
                val scanMode = if (scooterMode) ScanMode.PICK_UP else ScanMode.BATTERY_UNLOCK
                onScanModeSelected(scanMode)
            }
            // Left button: DEPLOY in scooter mode, BATTERY_LOCK in battery mode.
            truckLeftAction.setOnDebouncedClickListener {
                val scanMode = if (scooterMode) ScanMode.DEPLOY else ScanMode.BATTERY_LOCK
                onScanModeSelected(scanMode)
            }
            truckModeBtn.setOnDebouncedClickListener {
                toggleScooterBatteryMode()
            }
            mapBottomButtonsLayout.addCategoryBtn.setOnDebouncedClickListener {
                QrCodeActivity.start(this@TruckerMapFragment, ScanMode.CATEGORIZE)
            }
            deviceDetails.setOnActionNextClickListener {
                viewModel.loadDevice(selectedDeviceId)
            }
            setupSearchView()
        }
    }

    private fun setupSearchView() {
        binding.pinsSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Clearing the query shows every marker, because every string contains "". Non-blank
            // typing does not filter until the query is submitted. Returning false leaves the
            // SearchView's default handling in place.
            override fun onQueryTextChange(query: String?): Boolean {
                if (query.isNullOrBlank()) filterMarkers("")
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                filterMarkers(query ?: "")
                hideKeyboard()
                return true
            }
        })
    }

    /**
     * Matching is a case-insensitive substring test, so "ab" keeps a device coded "XAB12" visible.
     * Markers whose device is missing from DataStorage get an empty code and stay visible only for
     * an empty filter.
     */
    private fun filterMarkers(qrCodeFilter: String) {
        MarkerRegistry.INSTANCE.markers.forEach { (deviceId, marker) ->
            val qrCode = DataStorage.INSTANCE.devices[deviceId]?.qrCode.orEmpty()
            marker.isVisible = qrCode.contains(qrCodeFilter, ignoreCase = true)
        }
    }

    private fun openRadar() {
        showDialog(RadarDialog.newInstance(), RadarDialog.tag)
    }

    /**
     * Maps the completed action to its message. Any action not listed falls back to
     * charge_toggled.
     */
    private fun showChargingResult(deviceId: String, action: DeviceAction.ActionType) {
        val textId = when (action) {
            DeviceAction.ActionType.START_CHARGING -> R.string.charging_unlocked
            DeviceAction.ActionType.STOP_CHARGING -> R.string.deployed_locked
            DeviceAction.ActionType.MOVE_TO_MAINTENANCE -> R.string.device_was_marked_broken
            DeviceAction.ActionType.UNLOCK_BATTERY -> R.string.battery_was_unlocked
            DeviceAction.ActionType.LOCK_BATTERY -> R.string.battery_was_locked
            else -> R.string.charge_toggled
        }

        showDialog(
            MakeTruckActionDialog.factory.newInstance(
                getString(R.string.success),
                getString(textId),
                R.string.ok,
                0,
            ),
            MakeTruckActionDialog.getDialogTag()
        )
    }

    private fun hideBottomButtons() {
        // The visibility check stops the hide animation from replaying on views that are already
        // hidden.
        binding.mapBottomButtonsLayout.root.apply { if (isVisible) animateHide(250L) }
    }

    private fun showBottomButtons() {
        binding.mapBottomButtonsLayout.root.apply {
            // The same guard applies here, so repeated hideDeviceDetails calls do not restart the
            // show animation.
            if (!isVisible) animateShow(250L)
        }
    }

    private fun updateAddCategoryButton() {
        // The add-category button follows the GM-mode feature flag. It is re-evaluated on view
        // creation and when settings report a GM-mode change.
        binding.mapBottomButtonsLayout.addCategoryBtn.isVisible = FeatureFlags.isGmModeEnabled()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.visible.observeData(this) { mainActivity?.showTruckerFragment(true) }
        // MOVE_TO_MAINTENANCE gets its own info dialog. All other actions go through
        // showChargingResult.
        viewModel.actionResult.observeData(this) { (deviceId, action) ->
            when (action) {
                DeviceAction.ActionType.MOVE_TO_MAINTENANCE -> {
                    InfoDialog.show(
                        childFragmentManager,
                        getString(R.string.success),
                        getString(R.string.moved_to_maintenance)
                    )
                }
                else -> showChargingResult(deviceId, action)
            }
        }
        viewModel.deviceResult.observeData(this) { device ->
            val dialog = TruckerScooterInfoDialog.newInstance(device.qrCode ?: "")
            childFragmentManager.showDialogFragment(dialog, TruckerScooterInfoDialog.TAG)
        }
    }

    /**
     * The marker and its BaseMarker tag are recorded before the base class runs, so the selection
     * is set even when the base class consumes the click.
     */
    override fun handleMarkerClick(marker: Marker): Boolean {
        selectedItem = marker.tag as? BaseMarker
        selectedMarker = marker

        if (super.handleMarkerClick(marker)) return true

        // Clicking a parking hub marker closes the open device details
        if (marker.tag is CytaLioMarker && deviceDetails.isVisible) hideDeviceDetails()
        return false
    }

    override fun handleRefreshing(isRefreshing: Boolean) {
        super.handleRefreshing(isRefreshing)
        // Each time a refresh starts, the main activity also refreshes its LOST vehicle-state
        // filter.
        if (isRefreshing) mainActivity?.refreshFilter(VehicleStateFilter.LOST)
    }

    override fun hideDeviceDetails() {
        super.hideDeviceDetails()
        showBottomButtons()
    }

    override fun showDeviceDetails(deviceId: Long) {
        // An id absent from DataStorage does nothing: the details stay closed and the bottom
        // buttons stay visible. The time since the last update is set before the base class opens
        // the panel, and a device without lastUpdate keeps the previous text.
        DataStorage.INSTANCE.devices[deviceId]?.let { device ->
            device.lastUpdate?.let { updateTime ->
                deviceDetails.setLocationText(
                    DeviceStatusFormatter.formatTimeSince(requireContext(), updateTime)
                )
            }
            super.showDeviceDetails(deviceId)
            hideBottomButtons()
        }
    }
}
