/*
 * Shows one hub's details: its name, one row per vehicle type with that type's device count, an
 * optional fine line and an optional max-rentals line. It also animates its own height open and
 * closed. bindHub stores the hub and fills the views, and it must run before the secondary button
 * is tapped, because that callback reads the stored hub. expand measures the content against the
 * parent's width and grows the height from 1 to that size, then hands over to WRAP_CONTENT.
 * collapse shrinks the height from its measured size toward zero and sets GONE on the last frame.
 */
package com.fentetix.cytalio.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import app.ui.ext.ViewKt.makeGone
import app.ui.ext.ViewKt.makeVisible
import app.ui.ext.setOnDebouncedClickListener
import app.model.VehicleModel
import app.mobility.cytalio.StringIds
import app.ui.binding4.FormBinding
import app.ui.binding4.ItemTextBinding
import app.formatting.rental.RentalTextFormatter
import com.fentetix.bolt.domain.model.device.DeviceShortInfo
import com.fentetix.bolt.domain.model.geofenceattributes.CytaLioDto

class CytaLioDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FormBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is a lateinit field set only by bindHub, so reading it before the first bindHub call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cytaLio: CytaLioDto

    fun collapse() {
        // Returns early when already GONE; any other state animates down from the current
        // measuredHeight.
        if (visibility == GONE) return

        // The start height is captured once so every frame scales from the same value; for
        // example, 200px at interpolatedTime 0.5 gives 200 - 100 = 100.
        val initialHeight: Int = measuredHeight
        val a: Animation = object : Animation() {
            protected override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                if (interpolatedTime == 1f) {
                    visibility = GONE
                } else {
                    layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    requestLayout()
                }
            }
        }

        a.duration = 250L
        startAnimation(a)
    }

    /**
     * Passing a null fine hides the fine line instead of showing empty text.
     */
    fun bindHub(hub: CytaLioDto, fine: Float?) {
        cytaLio = hub

        binding.subtitleView.text = hub.name
        bindHubDevices(hub.devices)
        bindFine(fine)
    }

    fun expand() {
        // Only VISIBLE returns early, so a view that is GONE or INVISIBLE animates open.
        if (visibility == VISIBLE) return

        // The view must be attached to a parent View, because the measurement below uses that
        // parent's width.
        val parentView = parent as View

        // An exact parent width with an unspecified height makes measuredHeight the full content
        // height, which becomes the animation's target.
        measure(
            MeasureSpec.makeMeasureSpec(parentView.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        val targetHeight = measuredHeight
        // The height is set to 1px before the view becomes visible, so it does not flash at full
        // size before the first frame.
        layoutParams.height = 1
        visibility = VISIBLE

        val a = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // The final frame switches to WRAP_CONTENT so later content changes can resize the
                // view; earlier frames use a fraction, for example 300 * 0.4 = 120.
                layoutParams.height = if (interpolatedTime == 1f) {
                    LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                requestLayout()
            }
        }

        a.duration = 250L
        startAnimation(a)
    }

    fun setMaxRentalsCount(count: Int?) {
        if (count == null) {
            makeGone(binding.detailView)
        } else {
            makeVisible(binding.detailView)
            binding.detailView.text = context.getString(StringIds.maxRentalsCount, count)
        }
    }

    fun setOnParkingItemClickListener(listener: android.view.View.OnClickListener) {
        binding.valueView.setOnDebouncedClickListener(onClick = ParkingItemClickHandler(listener))
    }

    fun setOnScanClickListener(listener: android.view.View.OnClickListener) {
        binding.primaryButton.setOnDebouncedClickListener(onClick = ScanClickHandler(listener))
    }

    /**
     * The callback receives whichever hub the most recent bindHub stored at click time, not the
     * hub present when the listener was set.
     */
    fun setOnViewAvailableClickListener(f: (CytaLioDto) -> Unit) {
        binding.secondaryButton.setOnDebouncedClickListener {
            f(cytaLio)
        }
    }

    private fun bindFine(fine: Float?) {
        if (fine == null) {
            makeGone(binding.titleView)
        } else {
            makeVisible(binding.titleView)
            binding.titleView.text = RentalTextFormatter.INSTANCE.buildFineText(context, fine)
        }
    }

    private fun bindHubDevices(devices: List<DeviceShortInfo>) {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        // Rows from the previous bind are removed first, so rebinding does not stack duplicates.
        binding.actionRow.removeAllViews()
        // groupBy keeps the order in which each type first appears; for example, [scooter, bike,
        // scooter] gives a scooter row with count 2, then a bike row with count 1.
        val groupedDevices = devices.groupBy { device -> device.vehicleType }

        groupedDevices.forEach { (vehicleType, devices) ->
            val rowBinding = ItemTextBinding.inflate(inflater)
            rowBinding.iconView.setImageResource(
                VehicleModel.FACTORY.fromName(vehicleType).descriptionRes
            )
            rowBinding.labelView.text = context.getString(
                StringIds.hubDevicesCount, devices.size
            )
            binding.actionRow.addView(rowBinding.root)
        }
    }
}
