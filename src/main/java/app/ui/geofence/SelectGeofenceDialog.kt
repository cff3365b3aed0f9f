package app.ui.geofence

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AppScreen
import app.databinding.ListBinding as DialogSelectGeofenceBinding
import app.resources2.LayoutIds2
import app.resources2.StringRes
import app.ui.dialog.BaseDialogFragment
import com.fentetix.bolt.domain.model.GeofenceDto
import com.fentetix.core.presentation.utils.RecyclerViewClickBinder

/**
 * A dialog fragment that presents a list of [GeofenceDto]s for the user to select from,
 * either as an area or as a city selection.
 *
 * The selected object is returned via a lambda callback.
 */
class SelectGeofenceDialog : BaseDialogFragment<DialogSelectGeofenceBinding>() {

    /** The analytics screen, differing between Area and City selection. */
    private val selectionType: AppScreen
        get() = if (isAreaGeofence) AppScreen.SELECT_AREA
        else AppScreen.SELECT_CITY

    /** Whether the dialog selects an area rather than a city. */
    private var isAreaGeofence: Boolean = false

    /** Callback invoked when an item is successfully selected by the user. */
    var onGeofenceSelected: ((geofenceItem: GeofenceDto) -> Unit)? = null

    private var geofences = mutableListOf<GeofenceDto>()
    private lateinit var adapter: GeofenceAdapter


    override fun getLayoutRes(): Int = LayoutIds2.dialog_select_geofence

    override fun getAnalyticsEvent(): AppScreen? = selectionType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to city selection when the argument is absent, which also sets the analytics
        // screen.
        isAreaGeofence = arguments?.getBoolean(KEY_IS_AREA_GEOFENCE) ?: false

        // Retrieve data from arguments
        val areas = arguments?.getSerializable(KEY_GEOFENCES) as? List<GeofenceDto>
        if (areas != null) {
            geofences.addAll(areas)
        } else {
            // Missing geofence data closes the dialog at once, but the steps below still run on
            // the empty list.
            dismiss() // Close if data is missing
        }

        arguments?.let { bundle ->
            if (bundle.getBoolean(KEY_SHOW_USE_MY_LOCATION_ITEM))
                // The location item is inserted at index 0, so it always appears first and shifts
                // every real geofence down by one position.
                addUseCurrentLocationItem()
        }

        // The dialog cannot be dismissed by back press or outside touch; it only closes after a
        // selection or when data is missing.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupItemClick()
    }

    // --- Private Methods ---

    /** Adds a special dummy item for "Use My Current Location" */
    private fun addUseCurrentLocationItem() {
        val currentLocationItem = GeofenceDto().apply {
            // The negative id separates this synthetic entry from real geofences, so callers can
            // tell when "use my current location" was chosen.
            id = -100
            description = getString(StringRes.use_my_current_location)
        }
        geofences.add(index = 0, currentLocationItem)
    }

    /** Sets up data display and UI properties. */
    private fun setupViews() {
        arguments?.getString(KEY_TITLE)?.let { title ->
            requireBinding().emptyText.text = title
        }

        adapter = GeofenceAdapter(context, geofences)
        requireBinding().recyclerView.apply {
            // Use LinearLayoutManager for vertical lists
            layoutManager = LinearLayoutManager(this@SelectGeofenceDialog.context)
            adapter = this@SelectGeofenceDialog.adapter
        }
    }

    /** Handles item click listener registration and selection logic. */
    private fun setupItemClick() {
        RecyclerViewClickBinder.attach(requireBinding().recyclerView).setOnItemClickListener { position, _ ->
            onGeofenceSelected?.invoke(adapter.items[position])
            // Dismiss the dialog after selection.
            dismiss()
        }
    }

    companion object {
        /** Tag constant for fragment identification. */
        private val TAG = SelectGeofenceDialog::class.java.simpleName

        /** Key for passing the title string. */
        private const val KEY_TITLE = "KEY_TITLE"

        /** Key for passing the list of geofences. */
        private const val KEY_GEOFENCES = "KEY_GEOFENCES"

        /** Key for passing whether to show the "Use My Current Location" item. */
        private const val KEY_SHOW_USE_MY_LOCATION_ITEM = "KEY_SHOW_USE_MY_LOCATION_ITEM"

        /** Key for passing whether the geofences are areas. */
        private const val KEY_IS_AREA_GEOFENCE = "KEY_IS_AREA_GEOFENCE"

        /** Returns the unique fragment tag. */
        fun getTag(): String = TAG

        /**
         * Factory method to create a new instance of the dialog fragment.
         * @param title Dialog header title.
         * @param geofences List of geofences to select from.
         * @param showUseMyLocationItem Flag to show "Use My Current Location" item.
         * @param isAreaGeofence Flag for area rather than city selection.
         * @return A new [SelectGeofenceDialog] instance.
         */
        fun newInstance(
            title: String,
            geofences: List<GeofenceDto>?,
            showUseMyLocationItem: Boolean,
            isAreaGeofence: Boolean
        ): SelectGeofenceDialog {
            return SelectGeofenceDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    // The cast throws if the list is null or not an ArrayList, so callers must
                    // pass a non-null ArrayList.
                    putSerializable(KEY_GEOFENCES, geofences as ArrayList<GeofenceDto>)
                    putBoolean(KEY_SHOW_USE_MY_LOCATION_ITEM, showUseMyLocationItem)
                    putBoolean(KEY_IS_AREA_GEOFENCE, isAreaGeofence)
                }
            }
        }
    }

    /**
     * Binds the fragment's layout to a [DialogSelectGeofenceBinding] instance.
     * @param view The inflated view for this fragment.
     * @return The generated [DialogSelectGeofenceBinding].
     */
    override fun createBinding(view: View): DialogSelectGeofenceBinding = DialogSelectGeofenceBinding.bind(view)
}
