/*
 * Shows the age verification screen and drives one ID scan. Until an age of at least 18 is
 * accepted, the button opens the recognizer screen; after that, it closes the host activity with
 * RESULT_OK. A scan result arrives in onActivityResult, and checkAge compares the age to 18. With
 * the DEFAULT verificationType, checkAge asks the view model to verify the age, and
 * ageVerifiedEvent then triggers finishWithSuccess; with any other type, it calls
 * finishWithSuccess at once. Ages under 18 open an information dialog instead.
 */
package com.fentetix.idverification.presentation.verifyid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvent2
import analytics.AppScreen
import app.extensions.IntentExtensionsKt.getSerializableExtra
import app.extensions.showDialog
import app.ui.base.ViewModelFragment
import app.ui.dialog.InfoDialog
import app.ui.ext.ViewKt.makeVisible
import app.ui.ext.setOnDebouncedClickListener
import app.verification.model.IdData
import com.fentetix.idverification.R
import com.fentetix.idverification.databinding.FragmentVerifyIdBinding
import com.fentetix.idverification.presentation.recognizer.IdRecognizerActivity
import java.util.Locale

class VerifyIdFragment : ViewModelFragment<VerifyIdViewModel, FragmentVerifyIdBinding>(R.layout.fragment_verify_id) {

    companion object {
        fun newInstance(): VerifyIdFragment {
            return VerifyIdFragment()
        }
    }

    val containerId = R.id.container

    override fun getPendingMessage() = AppScreen.VERIFY_ID
    /**
     * Becomes true in checkAge once a scanned age is at least 18 and is never reset; it switches
     * the button from launching the scanner to closing the activity.
     */
    private var ageVerified = false
    /**
     * Assigned in onCreate, so it is set before any scan result reaches checkAge.
     */
    private lateinit var verificationType: VerifyIdActivity.VerificationType

    override fun inflateBinding(view: View) = FragmentVerifyIdBinding.bind(view)

    override fun getTitle() = getString(R.string.age_verification)


    override fun observeViewModel() {
        super.observeViewModel()

        // Each event completes the DEFAULT flow that checkAge started through viewModel.verifyAge.
        viewModel.ageVerifiedEvent.observe(this, Observer {
            finishWithSuccess()
        })
    }

    private fun showVerifiedState() = with(binding) {
        description.text = getString(R.string.age_successfully_verified).toUpperCase(Locale.getDefault())
        with(verifyIdButton) {
            text = getString(R.string.verify_id_button)
        }
        // The verified icon is shown only while the title view is visible.
        if (title.isVisible) {
            makeVisible(iconVerified)
        }
    }

    private fun finishWithSuccess() {
        showVerifiedState()
        // The result is set but the activity stays open; the button closes it, since ageVerified
        // is already true.
        activity?.setResult(Activity.RESULT_OK)
    }
    private fun showAgeDialog() {
        childFragmentManager.showDialog(InfoDialog.newInstance(
                getString(R.string.age_verification),
                getString(R.string.must_be_18_years_to_use_service)), InfoDialog.dialogTag)
    }

    private fun checkAge(age: Int) {
        if (age >= 18) {
            // Set before verifyAge is called, so in the DEFAULT flow the button already closes
            // with RESULT_OK before ageVerifiedEvent fires.
            ageVerified = true

            if (verificationType == VerifyIdActivity.VerificationType.DEFAULT) {
                viewModel.verifyAge()
            }
            else {
                finishWithSuccess()
            }
        }
        else {
            showAgeDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.verifyIdButton.setOnDebouncedClickListener {
            when {
                ageVerified -> {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                else -> {
                    trackUiEvent(AnalyticsEvent2.ID_SCANNER_OPENED, null)
                    IdRecognizerActivity.Companion.start(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments, or a value that is not a VerificationType, fall back to DEFAULT.
        verificationType = arguments?.getSerializable(
            "EXTRA_VERIFICATION_TYPE"
        ) as? VerifyIdActivity.VerificationType
            ?: VerifyIdActivity.VerificationType.DEFAULT
        viewModel = ViewModelProvider(this)[VerifyIdViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only this request code is handled; any other result does nothing beyond the super
            // call.
            12501 -> {
                trackUiEvent(AnalyticsEvent2.ID_SCANNER_CLOSED, null)
                // A cancelled scan, or a result without an intent, only logs the close event.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing or null ID extra counts as age 0, so it ends in the age dialog
                    // rather than success.
                    val verificationResult = getSerializableExtra(data, "KEY_ID_DATA") as IdData?
                    checkAge(verificationResult?.age ?: 0)
                }
            }
        }
    }
}
