/*
 * Lets the user view and edit their leaderboard profile (avatar, name, hidden state) and shows the
 * rank and points that MyLeaderBoardProfileViewModel publishes. Each edit is sent to that view
 * model and followed by a refresh request on the activity-scoped shared view model. The avatar
 * flow starts in a source-picker dialog and goes through PicturePermissions to openCamera or
 * openGallery. onActivityResult then routes the result by request code: camera shots are
 * reoriented and cropped, gallery picks are saved to the media store and cropped, and the crop
 * result is copied to tempFile and uploaded. tempFile carries the picture between these steps.
 */
package com.fentetix.leaderboard.presentation.profile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.extensions.LiveDataExtensionsKt.safeObserve
import app.mapsupport.PhotoFileHelper.INSTANCE as PhotoFileHelper
import app.mobility.leaderboard.R
import app.ui.binding3.SettingsToggleBinding as FragmentLeaderBoardSettingsBinding
import leaderboard.api.Titled
import app.image.ImageUtils.INSTANCE as ImageUtils
import analytics.AppScreen
import app.ui.base.ViewModelFragment
import app.ui.dialog.EnterValueDialog
import app.ui.ext.setOnDebouncedClickListener
import app.ui.ext.NavigationKt.toastResource
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto
import com.fentetix.core.presentation.utils.ImageLoader.INSTANCE as ImageLoader
import com.fentetix.leaderboard.presentation.LeaderBoardSharedViewModel
import com.fentetix.leaderboard.presentation.picker.PictureSourceDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber
import java.io.File

