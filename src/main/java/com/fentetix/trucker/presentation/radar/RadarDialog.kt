/*
 * Shows radar statistics for the active geofence in a dialog placed near the top of the screen.
 * When its view is created it checks the view model's geofence id and radar code, and if either
 * does not fit it opens the geofence single-choice dialog and dismisses itself; otherwise it
 * starts the radar and wires the buttons. The view model publishes loading state and radar
 * results, and each result is stored in radarData and rendered. selectedMode picks between city
 * group stats and per-geofence device stats, which feed both the total and a list whose rows
 * alternate colours.
 */
package com.fentetix.trucker.presentation.radar

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentetix.bolt.domain.exceptions.LoadRadarException
import com.fentetix.bolt.domain.exceptions.ResponseException
import com.fentetix.bolt.domain.model.geofence.Radar
import analytics.AppScreen
import app.ui.base.BindingViewHolder
import app.ui.dialog.BaseViewModelDialogFragment
import app.ui.ext.dpToPx
import androidx.core.content.ContextCompat.getColor
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setOnDebouncedClickListener
import com.fentetix.feature.R
import com.fentetix.feature.databinding.DialogRadarBinding
import com.fentetix.feature.databinding.ItemRadarStatsBinding
import app.core.util.KronosTime
import org.joda.time.DateTimeZone
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

class RadarDialog : BaseViewModelDialogFragment<RadarViewModel, DialogRadarBinding>() {
    /**
     * Loaded on first use, which is the first time loading starts; it needs the fragment to be
     * attached to an activity.
     */
    private val animation by lazy { AnimationUtils.loadAnimation(activity, R.anim.shape) }
    /**
     * Latest value from radarResult. While it is null, renderRadar still shows the labels and
     * toggles but leaves the title, total and list untouched.
     */
    private var radarData: Radar? = null
    /**
     * Kept across refreshes, because the result observer re-renders with whatever mode is
     * currently selected.
     */
    private var selectedMode: RadarMode = RadarMode.SCOOTER_STATE

    enum class RadarMode(val labelRes: Int) {
        SCOOTER_STATE(R.string.radar_mode_scooter_state),
        GEOFENCE(R.string.radar_mode_geofence)
    }

    /**
     * Both stats sources are mapped into this one shape, so a single adapter can display either
     * mode.
     */
    data class StatsItem(val name: String, val count: Int)

    companion object {
        fun newInstance() = RadarDialog()
        val tag: String = RadarDialog::class.java.simpleName
    }

    override fun getLayoutRes(): Int = R.layout.dialog_radar

    override fun getAnalyticsEvent(): AppScreen = AppScreen.TRUCK_RADAR

    override fun createBinding(view: View) = DialogRadarBinding.bind(view)

    /**
     * A LoadRadarException replaces the stats area with an error message. The next renderRadar
     * undoes this, because it hides the error and shows the layouts again.
     */
    override fun showError(e: ResponseException) {
        if (e is LoadRadarException) {
            binding.radarTotalLabel.makeGone()
            binding.radarScooterStateLayout.makeGone()
            binding.radarError.setText(R.string.radar_load_error)
            binding.radarError.makeVisible()
        } else {
            super.showError(e)
        }
    }

