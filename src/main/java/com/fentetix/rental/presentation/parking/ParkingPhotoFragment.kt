/*
 * Captures a parking photo with the back camera, lets the user retake or accept it, then saves a
 * cropped, rotated JPEG and queues a network-bound upload keyed by the ride QR before finishing
 * the host activity with RESULT_OK. The Fotoapparat instance is built in onViewCreated, started
 * through a permission check in onStart, and stopped in onStop or once a shot is shown. The
 * captured BitmapPhoto is the shared state: showPhoto sets it, retake recycles and clears it,
 * finishWithPhoto reads it, and the delayed instructions setup only acts while it is still null.
 * Clicks on the controls arrive through the single onClick.
 */
package com.fentetix.rental.presentation.parking

import analytics.AppScreen
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.core.util.KronosTime
import app.res.ids.DrawableIds
import app.res.ids.LayoutIds
import app.res.ids.ViewIds
import app.ui.base.BaseFragment
import app.ui.databinding.FragmentParkingPhotoBinding
import app.ui.ext.cameraPermissionGranted
import app.ui.ext.subscribeObservableAsync
import com.fentetix.rental.work.UploadWorker
import io.fotoapparat.Fotoapparat
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.selector.standardRatio
import io.fotoapparat.selector.torch
import io.fotoapparat.selector.wideRatio
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.io.File
import java.util.concurrent.TimeUnit

class ParkingPhotoFragment : BaseFragment<FragmentParkingPhotoBinding>(LayoutIds.parkingPhoto), View.OnClickListener {

    private var camera: Fotoapparat? = null

    /**
     * Supplies the lens and configuration read by setupCamera; BackCameraSettings is the only
     * subtype declared here.
     */
    private var cameraSettings: CameraSettings = BackCameraSettings

    /**
     * Null while in capture mode; its bitmap is recycled in retake and onDestroy, so the reference
     * must be dropped or replaced after recycling.
     */
    private var photo: BitmapPhoto? = null

    /**
     * Starts false to agree with flashMode = off() in BackCameraSettings; toggleFlash flips it and
     * the camera together.
     */
    private var flashOn: Boolean = false

    /**
     * Empty string when the argument is absent; sent to the upload worker as KEY_QR_CODE.
     */
    private lateinit var rideQr: String

    /**
     * Null until the two-second timer fires, and updateInstructions ignores taps while it is null.
     * After each call it holds the opposite of what is shown: false while the collapsed view is
     * visible, true while the expanded one is.
     */
    private var instructionsExpanded: Boolean? = null

    private val screenType = AppScreen.PARKING_PHOTO

    override fun getPendingMessage() = screenType

