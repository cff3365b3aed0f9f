/*
 * Builds map marker icons by inflating a small layout, filling its views from the arguments, and
 * drawing it off-screen into a BitmapDescriptor. Every public method ends in renderToDescriptor,
 * which measures, lays out and snapshots the root view. The object holds no fields, so each call
 * inflates a new view and nothing is kept between calls. Some layouts back more than one method:
 * createMapMarker reuses createTextMarker, and the customer pin layout serves both the distance
 * marker and the customer pin, with different child views shown.
 */
package com.fentetix.core.presentation.utils

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.viewbinding.ViewBinding
import app.resources2.DrawableIds
import app.resources2.ValueIds
import app.databinding.DualIconBinding as ViewCustomerPinBinding
import app.databinding.FrameIconsBinding as ViewDeviceMarketCollapsedBinding
import app.databinding.ViewDeviceMarketExpandedBinding
import app.databinding.ViewMarkerBadAreaBinding
import app.databinding.ViewCytaLioPinBinding
import app.databinding.ViewRideFinishPinBinding
import app.databinding.ViewTextPinBinding
import app.databinding.ViewTruckerPinBinding
import app.ui.ext.ViewKt.getLayoutInflater
import map.marker.DeviceAlert
import map.marker.MarkerDetails
import app.model.BatteryLevel
import app.model.Brand
import app.model.IconType
import app.model.VehicleModel
import com.google.android.libraries.maps.model.BitmapDescriptor
import com.google.android.libraries.maps.model.BitmapDescriptorFactory

object MarkerIconFactory {

    private fun renderToDescriptor(binding: ViewBinding): BitmapDescriptor {
        // A size of 0 with UNSPECIFIED lets the root take whatever size its content wants, because
        // the view is never attached to a window that would impose one.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(spec, spec)
        // drawToBitmap throws unless the view has been laid out, so the layout step must come
        // after measure and before the snapshot. The bitmap size equals the measured size.
        binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
        return BitmapDescriptorFactory.fromBitmap(binding.root.drawToBitmap())
    }

    fun createTextMarker(context: Context, @DrawableRes background: Int, text: String): BitmapDescriptor {
        val binding = ViewTextPinBinding.inflate(LayoutInflater.from(context), null, false)
        binding.root.setBackgroundResource(background)
        binding.textTv.text = text
        // Picks the style from the text length. For example, "7" is drawn at 17sp bold, while "12"
        // or an empty string is drawn at 14sp normal.
        val isSingleChar: Boolean = text.length == 1
        val textSize: Int = if (isSingleChar) 17 else 14
        binding.textTv.setTextSize( TypedValue.COMPLEX_UNIT_SP, textSize.toFloat() )
        binding.textTv.setTypeface(binding.textTv.typeface, if (isSingleChar) Typeface.BOLD else Typeface.NORMAL)
        return renderToDescriptor(binding)
    }

    fun createMapMarker(context: Context, mapMarker: DeviceAlert, vehicleType: VehicleModel?, text: String): BitmapDescriptor {
        // The alert chooses the background drawable for the vehicle type, which may be null, and
        // the rest is the plain text marker.
        return createTextMarker(context, mapMarker.backgroundFor(vehicleType), text)
    }

    fun createTruckerMarker(context: Context, @DrawableRes backgroundRes: Int, @DrawableRes iconRes: Int): BitmapDescriptor {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ViewTruckerPinBinding.inflate(inflater)
        binding.root.setBackgroundResource(backgroundRes)
        binding.truckIcon.setImageResource(iconRes)
        return renderToDescriptor(binding)
    }

    /**
     * Both colors are applied through ColorStateList.valueOf, so callers must pass resolved ARGB
     * color values, not color resource ids.
     */
    fun createRideFinishMarker(context: Context, backgroundColor: Int, iconTintColor: Int): BitmapDescriptor {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ViewRideFinishPinBinding.inflate(inflater)
        binding.root.backgroundTintList = android.content.res.ColorStateList.valueOf(backgroundColor)
        binding.deviceImage.imageTintList = android.content.res.ColorStateList.valueOf(iconTintColor)
        return renderToDescriptor(binding)
    }

