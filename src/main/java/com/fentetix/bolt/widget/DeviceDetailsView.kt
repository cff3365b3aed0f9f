/*
 * Shows one rentable device in a collapsible FrameLayout panel: its vehicle image, brand, QR text,
 * battery state, price lines, sponsor, operating hours and a bell button. The owner fills it
 * through the setters and bindDevice, and wires taps through the debounced listener setters.
 * collapse and expand animate the panel's height over 250 ms and use visibility as the open/closed
 * state. text2Tv is shared by setLocationText and setPrice, so whichever runs last decides its
 * text and icon.
 */
package com.fentetix.bolt.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fentetix.bolt.R
import com.fentetix.bolt.domain.model.device.Device
import com.fentetix.bolt.domain.model.device.DeviceLocation
import com.fentetix.core.presentation.utils.DeviceStatusFormatter
import com.fentetix.core.presentation.utils.ImageLoader
import com.fentetix.core.presentation.utils.maskQrCode
import app.intercom.FeatureFlags
import app.mapsupport.MapDebugUtils
import app.model.IconType
import app.core.unlock.price.UnlockPriceCalculator.UnlockPricesData
import app.client.ui.common.animation.AnimationEndListener
import app.ui.binding.DeviceDetailsBinding as ViewDeviceDetailsBinding
import app.ui.ext.dpToPx
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setOnDebouncedClickListener
import app.ui.ext.toVehicleType

class DeviceDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * itself.
     */
    private val binding: ViewDeviceDetailsBinding =
        ViewDeviceDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true)

    private fun updateBattery(location: DeviceLocation?){
        // The formatter returns a drawable resource id and a label for the location; these are
        // applied even when the row is hidden for a null location.
        val (icon, text) = DeviceStatusFormatter.createStatusPair(
            context,
            location,
            IconType.LIGHT,
            false
        )
        binding.batteryTv.visibility = if (location != null) View.VISIBLE else View.GONE
        binding.batteryTv.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        binding.batteryTv.text = text
    }

    // The QR code is masked unless debugging or the flag allows showing it in full
    private fun formatQrText(text: String?): String? =
        if (0 == context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE && !FeatureFlags.isTruckerModeEnabled() && text != null) maskQrCode(
            text
        ) else text

    fun collapse(){
        if (visibility == View.GONE) return
        // The current on-screen height is the starting point, so a panel that was never laid out
        // collapses from 0.
        val startHeight = measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    // The final frame hides the view instead of setting height 0;
                    // layoutParams.height keeps its last animated value until expand resets it.
                    visibility = View.GONE
                } else {
                    // Height shrinks by the interpolated fraction, e.g. startHeight 400 at 0.25
                    // gives 400 - 100 = 300 px.
                    layoutParams.height = startHeight - (startHeight * interpolatedTime).toInt()
                    requestLayout()
                }
            }
        }
        animation.duration = 250L
        startAnimation(animation)
    }

    fun bindDevice(device: Device, location: DeviceLocation?){
        val mapperType = device.toVehicleType()
        binding.image.setImageResource(mapperType.imageRes)
        binding.vehicleTypeTv.text = context.getString(mapperType.brand)
        // The device's model value is what goes into the QR text field, masked by formatQrText
        // where that applies.
        binding.deviceQrTv.text = formatQrText(device.model)
        updateBattery(location)
    }


    fun expand(){
        if (visibility == View.VISIBLE) return
        // Throws if the parent is not a View; its width is needed to measure this panel's natural
        // height.
        val parentView = parent as View
        // Exact parent width with unspecified height yields the full wrapped-content height used
        // as the animation target.
        measure(
            MeasureSpec.makeMeasureSpec(parentView.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val startHeight = measuredHeight
        // Starting from 1 px keeps the panel nearly invisible at the moment it becomes VISIBLE.
        layoutParams.height = 1
        visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Intermediate frames grow proportionally, e.g. target 400 at 0.5 gives 200 px;
                // the last frame switches to WRAP_CONTENT so later content changes still resize
                // the panel.
                layoutParams.height = if (interpolatedTime == 1f)
                    LayoutParams.WRAP_CONTENT
                else
                    (startHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }
        animation.duration = 250L
        startAnimation(animation)
    }



    fun showSponsor(
        sponsorText: String,
        sponsorUrl: String?
    ): ImageView {
        // Visibility of both the sponsor text and image depends only on the URL; the text is still
        // set when hidden.
        val sponsorVisible = !sponsorUrl.isNullOrBlank()
        binding.sponsorTv.visibility = if (sponsorVisible) View.VISIBLE else View.GONE
        binding.sponsorTv.text = sponsorText
        binding.sponsorIv.visibility = if (sponsorVisible) View.VISIBLE else View.GONE
        ImageLoader.INSTANCE.loadOrFallback(sponsorUrl, binding.sponsorIv, null)
        // Returned so the caller can attach its own handling to the sponsor image.
        return binding.sponsorIv
    }

    fun setLocationText(text: String) {
        binding.text2Tv.makeVisible()
        // Puts the location icon at the start; setPrice later writes an end icon with zeros
        // elsewhere, clearing this one.
        binding.text2Tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_distance, 0, 0, 0)
        binding.text2Tv.compoundDrawablePadding = binding.text2Tv.context.dpToPx(8f)
        binding.text2Tv.text = text
    }

    fun startBellPulse() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.pulse)
        // The bell becomes clickable only after the pulse finishes; nothing here makes it
        // unclickable beforehand.
        animation.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation) {
                setBellClickable(true)
            }
        })
        binding.bell.startAnimation(animation)
    }

    fun setActionNextText(@StringRes textRes: Int) {
        binding.actionNextBtn.text = context.getString(textRes)
    }

    fun setBellClickable(clickable: Boolean) {
        binding.bell.isClickable = clickable
    }

    fun setBellEnabled(enabled: Boolean) {
        binding.bell.isEnabled = enabled
        val color = ContextCompat.getColor(context, if (enabled) R.color.black else R.color.grey_dark)
        // MULTIPLY tints the bell black when enabled and dark grey when disabled.
        binding.bell.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    fun setMaxRentalsCount(maxCount: Int?) {
        if (maxCount == null) binding.maxRentalsTv.makeGone()
        else {
            binding.maxRentalsTv.makeVisible()
            // The count is formatted into the string template, e.g. 3 fills its placeholder.
            binding.maxRentalsTv.text = context.getString(R.string.rent_up_to_at_a_time_tmpl, maxCount)
        }
    }

    fun setOnActionNextClickListener(listener: View.OnClickListener?) {
        // A debounced wrapper is always installed; a null listener makes taps do nothing rather
        // than removing the handler.
        binding.actionNextBtn.setOnDebouncedClickListener { listener?.onClick(it) }
    }

    fun setOnOpenMapsClickListener(listener: View.OnClickListener?) {
        binding.openInMaps.setOnDebouncedClickListener { listener?.onClick(it) }
    }

    fun setOnParkingItemClickListener(listener: View.OnClickListener?) {
        binding.parkingTv.setOnDebouncedClickListener { listener?.onClick(it) }
    }

    fun setOnRingClickListener(listener: View.OnClickListener?) {
        binding.bell.setOnDebouncedClickListener { listener?.onClick(it) }
    }

    fun setOperatingHours(operatingHours: String?) {
        if (operatingHours == null) binding.operatingHoursLayout.makeGone()
        else {
            binding.operatingHoursLayout.makeVisible()
            binding.operatingHoursTv.text = operatingHours
        }
    }

    fun setParkingItemVisibility(visible: Boolean) {
        binding.parkingTv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPrice(data: UnlockPricesData) {
        with(binding) {
            text2Tv.text = data.info1
            // A null info1Icon maps to 0, which removes any compound drawable on text2Tv.
            text2Tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.info1Icon ?: 0, 0)
            text3Tv.text = data.info2
            // text3Tv is shown only when info2 exists, whereas text2Tv's visibility is left
            // untouched here.
            text3Tv.visibility = if (data.info2 != null) View.VISIBLE else View.GONE
        }
    }
}
