/*
 * Shows a camera QR scanner for one scan mode and sends the first accepted scan back through
 * QrCodeActivity.returnResult. The camera is built in initScanner once camera permission is
 * available, stopped and restarted with the fragment's pause and resume, and set up again after a
 * return from app settings. Each read goes to deliverShortCode when the injected delegate is
 * active, which accepts only a XXXX-XXXX form, or else to deliverRawResult, which pulls a code out
 * of a URL. scanHandled keeps either path from delivering twice. The mode buttons change scanMode
 * together with the toolbar colour and title.
 */
package com.fentetix.qrcode.presentation

import android.Manifest
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import app.intercom.FeatureFlags
import analytics.AppScreen
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.model.RideAction as ScanMode
import app.ui.ext.cameraPermissionGranted
import app.ui.ext.openAppSettingsDetails
import app.ui.ext.setOnDebouncedClickListener
import app.pin.res.ColorRes
import app.pin.res.IdRes
import app.pin.res.PinResDrawable
import app.pin.res.PinResLayout
import app.pin.res.StringRes
import com.fentetix.qrcode.databinding.FragmentScanQrCodeBinding
import app.ui.state.Stateful
import java.util.regex.Pattern
import javax.inject.Inject
import permissions.dispatcher.NeedsPermission

class ScanQrCodeFragment : BaseFragment<FragmentScanQrCodeBinding>(PinResLayout.pinHeaderLayout),
    QRCodeReaderView.OnQRCodeReadListener {

    companion object {
        fun newInstance(scanMode: ScanMode): ScanQrCodeFragment {
            return ScanQrCodeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_SCAN_MODE", scanMode)
                }
            }
        }
    }

    @Inject
    lateinit var qrCodeDelegate: Stateful
    private lateinit var scanMode: ScanMode
    private var torchOn: Boolean = false
    private var cameraStarted: Boolean = false
    private var qrCodeReaderView: QRCodeReaderView? = null
    private var shouldStartCamera: Boolean = false
    private var scanHandled = false
    override fun getPendingMessage() = AppScreen.SCAN_QR_CODE
    /**
     * With matches() the whole string must be exactly four characters, a hyphen and four
     * characters; for example "AB12-CD34" passes and "AB12CD34" fails.
     */
    private val codePattern = Pattern.compile(".{4}-.{4}")

    private val isDelegateEnabled: Boolean
        get() = qrCodeDelegate.isActive()

    private fun deliverShortCode(code: String) {
        // Only the first nine characters are checked against the XXXX-XXXX form
        val shortCode = if (code.length > 9) {
            code.take(9)
        } else {
            code
        }
        // A read that does not match leaves scanHandled false, so scanning goes on; "AB12-CD34XYZ"
        // is cut to "AB12-CD34" and accepted.
        if (!scanHandled && codePattern.matcher(shortCode).matches()) {
            // The flag is set before returning, so further reads that arrive while the activity
            // finishes are ignored.
            scanHandled = true
            (activity as? QrCodeActivity)?.returnResult(shortCode, scanMode)
        }
    }

    private fun deliverRawResult(code: String) {
        // Unlike the short-code path, any first read is accepted here, whatever its content.
        if (!scanHandled) {
            scanHandled = true
            val extractedCode = extractCode(code)
            // If no code can be extracted, the whole scanned text is returned unchanged.
            val resultCode = extractedCode ?: code
            (activity as? QrCodeActivity)?.returnResult(resultCode, scanMode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dagger.android.support.AndroidSupportInjection.inject(this)
        arguments?.apply {
            scanMode = getSerializable("KEY_SCAN_MODE") as ScanMode
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The generated dispatcher calls initScanner when the camera permission is available.
        QrCodePermissionsKt.initScannerWithPermissionCheck(this)
        // The mode buttons are hidden for RENT and in GM mode (whose scan may be to categorize), so
        // the mode can then only be changed by relaunching.
        val shouldDisplayActions: Boolean = scanMode != ScanMode.RENT && !FeatureFlags.isGmModeEnabled()
        binding.run {
            arrayOf(
                scooterModeActions,
                scooterModeIcon,
                batteryModeActions,
                batteryModeIcon
            ).forEach {
                it.visibility = (if (shouldDisplayActions) View.VISIBLE else View.GONE)
            }
        }
        updateToolbarColor()
        bindClickListeners()
        // Highlights the button of the launch mode; updateModeButtons also reassigns scanMode from
        // these flags.
        if (shouldDisplayActions) {
            val isScooterDeploy = scanMode == ScanMode.DEPLOY
            val isScooterPickUp = scanMode == ScanMode.PICK_UP
            val isBatteryLock = scanMode == ScanMode.BATTERY_LOCK
            val isBatteryUnlock = scanMode == ScanMode.BATTERY_UNLOCK
            updateModeButtons(isScooterDeploy, isScooterPickUp, isBatteryLock, isBatteryUnlock)
        }
    }

    private fun bindClickListeners() {
        binding.run {
            light.setOnDebouncedClickListener {
                toggleTorch()
            }
            enterCode.setOnDebouncedClickListener {
                openFragment(
                    EnterQrCodeFragment.newInstance(),
                    true, null, null
                )
            }
            scanQrEnableCamera.setOnDebouncedClickListener {
                // The flag makes onResume check the permission again after the user comes back
                // from settings, and start the scanner if it was granted.
                shouldStartCamera = true
                (activity as? BaseActivity)?.openAppSettingsDetails()
            }
            arrayOf(
                scooterDeploy,
                scooterPickUp,
                batteryLock,
                batteryUnlock
            ).forEach {
                it.setOnDebouncedClickListener { v -> onClick(v) }
            }
        }
    }

    private fun updateToolbarColor() {
        // RENT gets its own colour even though its mode buttons are hidden; any other mode falls
        // back to black.
        val modeColorRes = when (scanMode) {
            ScanMode.DEPLOY -> ColorRes.deployColor
            ScanMode.PICK_UP -> ColorRes.pickUpColor
            ScanMode.BATTERY_LOCK -> ColorRes.batteryLockColor
            ScanMode.BATTERY_UNLOCK -> ColorRes.batteryUnlockColor
            ScanMode.RENT -> ColorRes.rentColor
            else -> android.R.color.black
        }
        // Nothing happens when the fragment has no context or the layout has no toolbar.
        context?.apply {
            binding.root.findViewById<Toolbar>(IdRes.toolbar)?.setBackgroundColor(
                ContextCompat.getColor(this, modeColorRes)
            )
        }
    }

    private fun toggleTorch() {
        // torchOn is kept even without a reader view, so initScanner applies it when the camera is
        // created later.
        torchOn = !torchOn
        binding.light.setImageResource(
            when {
                torchOn -> PinResDrawable.keypadDrawable
                else -> PinResDrawable.backgroundPinDrawable
            }
        )
        qrCodeReaderView?.setTorchEnabled(torchOn)
    }

    /**
     * Each click passes a single flag and the others default to false. The chosen button and its
     * group icon get full alpha and all the rest 0.5. For batteryLock, batteryModeIcon and
     * batteryLock are 1, the other four are 0.5, and scanMode becomes BATTERY_LOCK.
     */
    private fun updateModeButtons(
        isScooterDeploy: Boolean = false,
        isScooterPickUp: Boolean = false,
        isBatteryLock: Boolean = false,
        isBatteryUnlock: Boolean = false
    ) {
        val isScooterMode = isScooterDeploy || isScooterPickUp
        val isBatteryMode = isBatteryLock || isBatteryUnlock
        binding.scooterModeIcon.alpha = if (isScooterMode) 1F else 0.5F
        binding.scooterDeploy.alpha = if (isScooterDeploy) 1F else 0.5F
        binding.scooterPickUp.alpha = if (isScooterPickUp) 1F else 0.5F
        binding.batteryModeIcon.alpha = if (isBatteryMode) 1F else 0.5F
        binding.batteryLock.alpha = if (isBatteryLock) 1F else 0.5F
        binding.batteryUnlock.alpha = if (isBatteryUnlock) 1F else 0.5F
        // The first true flag wins in the order deploy, pick up, lock, and anything else ends as
        // BATTERY_UNLOCK.
        scanMode = when {
            isScooterDeploy -> ScanMode.DEPLOY
            isScooterPickUp -> ScanMode.PICK_UP
            isBatteryLock -> ScanMode.BATTERY_LOCK
            else -> ScanMode.BATTERY_UNLOCK
        }
        updateToolbarColor()
        updateToolbarTitle()
    }

    private fun onClick(view: View?) {
        // Views with any other id leave the mode unchanged.
        when (view?.id) {
            IdRes.deploy -> updateModeButtons(isScooterDeploy = true)
            IdRes.pickUp -> updateModeButtons(isScooterPickUp = true)
            IdRes.batteryLock -> updateModeButtons(isBatteryLock = true)
            IdRes.batteryUnlock -> updateModeButtons(isBatteryUnlock = true)
        }
    }

    private fun showScanner(show: Boolean) {
        binding.run {
            scanQrScooterIcon.visibility = if (show) View.VISIBLE else View.GONE
            pictureBorder.visibility = if (show) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the torch button's layout space while it is hidden.
            light.visibility = if (show) View.VISIBLE else View.INVISIBLE
            scanQrCameraDeniedLayout.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    private fun extractCodeParam(url: String): String? {
        // Only path segments are searched, so a query parameter is not found. A path of
        // /x/appqrcode=ABCD1234 has the segments x and appqrcode=ABCD1234 and yields ABCD1234.
        return Uri.parse(url).pathSegments?.run {
            firstOrNull { it.contains("appqrcode=") }?.replace("appqrcode=", "")
        }
    }

    private fun extractLastSegment(url: String): String? {
        return Uri.parse(url).lastPathSegment
    }

    private fun extractCode(url: String): String? {
        // Any exception during parsing becomes null, so deliverRawResult falls back to the raw
        // text instead of crashing the read callback.
        return runCatching {
            extractCodeParam(url) ?: extractLastSegment(url)
        }.getOrNull()
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun initScanner() {
        showScanner(true)
        // The footer layout is attached to cameraContainer, and the reader view is then looked up
        // inside that container.
        layoutInflater.inflate(PinResLayout.pinFooterLayout, binding.cameraContainer, true).run {
            qrCodeReaderView = findViewById(IdRes.qrCodeReader)
            qrCodeReaderView?.setOnQRCodeReadListener(this@ScanQrCodeFragment)
            qrCodeReaderView?.setQRDecodingEnabled(true)
            // Autofocus runs every 2000 ms, and the torch follows the state chosen before the
            // camera existed.
            qrCodeReaderView?.setAutofocusInterval(2000L)
            qrCodeReaderView?.setTorchEnabled(torchOn)
            qrCodeReaderView?.setBackCamera()
            // Set before startCamera so that onPause and onResume know a camera exists to stop and
            // restart.
            cameraStarted = true
            qrCodeReaderView?.startCamera()
        }
    }

    override fun inflateBinding(view: View): FragmentScanQrCodeBinding {
        return FragmentScanQrCodeBinding.bind(view)
    }

    override fun getTitle(): String {
            return getString(
                when (scanMode) {
                    ScanMode.DEPLOY -> StringRes.deployTitle
                    ScanMode.PICK_UP -> StringRes.pickUpTitle
                    ScanMode.BATTERY_LOCK -> StringRes.batteryLockTitle
                    ScanMode.BATTERY_UNLOCK -> StringRes.batteryUnlockTitle
                    else -> StringRes.defaultTitle
                }
            )
        }

    override fun getIconRes(): Int = PinResDrawable.iconPinDrawable

    override fun onDestroyView() {
        // After the view is gone the reference is dropped, and the null-safe reader calls in
        // onPause, onResume and toggleTorch then do nothing.
        qrCodeReaderView = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the generated permission dispatcher
        QrCodePermissionsKt.handleCameraPermissionResult(this, requestCode, grantResults)
    }

    override fun onPause() {
        // Without a started camera there is nothing to stop, for example while permission is still
        // denied.
        if (cameraStarted) {
            qrCodeReaderView?.stopCamera()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The return from settings takes priority: the scanner is built only if permission is now
        // granted. Otherwise a camera that was already started is resumed.
        if (shouldStartCamera) {
            shouldStartCamera = false
            context?.run {
                if (cameraPermissionGranted) {
                    initScanner()
                }
            }
        } else if (cameraStarted) {
            qrCodeReaderView?.startCamera()
        }
    }

    override fun onQRCodeRead(qrUrl: String, points: Array<out PointF>?) {
        // The corner points are ignored; only the decoded text is used.
        if (isDelegateEnabled) {
            deliverShortCode(qrUrl)
        } else {
            deliverRawResult(qrUrl)
        }
    }

    /**
     * Swaps the camera views for the denied layout, whose button leads to app settings.
     */
    fun hideScanner() {
        showScanner(false)
    }
}