    override fun inflateBinding(view: View) = FragmentParkingPhotoBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rideQr = arguments?.getString("KEY_RIDE_QR").orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCamera()
        scheduleInstructionsHide()
    }

    override fun onStart() {
        super.onStart()
        // Starting goes through the permission helper, whose result is fed back from
        // onRequestPermissionsResult.
        CameraPermissionKt.startCameraWithPermissionCheck(this)
    }

    override fun onStop() {
        super.onStop()
        // Stopping is skipped without camera permission, matching onStart where starting is gated
        // by the permission check.
        if (context?.cameraPermissionGranted == true) camera?.stop()
    }

    override fun onDestroy() {
        photo?.bitmap?.recycle()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so the permission helper can act on a grant or denial.
        CameraPermissionKt.onCameraPermissionResult(this, requestCode, grantResults)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.takePicture -> takePicture()
            ViewIds.flash -> toggleFlash()
            ViewIds.retake -> retake()
            ViewIds.continueBtn -> finishWithPhoto()
            ViewIds.collapsedParkingInstructions, ViewIds.expandedParkingInstructions -> {
                updateInstructions()
            }
        }
    }

    /**
     * Does nothing if setupCamera has not yet created the camera.
     */
    fun resumeCamera() {
        camera?.start()
    }

    private fun setupCamera() {
        // Needs the binding views, so it runs from onViewCreated; camera errors are only logged.
        camera = Fotoapparat(
            context = requireContext(),
            view = binding.cameraView,
            focusView = binding.focusView,
            logger = logcat(),
            lensPosition = cameraSettings.lensSelector,
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = cameraSettings.configuration,
            cameraErrorCallback = { Timber.e(it, "Camera error: ") }
        )
    }

    private fun scheduleInstructionsHide() {
        arrayOf(
            binding.info,
            binding.takePicture,
            binding.flash,
            binding.retake,
            binding.continueBtn,
            binding.collapsedParkingInstructions,
            binding.expandedParkingInstructions
        ).forEach { it.setOnClickListener(this) }

        // Two seconds after the view is created, if no photo exists yet, instructionsExpanded
        // becomes true and updateInstructions shows the collapsed view and hides the expanded one.
        // doAfterTerminate runs on completion and error alike; the disposable is kept in
        // disposables.
        val disposable = Observable.just(true)
            .delay(2, TimeUnit.SECONDS)
            .subscribeObservableAsync()
            .doAfterTerminate {
                // if we did't take picture yet
                if (photo == null) {
                    instructionsExpanded = true
                    updateInstructions()
                }
            }
            .subscribe(Consumer {}, Consumer { it.printStackTrace() })
        disposables.add(disposable)
    }

    private fun retake() {
        // Restarts the preview that showPhoto stopped, then frees the old bitmap before dropping
        // the reference.
        camera?.start()
        photo?.bitmap?.recycle()
        photo = null
        setCaptureMode(true)
    }

    /**
     * Crops a centred square whose side is half the longer edge, then rotates it. For 4000x3000:
     * size 2000, offsets (1000, 500), giving the middle 2000x2000 region. The file goes to the
     * app-private imageDir; a write failure is only printed and the path is still returned.
     */
    private fun saveImage(bitmap: Bitmap, degreesRotated: Float): File {
        val matrix = Matrix()
        matrix.postRotate(degreesRotated)

        //Create a new Bitmap rotate according to the camera
        val size = (if (bitmap.width > bitmap.height) bitmap.width else bitmap.height) / 2
        val newBitmap = Bitmap.createBitmap(
            bitmap,
            (bitmap.width - size) / 2,
            (bitmap.height - size) / 2,
            size, size, matrix, true
        )

        val wrapper = ContextWrapper(requireContext().applicationContext)
        val directory = wrapper.getDir("imageDir", Context.MODE_PRIVATE)
        // The name differs per timestamp from KronosTime.now().
        val file = File(directory, "parkingPhoto-${KronosTime.instance.now()}.png")
        try {
            file.outputStream()
                .use {
                    newBitmap
                        .compress(
                            Bitmap.CompressFormat.JPEG, //Compression format
                            75,                                 //Quality percentage
                            it
                        )                   //Output stream
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    private fun enqueueUpload(imagePath: String) {
        // The upload waits until a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val data = Data.Builder()
            .putString("KEY_QR_CODE", rideQr)
            .putString("KEY_IMAGE_PATH", imagePath)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .addTag("UploadWorker")
            .build()
        // Unique name with REPLACE: enqueueing again cancels any unfinished work named UploadWork
        // and runs this request instead. Without a context nothing is queued.
        context?.let {
            WorkManager.getInstance(it)
                .enqueueUniqueWork("UploadWork", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    private fun takePicture() {
        // Disabled until the bitmap arrives so a second tap cannot start an overlapping capture.
        binding.takePicture.isEnabled = false
        camera?.autoFocus()
            ?.takePicture()
            ?.toBitmap()
            ?.whenAvailable { photo -> // `whenAvailable` can pass null
                showPhoto(photo)
                binding.takePicture.isEnabled = true
            }
    }

    private fun toggleFlash() {
        flashOn = !flashOn
        binding.flash.setImageResource(if (flashOn) DrawableIds.flashOn else DrawableIds.flashOff)
        // The torch selector keeps the light on continuously while flashOn is true.
        camera?.updateConfiguration(UpdateConfiguration(flashMode = if (flashOn) torch() else off()))
    }

    /**
     * true shows the live preview, shutter, border and collapsed instructions; false shows the
     * taken picture and the retake/continue layout. The expanded instructions are hidden in both
     * modes, and the shutter uses invisible so it keeps its space.
     */
    private fun setCaptureMode(capture: Boolean) {
        binding.cameraView.isVisible = capture
        binding.takenPicture.isVisible = !capture
        binding.shutterLayout.isInvisible = !capture
        binding.processPictureLayout.isVisible = !capture
        binding.pictureBorder.isVisible = capture
        binding.collapsedParkingInstructions.isVisible = capture;
        binding.expandedParkingInstructions.isVisible = false
    }

    private fun updateInstructions() {
        val state = instructionsExpanded ?: return

        binding.collapsedParkingInstructions.isVisible = state;
        binding.expandedParkingInstructions.isVisible = !state;
        instructionsExpanded = !state

    }

    /**
     * Negating rotationDegrees matches the preview rotation in showPhoto, so the saved image is
     * oriented as the user saw it. Does nothing when no photo has been taken.
     */
    private fun finishWithPhoto() {
        photo?.let {
            val file = saveImage(it.bitmap, -it.rotationDegrees.toFloat())
            enqueueUpload(file.path)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun showPhoto(p: BitmapPhoto?) {
        try {
            // The result arrives asynchronously, so a detached fragment must not touch its views.
            if (isDetached) {
                return
            }
            photo = p
            p?.let {
                val preview = binding.takenPicture
                it.run {
                    preview.setImageBitmap(bitmap)
                    preview.rotation = -rotationDegrees.toFloat()
                }
            }
            // Stopping the preview freezes the review state; retake starts it again.
            camera?.stop()
            setCaptureMode(false)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Focus prefers continuous picture mode and falls back to auto. The picture uses the highest
     * resolution in a wide ratio, else in a standard ratio. The preview selector returns null when
     * no resolution fits within 4096.
     */
    private object BackCameraSettings : CameraSettings(
        lensSelector = back(),
        configuration = CameraConfiguration(
            flashMode = off(),
            focusMode = firstAvailable(
                continuousFocusPicture(),
                autoFocus()
            ),
            previewFpsRange = highestFps(),
            // largest preview resolution that is at most 4096 on each side
            previewResolution = { availableResolutions ->
                availableResolutions
                    .filter { it.width <= 4096 && it.height <= 4096 }
                    .maxByOrNull { it.area }
            },
            pictureResolution = firstAvailable(
                wideRatio(highestResolution()),
                standardRatio(highestResolution())
            )
        )
    )

    /**
     * Pairs the lens selector and the camera configuration that setupCamera passes to Fotoapparat.
     */
    private sealed class CameraSettings(
        val lensSelector: (Iterable<LensPosition>) -> LensPosition?,
        val configuration: CameraConfiguration
    )

    companion object Factory {
        // Returns a fragment with no arguments, so rideQr reads as empty unless arguments are set
        // before onCreate.
        fun create() = ParkingPhotoFragment()
    }
}