    override fun observeErrors() = with(binding) {
        super.observeErrors()
        // The refresh button is disabled and animated while loading, which blocks repeated refresh
        // taps until the load finishes.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                btnProgress.isEnabled = false
                btnProgress.startAnimation(animation)
            } else {
                btnProgress.isEnabled = true
                btnProgress.clearAnimation()
            }
        }
        viewModel.radarResult.observe(viewLifecycleOwner) { newRadar ->
            radarData = newRadar
            renderRadar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so its state outlives this dialog and is
        // shared with any fragment of that activity that requests it.
        viewModel = ViewModelProvider(requireActivity()).get(RadarViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Pin the dialog to the top of the screen, 80dp down
        dialog?.window?.let { window ->
            val lp = window.attributes.apply {
                gravity = Gravity.TOP
                // With TOP gravity, y is an offset from the top edge in pixels, so 80dp is
                // converted for the screen density first.
                y = requireContext().dpToPx(80f)
            }
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Radar data belongs to another geofence: reload and let the user pick again
        if (viewModel.geofenceId.value != analytics.activeGeofence?.id) {
            viewModel.reloadGeofenceId()
            showRadarSheet()
            dismiss()
            return
        }
        // No radar code has been chosen yet. The early returns keep startRadar and bindClicks from
        // running on a dialog that is being dismissed.
        if (viewModel.radarGeofenceCode.value == null) {
            showRadarSheet()
            dismiss()
            return
        }
        viewModel.startRadar()
        bindClicks()
    }

    /**
     * Falls back to 0 when there is no result yet or when the selected stats block is null.
     */
    private fun getRadarTotal(): Int {
        return if (selectedMode == RadarMode.SCOOTER_STATE) {
            radarData?.cityStats?.totalDeployed ?: 0
        } else {
            radarData?.geofenceDevicesStats?.total ?: 0
        }
    }

    /**
     * For example, SCOOTER_STATE with groups [("a", 3)] gives [StatsItem("a", 3)]. Missing data
     * gives an empty list, which renderRadar reports as empty.
     */
    private fun buildStatsItems(): List<StatsItem> {
        return when (selectedMode) {
            RadarMode.SCOOTER_STATE -> {
                radarData?.cityStats?.groups?.map { StatsItem(it.name, it.count) } ?: emptyList()
            }
            RadarMode.GEOFENCE -> {
                radarData?.geofenceDevicesStats?.items?.map { StatsItem(it.geofenceName, it.count) } ?: emptyList()
            }
        }
    }

    /**
     * Called with radarData itself, so the timestamp and its timezone id come from the same
     * result. A null parse, or an exception that gets logged, leaves the previous text in place.
     */
    private fun displayLastUpdated(radar: Radar) {
        try {
            val kDate = KronosTime.instance
                .parseDateTime(
                    radar.lastUpdatedDateTime,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    DateTimeZone.forID(radarData?.lastUpdatedTimezone)
                )?.toDate()

            // Formats the time using the device's locale and its default time zone.
            val sdf = SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a", Locale.getDefault())
            kDate?.let { binding.radarLastUpdated.text = sdf.format(kDate) }
        } catch (e: Exception) {
            Timber.e(e, "rd.lastUpdatedDateTime = ${radar.lastUpdatedDateTime}")
        }
    }

    private fun renderRadar() = with(binding) {
        // Re-syncs the toggles' selected state with selectedMode before anything else is drawn.
        updateModeSelection(selectedMode)
        // Clears any error shown earlier by showError.
        radarError.makeGone()
        radarTotalLabel.makeVisible()
        radarScooterStateLayout.makeVisible()
        radarCategory.setText(selectedMode.labelRes)
        radarData?.run {
            radarTitle.text = getString(R.string.radar_tmpl, radarData?.city).toUpperCase(Locale.getDefault())
            radarTotal.text = getRadarTotal().toString()
            displayLastUpdated(this)
            val items = buildStatsItems()
            // A fresh layout manager and adapter are set on every render, so switching modes
            // rebuilds the whole list.
            groups.layoutManager = LinearLayoutManager(context)
            groups.adapter = StatsAdapter(context, items)
            // The same view that shows load errors also shows the empty message.
            if (items.isEmpty()) {
                radarError.setText(R.string.radar_empty)
                radarError.makeVisible()
            } else {
                radarError.makeGone()
            }
        }
    }

    private fun showRadarSheet() {
        // The dialog is added through the activity's fragment manager, so it survives this
        // dialog's dismissal. If the activity is null, nothing is shown.
        activity?.supportFragmentManager?.beginTransaction()?.also { transaction ->
            transaction.add(
                RadarGeofenceSingleChoiceDialog.newInstance(),
                RadarGeofenceSingleChoiceDialog.TAG
            )
        }?.commit()
    }

    private fun updateModeSelection(mode: RadarMode) {
        selectedMode = mode
        binding.byScooterState.isSelected = selectedMode == RadarMode.SCOOTER_STATE
        binding.byGeofence.isSelected = selectedMode == RadarMode.GEOFENCE
    }

    fun bindClicks() = with(binding) {
        byScooterState.setOnDebouncedClickListener {
            // Tapping the mode that is already selected does not trigger a re-render.
            if (selectedMode != RadarMode.SCOOTER_STATE) {
                selectedMode = RadarMode.SCOOTER_STATE
                renderRadar()
            }
        }
        byGeofence.setOnDebouncedClickListener {
            if (selectedMode != RadarMode.GEOFENCE) {
                selectedMode = RadarMode.GEOFENCE
                renderRadar()
            }
        }
        // The button's enabled state comes from progressLiveData, which is observed in
        // observeErrors.
        btnProgress.setOnDebouncedClickListener {
            viewModel.refreshRadarData()
        }
        ok.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        // The chooser is opened before this dialog closes, so the user can pick a different
        // geofence.
        edit.setOnDebouncedClickListener {
            showRadarSheet()
            dialog?.dismiss()
        }
    }

    /**
     * Holds a fixed list; a new adapter is created whenever the items change.
     */
    class StatsAdapter(
        context: Context?,
        private val items: List<StatsItem>
    ) : RecyclerView.Adapter<StatsAdapter.StatsViewHolder>() {
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): StatsViewHolder {
            val binding = ItemRadarStatsBinding.inflate(layoutInflater, parent, false)
            return StatsViewHolder(binding)
        }

        inner class StatsViewHolder(
            private val b: ItemRadarStatsBinding
        ) : BindingViewHolder<Int>(b) {

            /**
             * The background is set on every bind because view holders are recycled. Even rows get
             * checkColor and odd rows get white, so rows 0 and 2 are tinted while row 1 is white.
             */
            override fun bind(position: Int) {
                val item = items[position]
                with(b) {
                    scooterState.text = item.name.toUpperCase(Locale.getDefault())
                    count.text = item.count.toString()
                }
                // Alternate row backgrounds
                val bg =
                    if (position % 2 == 0) R.color.checkColor else android.R.color.white
                itemView.setBackgroundColor(getColor(context, bg))
            }
        }
    }
}
