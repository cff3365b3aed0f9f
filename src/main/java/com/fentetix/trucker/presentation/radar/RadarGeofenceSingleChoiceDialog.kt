/*
 * Presents a single-choice list of city geofences, stores the tapped city's code in RadarViewModel
 * and then opens RadarDialog. The fragment supplies no view of its own; its whole UI is the
 * AlertDialog built from the geofence list when the dialog is created.
 */
package com.fentetix.trucker.presentation.radar

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.util.GeofenceUtils
import app.domain.extensions.getCode
import app.domain.extensions.getType
import app.core.trucker.R
import com.fentetix.feature.databinding.DialogRadarBinding
import app.ui.dialog.BaseViewModelDialogFragment

class RadarGeofenceSingleChoiceDialog : BaseViewModelDialogFragment<RadarViewModel, DialogRadarBinding>() {
    override fun getLayoutRes() = R.layout.dialog_radar

    override fun createBinding(view: View): DialogRadarBinding {
        return DialogRadarBinding.bind(view)
    }

    companion object {
        val TAG: String = RadarGeofenceSingleChoiceDialog::class.java.simpleName

        fun newInstance(): RadarGeofenceSingleChoiceDialog {
            return RadarGeofenceSingleChoiceDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity gives every fragment of that activity that asks the same way one
        // shared RadarViewModel, so the selection outlives this dialog.
        viewModel = ViewModelProvider(requireActivity()).get(RadarViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog is discarded; the AlertDialog below replaces it.
        super.onCreateDialog(savedInstanceState)

        // Keeps city geofences with a non-blank code and display name; a null geofence list gives
        // an empty choice list.
        val cities = analytics.geofences?.filter {
            it.getType() == "city" && !it.getCode().isNullOrBlank() && GeofenceUtils.getDisplayName(it).isNotBlank()
        } ?: emptyList()

        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.radar_choose_city))
            .setSingleChoiceItems(cities.map { GeofenceUtils.getDisplayName(it) }.toTypedArray(), -1) { dialog, which ->
                viewModel.selectGeofence(cities[which].getCode())
                navigateForward()
                dialog.dismiss()
            }.create()
    }

    // The content comes entirely from the AlertDialog built in onCreateDialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    private fun navigateForward() {
        // With no attached activity nothing is added; otherwise RadarDialog is added under its tag
        // after the selection is stored.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(RadarDialog.newInstance(), RadarDialog.tag)
        }?.commit()
    }
}
