/*
 * Shows a dialog about the slow-ride rule, worded around the slowRidesThreshold from
 * SlowRidesStats passed in through its arguments. newInstance puts the stats into the argument
 * bundle, onCreate reads them back, and onViewCreated fills two pluralized messages and wires the
 * OK button to dismiss. Touches outside do not close it, and the window background is transparent
 * so only the layout's own background shows.
 */
package com.fentetix.rental.presentation.unlock.slowride

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import analytics.AppScreen
import app.res.ids.R
import app.ui.binding6.DialogSlowRideBinding
import app.ui.dialog.BaseBindingDialogFragment
import app.ui.ext.setOnDebouncedClickListener
import com.fentetix.bolt.domain.model.rental.SlowRidesStats
class SlowRideDialog : BaseBindingDialogFragment<DialogSlowRideBinding>() {

    override fun getAnalyticsEvent(): AppScreen = AppScreen.SLOW_RIDE_DIALOG

    private lateinit var slowRides: SlowRidesStats

    override fun getLayoutRes(): Int = R.layout.dialog_slow_ride

    override fun createBinding(view: View): DialogSlowRideBinding = DialogSlowRideBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast requires the dialog to be built through newInstance, since a missing
        // argument makes it throw.
        slowRides = arguments?.getSerializable(KEY_SLOW_RIDES) as SlowRidesStats
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMessages()
        setupDismissButton()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupMessages() {
        // The threshold both selects the plural form and fills it, e.g. 3 picks the plural form
        // for three and inserts 3.
        val targetValue = slowRides.slowRidesThreshold
        binding.yourFirstRidesTv.text = getString(
            R.string.slow_ride_first_rides,
            resources.getQuantityString(R.plurals.first_rides_count, targetValue, targetValue),
        )
        binding.forYourSafetyTv.text = getString(
            R.string.slow_ride_for_your_safety,
            resources.getQuantityString(R.plurals.safety_rides_count, targetValue, targetValue),
        )
    }

    private fun setupDismissButton() {
        binding.okBtn.setOnDebouncedClickListener { dismiss() }
    }

    companion object Factory {

        /**
         * Tag used when showing the dialog, taken from the class's simple name.
         */
        private val TAG = SlowRideDialog::class.java.simpleName

        fun getTag(): String = TAG

        fun newInstance(slowRides: SlowRidesStats) = SlowRideDialog().apply {
            arguments = Bundle().also {
                it.putSerializable(KEY_SLOW_RIDES, slowRides)
            }
        }

        private const val KEY_SLOW_RIDES = "KEY_SLOW_RIDES"
    }
}
