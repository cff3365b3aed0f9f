/*
 * Hosts the scanning fragment in an activity that is launched for a result. start stores the scan
 * mode in the intent and starts the activity with request code 10100. onCreate reads the mode back
 * and opens ScanQrCodeFragment with it. returnResult plays a sound, sets an OK result that carries
 * the code and the mode, and then finishes.
 */
package com.fentetix.qrcode.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.model.RideAction as ScanMode
import app.pin.res.PinResLayout
import app.pin.res.PinResString
import app.audio.SoundPlayer

class QrCodeActivity : BaseActivity() {

    companion object {
        fun start(fragment: BaseFragment<*>, scanMode: ScanMode) {
            fragment.run {
                val intent = Intent(context, QrCodeActivity::class.java)
                intent.putExtra("KEY_SCAN_MODE", scanMode)
                startActivityForResult(intent, 10100)
            }
        }
    }

    private lateinit var scanMode: ScanMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PinResLayout.pinLayout)
        // The cast throws if the extra is missing, so the activity has to be launched with a mode
        // the way start does it.
        scanMode = intent.getSerializableExtra("KEY_SCAN_MODE") as ScanMode
        openFragment(ScanQrCodeFragment.newInstance(scanMode))
    }

    /**
     * The fragment passes its own scanMode, which its mode buttons may have changed since launch,
     * so the returned mode can differ from the one in the launch intent.
     */
    @JvmOverloads
    fun returnResult(qrCode: String, mode: ScanMode = scanMode) {
        SoundPlayer.instance.playSound(this@QrCodeActivity, PinResString.pinTitle)
        val returnIntent = Intent()
        returnIntent.putExtra("KEY_QR_CODE", qrCode)
        returnIntent.putExtra("KEY_SCAN_MODE", mode)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