    fun createCytaLioMarker(context: Context, count: Int): BitmapDescriptor {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ViewCytaLioPinBinding.inflate(inflater)
        binding.countTv.text = count.toString()
        // The count is always written, but 0 hides the text view. Any other value, negative ones
        // included, stays visible.
        binding.countTv.visibility = if (count != 0) View.VISIBLE else View.GONE
        return renderToDescriptor(binding)
    }

    fun createDeviceMarketCollapsed(context: Context, deviceMarket: MarkerDetails): BitmapDescriptor {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ViewDeviceMarketCollapsedBinding.inflate(inflater)
        // The brand is looked up from the name of the marker's type. Its two resources fill the
        // top and bottom icons, the same way as in the expanded variant.
        val brandInfo = Brand.FACTORY.fromName(deviceMarket.type.name)
        binding.topIcon.setImageResource(brandInfo.nameRes)
        binding.bottomIcon.setImageResource(brandInfo.descriptionRes)
        return renderToDescriptor(binding)
    }

    fun createDeviceMarketExpanded(context: Context, deviceMarket: MarkerDetails): BitmapDescriptor {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ViewDeviceMarketExpandedBinding.inflate(inflater)
        val brandInfo = Brand.FACTORY.fromName(deviceMarket.type.name)
        binding.topIcon.setImageResource(brandInfo.nameRes)
        binding.bottomIcon.setImageResource(brandInfo.descriptionRes)
        return renderToDescriptor(binding)
    }

    /**
     * Reuses the customer pin layout as a distance label. isSelected switches the background
     * between the vehicle's iconRes (selected) and featureRes (not selected).
     */
    fun createDistanceMarker(
        context: Context,
        vehicleType: VehicleModel,
        distance: String,
        isSelected: Boolean // ✅ track selection
    ): BitmapDescriptor {
        val binding = ViewCustomerPinBinding.inflate(LayoutInflater.from(context), null, false)

        // ✅ Background toggle
        binding.root.setBackgroundResource(
            if (isSelected) vehicleType.iconRes else vehicleType.featureRes
        )

        // The device image and battery are hidden, so under the UNSPECIFIED measure the pin's size
        // is driven by the distance text.
        binding.deviceImage.visibility = View.GONE
        binding.deviceBattery.visibility = View.GONE
        binding.distanceTv.visibility = View.VISIBLE
        binding.distanceTv.text = distance

        // ✅ Text color based on vehicle type
        val textColor = ContextCompat.getColor(
            context,
            if (vehicleType.isElectric) ValueIds.electricDistanceText else ValueIds.defaultDistanceText
        )
        binding.distanceTv.setTextColor(textColor)

        // ✅ Left-side icon toggle
        val iconResId = if (vehicleType.isElectric) DrawableIds.electricDistanceIcon else DrawableIds.defaultDistanceIcon
        // The 0 arguments leave the top, right and bottom drawables empty, so only the icon to the
        // left of the distance text is set.
        binding.distanceTv.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)

        return renderToDescriptor(binding)
    }


    fun createCustomerPin(
        context: Context,
        vehicleType: VehicleModel,
        batteryLevel: BatteryLevel
    ): BitmapDescriptor {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ViewCustomerPinBinding.inflate(inflater)
        binding.root.setBackgroundResource(vehicleType.featureRes)
        binding.deviceImage.setImageResource(vehicleType.descriptionRes)
        // Electric vehicles get the LIGHT battery icon set, and all others get DEFAULT.
        val type = if (vehicleType.isElectric) IconType.LIGHT else IconType.DEFAULT
        binding.deviceBattery.setImageResource(batteryLevel.getIconRes(type))
        return renderToDescriptor(binding)
    }

    fun createBadAreaMarker(parent: ViewGroup, title: String, message: String): BitmapDescriptor {
        // The parent is passed only so the root gets layout params from it. With attachToRoot set
        // to false, the marker view is never added to the parent.
        val binding = ViewMarkerBadAreaBinding.inflate(getLayoutInflater(parent), parent, false)
        binding.title.text = title
        binding.secondText.text = message
        return renderToDescriptor(binding)
    }
}