class LeaderBoardSettingsFragment : ViewModelFragment<MyLeaderBoardProfileViewModel, FragmentLeaderBoardSettingsBinding>(
    R.layout.fragment_leader_board_settings
) {

    companion object {
        /**
         * onActivityResult tells the three flows apart by these codes, so they must stay distinct.
         */
        private const val REQUEST_CODE_IMPORT_GALLERY = 12101
        private const val REQUEST_CODE_CAPTURE_PICTURE = 12102
        private const val REQUEST_CODE_CAPTURE_PICTURE_AND_CROP = 12103

        fun newInstance() = LeaderBoardSettingsFragment()
    }

    @Inject
    lateinit var leaderBoardDelegate: Titled

    private var sharedViewModel: LeaderBoardSharedViewModel? = null
    /**
     * Holds the camera output from openCamera until the capture result arrives, then the copy that
     * submitPicture uploads; while it is null, submitPicture does nothing.
     */
    private var tempFile: File? = null
    private val screen = AppScreen.LEADER_BOARD_SETTINGS
    /**
     * This uses requireActivity, so every picture step throws if the fragment is detached.
     */
    private val resolver: ContentResolver get() = requireActivity().contentResolver

    private fun importGalleryPicture(uri: Uri) {
        // The picked image is decoded and saved again under a new file name, and the crop intent
        // receives the uri of that saved copy rather than the picked uri.
        val bitmap = PhotoFileHelper.loadBitmap(resolver, uri)
        val fileName = PhotoFileHelper.buildFileName(requireContext(), true)
        val targetUri = ImageUtils.saveBitmapToMediaStore(resolver, bitmap, fileName)
        startCropPicture(targetUri)
    }

    private fun startCropPicture(intent: Uri) {
        try {
            // A successful crop returns with REQUEST_CODE_CAPTURE_PICTURE_AND_CROP, and its data
            // uri goes to copyPictureToTempFile.
            startActivityForResult(ImageUtils.buildCropIntent(intent), REQUEST_CODE_CAPTURE_PICTURE_AND_CROP)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "cropPicture")
            // Without a crop activity the picture is used uncropped
            tempFile = PhotoFileHelper.createTempFile(requireContext())
            // This replaces any earlier tempFile with a fresh file holding the uncropped picture.
            PhotoFileHelper.copyUriToFile(resolver, intent, requireNotNull(tempFile))
            submitPicture()
        }
    }

    private fun showPictureSourcePicker() {
        PictureSourceDialog.Companion.newInstance().apply {
            // Both choices hand this fragment to PicturePermissions, and the permission outcome
            // comes back through onRequestPermissionsResult.
            setSourceListener { source ->
                if (source == PictureSourceDialog.PictureSource.CAMERA) {
                    PicturePermissions.takePictureWithPermission(this@LeaderBoardSettingsFragment)
                } else {
                    PicturePermissions.pickFromGalleryWithPermission(this@LeaderBoardSettingsFragment)
                }
            }
            showDialogFragment(this, PictureSourceDialog.Companion.tag)
        }
    }

    private fun setupListeners() {
        binding.avatar.setOnDebouncedClickListener { showPictureSourcePicker() }
        binding.avatarEdit.setOnDebouncedClickListener { showPictureSourcePicker() }
        binding.nameValue.setOnDebouncedClickListener { showNameEditDialog() }
        binding.hideProfile.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                viewModel.toggleOptedIn(isChecked)
                sharedViewModel?.requestRefresh()
            }
        }
    }


    private fun cropTempPicture() {
        tempFile?.let { file ->
            ImageUtils.fixImageOrientation(file)
            val intent = ImageUtils.importFileToMediaStore(resolver, file)
            startCropPicture(intent)
        }
    }

    private fun bindProfile(profile: LeaderBoardProfileDto) {
        ImageLoader.loadWithPlaceholder(profile.avatarUrl, binding.avatar, R.drawable.avatar_placeholder)
        // A blank avatar URL shows the add-photo icon, and any other URL shows the edit icon.
        val drawable = if (profile.avatarUrl.isBlank()) {
            R.drawable.ic_add_photo
        } else {
            R.drawable.ic_edit_photo
        }
        binding.avatarEdit.setImageResource(drawable)
        binding.nameValue.text = profile.name
        // A rank of 0 is shown as "-"; for example 0 gives "-" and 7 gives "7".
        binding.rankValue.text = if (profile.rank == 0) "-" else profile.rank.toString()
        binding.pointsValue.text = "${profile.amount}"
    }

    private fun copyPictureToTempFile(uri: Uri) {
        // Each crop result gets a new temp file, so the upload never reads the camera's capture
        // file.
        tempFile = PhotoFileHelper.createTempFile(requireContext())
        PhotoFileHelper.copyUriToFile(resolver, uri, requireNotNull(tempFile))
        submitPicture()
    }

    private fun submitPicture() {
        // With no temp file, nothing is uploaded and no refresh is requested.
        tempFile?.let { file ->
            viewModel.updateAvatar(file)
            sharedViewModel?.requestRefresh()
        }
    }

    private fun showNameEditDialog() {
        val dialog =  EnterValueDialog.companion.newInstance(
            getString(R.string.username),
            getString(R.string.username_hint),
            getString(R.string.username),
            binding.nameValue.text.toString(),
        )
            // The entered value is sent to the view model, a refresh is requested, and then the
            // dialog closes itself.
            dialog.setOnValueEntered { dia,value ->
                viewModel.updateName(value)
                sharedViewModel?.requestRefresh()
                dia.dismiss()
            }
        showDialogFragment(dialog, EnterValueDialog.companion.dialogTag)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        safeObserve(viewModel.profileLiveData, this) { bindProfile(it) }
        // The switch is shown checked whenever optedInLiveData emits false.
        safeObserve(viewModel.optedInLiveData, this) { binding.hideProfile.isChecked = !it }
    }

    fun openGallery() {
        startActivityForResult(ImageUtils.buildPickImageIntent(), REQUEST_CODE_IMPORT_GALLERY)
    }

    override fun inflateBinding(view: View): FragmentLeaderBoardSettingsBinding = FragmentLeaderBoardSettingsBinding.bind(view)

    fun requestStoragePermission() {
        // This only shows the permission-denied toast and requests nothing.
        toastResource(this, R.string.permissions_denied)
    }

    fun openCamera() {
        // The file must exist before the capture intent is built, because the camera writes into
        // it and cropTempPicture reads it when the result arrives.
        tempFile = PhotoFileHelper.createTempFile(requireContext())
        tempFile?.let {
            val title = leaderBoardDelegate.getTitle()
            val intent = ImageUtils.buildCaptureIntent(requireContext(), title, it)
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_PICTURE)
        }
    }

    override fun getIconRes(): Int = R.drawable.ic_leader_board_settings

    override fun getTitle(): String = getString(R.string.leader_board_settings_title)

    override fun getPendingMessage() = screen

    /**
     * Results other than RESULT_OK are ignored and tempFile is left as it was. A gallery or crop
     * result without a data uri is also dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAPTURE_PICTURE_AND_CROP -> data?.data?.let { copyPictureToTempFile(it) }
                REQUEST_CODE_CAPTURE_PICTURE -> cropTempPicture()
                REQUEST_CODE_IMPORT_GALLERY -> data?.data?.let { importGalleryPicture(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything can call openCamera, which needs leaderBoardDelegate.
        AndroidSupportInjection.inject(this)
        // The shared view model is scoped to the activity, so its refresh requests reach other
        // holders in the same activity, while the profile view model belongs to this fragment
        // alone.
        sharedViewModel = ViewModelProvider(requireActivity()).get(LeaderBoardSharedViewModel::class.java)
        setViewModel(ViewModelProvider(this).get(MyLeaderBoardProfileViewModel::class.java))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PicturePermissions.onPermissionResult(this, requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because they need the binding of the created view.
        setupListeners()
    }
}
