/*
 * Shows the details of one Receipt2: a map with every product's ride path, a panel for the
 * selected rider, and a tappable rider list when the receipt has several products. The receipt
 * travels serialized in the arguments and is read in onCreate, so the fragment must be created
 * through newInstance. Paths load through the view model once the view exists. The map and the
 * paths can arrive in either order, so both onMapReady and the paths observer call drawRoutes,
 * which does nothing until the map is set. Tapping a list row rebinds the rider panel to the
 * product at that index.
 */
package com.fentetix.bolt.ridehistory.presentation.history

import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AppScreen
import app.ui.base.ViewModelFragment
import app.ui.ext.formatIntCentsAsAmount
import app.ui.ext.makeVisible
import app.ui.ext.setOnDebouncedClickListener
import app.ui.ext.toVehicleType
import app.model.BatteryLevel
import app.model.VehicleModel
import app.data.cache.DataStorage
import app.receipt.ui.ReceiptDialog
import app.mobility.feature.ridehistory.R
import app.mobility.feature.ridehistory.databinding.FragmentRideHistoryDetailsBinding
import app.ride.state.RideStateCheck
import app.map.camera.CameraUpdatesKt.moveCameraToUsa
import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.SupportMapFragment
import com.google.android.libraries.maps.model.BitmapDescriptor
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.android.libraries.maps.model.MarkerOptions
import com.google.android.libraries.maps.model.PolylineOptions
import com.fentetix.bolt.domain.model.receipt.Receipt2
import com.fentetix.bolt.domain.model.ride.RidePath
import com.fentetix.core.presentation.utils.MarkerIconFactory
import com.fentetix.core.presentation.utils.RecyclerViewClickBinder
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class RideHistoryDetailsFragment :
    ViewModelFragment<RideHistoryDetailsViewModel, FragmentRideHistoryDetailsBinding>(R.layout.fragment_ride_history_details),
    OnMapReadyCallback {

    companion object {

        fun newInstance(receipt: Receipt2): RideHistoryDetailsFragment {
            return RideHistoryDetailsFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreate.
                    putSerializable("KEY_HISTORY_RECEIPT", receipt)
                }
            }
        }
    }

    override fun getPendingMessage() = AppScreen.RIDE_DETAILS

    @Inject
    lateinit var rideHistoryDelegate: RideStateCheck


    private val dateFormat = SimpleDateFormat("MMM/dd/yy", Locale.getDefault())
    /**
     * Lazy because context is only available once the fragment is attached, and getTimeFormat
     * needs it.
     */
    private val timeFormat by lazy {
        android.text.format.DateFormat.getTimeFormat(context)
    }

    /**
     * Set in onMapReady; drawRoutes checks isInitialized before using it.
     */
    private lateinit var map: GoogleMap
    private lateinit var receipt: Receipt2

    /**
     * Null until the view model delivers paths. It is kept so onMapReady can draw paths that
     * arrived before the map.
     */
    private var routes: List<RidePath>? = null
    private lateinit var ridesAdapter: RidesAdapter
    /**
     * Obtained in onCreate and indexed modulo its length, so rider colors cycle once riders
     * outnumber entries.
     */
    private lateinit var historyColors: TypedArray

    override fun getTitle() = getString(R.string.ride_details)
    override fun getIconRes(): Int = R.drawable.drawableId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before setupRiders and showRider read rideHistoryDelegate.
        dagger.android.support.AndroidSupportInjection.inject(this)

        viewModel = ViewModelProvider(this).get(RideHistoryDetailsViewModel::class.java)
        historyColors = resources.obtainTypedArray(R.array.history_colors)

        arguments?.run {
            // Without arguments, receipt stays uninitialized and its first read in onViewCreated
            // throws.
            receipt = getSerializable("KEY_HISTORY_RECEIPT") as Receipt2
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.paths.observe(this) { result ->
            routes = result
            drawRoutes()
        }
    }

    override fun inflateBinding(view: View) = FragmentRideHistoryDetailsBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)

        viewModel.loadPaths(receipt.products)
        setupRiders()
        setupListeners()
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // Sets a starting camera position; drawRoutes later moves the camera to fit the route
        // bounds.
        moveCameraToUsa(this.map)

        if (routes != null) {
            drawRoutes()
        }
    }

    private fun drawRoutes() {
        try {
            // The paths observer can call this before the map exists; onMapReady calls it again
            // once the map is set.
            if (!::map.isInitialized) return

            //draw route
            routes?.forEachIndexed { index, route ->
                val path = route.pathCoordinates
                // Fewer than two points cannot form a line, so this route gets no markers or
                // polyline. Its points still count toward the camera bounds below.
                if (path.size < 2) {
                    timber.log.Timber.w("Ride route not found")
                    return@forEachIndexed
                }

                val latLngPoints = path.map { LatLng(it.latitude, it.longitude) }

                // The start pin uses the vehicle type of the device found by the ride's QR,
                // falling back to the default model when none is found. Battery is always drawn
                // full.
                latLngPoints.firstOrNull()?.let { startPoint ->
                    val device = DataStorage.INSTANCE.findDeviceByQr(route.ride.bikeQr)
                    val vehicleType = device?.toVehicleType() ?: VehicleModel.getDefault()
                    addMarker(
                        startPoint,
                        MarkerIconFactory.createCustomerPin(requireContext(), vehicleType, BatteryLevel.FULL)
                    )
                }

                latLngPoints.lastOrNull()?.let { endPoint ->
                    val borderColor = if (index == 0) R.color.accentColor else R.color.secondaryColor
                    addMarker(
                        endPoint,
                        MarkerIconFactory.createRideFinishMarker(
                            requireContext(),
                            this@RideHistoryDetailsFragment.getRiderColor(index),
                            ContextCompat.getColor(requireContext(), borderColor)
                        )
                    )
                }

                val polyLineOptions = PolylineOptions().apply {
                    addAll(latLngPoints)
                    color(getRiderColor(index))
                }

                map.addPolyline(polyLineOptions)
            }

            //move focus and fit area
            val builder = LatLngBounds.builder()
            routes?.flatMap {
                it.pathCoordinates
            }?.forEach {
                builder.include(LatLng(it.latitude, it.longitude))
            }
            // 200 is the padding in pixels kept around the fitted bounds.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200))

        } catch (e: Exception) {
            timber.log.Timber.e(e, "RideHistoryDetailsFragment.drawRoutes()")
        }
    }

    private fun addMarker(place: LatLng, markerIcon: BitmapDescriptor) {
        val marker = MarkerOptions().position(place).icon(markerIcon)
        map.addMarker(marker)
    }

    private fun getRiderColor(index: Int): Int {
        // The index wraps around the color array: with 4 entries, index 5 reads entry 1. An entry
        // that is not a resource falls back to primaryColor.
        val color = historyColors.getResourceId(index % historyColors.length(), R.color.primaryColor)
        return ContextCompat.getColor(requireContext(), color)
    }

    private fun setupListeners() = with(binding) {
        // The list position is used directly as the product index.
        RecyclerViewClickBinder.attach(rides).setOnItemClickListener { position, _ ->
            showRider(position)
        }

        fullReceipt.setOnDebouncedClickListener {
            ReceiptDialog.newInstance(receipt).run {
                showDialogFragment(this, ReceiptDialog.dialogTag)
            }
        }
    }

    private fun showRider(index: Int) = with(binding) {
        // Index must lie within products. Since setupRiders passes 0, an empty product list throws
        // here.
        val rider = receipt.products[index]
        val ride = rider.ride

        qrTv.text = ride.bikeQr
        riderName.text = rider.rider
        riderName.setBackgroundColor(getRiderColor(index))

        riderNumber.text = getString(R.string.selectedBike, index + 1)

        // This one state decides the visibility of the discount, tax and total rows, and of the
        // receipt button in setupRiders.
        val isActive = rideHistoryDelegate.isActive()

        //discount is shown only for active trips with a discount
        bucksLayout.isVisible = isActive && receipt.discount != 0
        bucksTv.text = receipt.discount.formatIntCentsAsAmount()

        //present taxes for active trips
        if (isActive) {
            // Sums every tax entry in cents; for example, 120 and 35 give 155. A sum of zero hides
            // the tax row.
            var totalTax = 0
            receipt.taxes.forEach { taxes ->
                totalTax += taxes.taxAmount
            }

            taxLayout.isVisible = totalTax != 0
            taxTv.text = totalTax.formatIntCentsAsAmount()
        }

        if (isActive) {
            // The total row is only ever made visible here. In an inactive state it keeps whatever
            // visibility the layout gives it.
            totalLayout.makeVisible()
            totalTv.text = receipt.totalAmount.formatIntCentsAsAmount()
        }

        // With no start time, the date and time views keep their previous text, unlike the list
        // rows, which clear them.
        ride.startTime?.let { date ->
            dateTv.text = dateFormat.format(date)
            timeTv.text = timeFormat.format(date)
        }

        // The duration here comes from the ride's minutes, while the list row uses the product's
        // rideTime.
        val minutes = ride.minutes.toInt()
        rideDetailsTv.text = context?.resources?.getQuantityString(R.plurals.stringId, minutes, minutes)
    }

    private fun setupRiders() = with(binding) {
        // Shows the first product by default until a list row is tapped.
        showRider(0)

        //do not show receipt button for not active trip
        fullReceipt.isVisible = rideHistoryDelegate.isActive()

        val itemsCount = receipt.products.size
        numberOfRidersTv.text = receipt.products.size.toString()

        context?.let { context ->
            if (receipt.products.size != 1) {
                //setup show receipts list
                ridesAdapter = RidesAdapter(context, itemsCount)
                rides.layoutManager = LinearLayoutManager(context)
                rides.adapter = ridesAdapter
            }
        }
    }
}
