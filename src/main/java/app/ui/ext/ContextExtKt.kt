@file:JvmName("ContextExtKt")

package app.ui.ext

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

val Context.cameraPermissionGranted: Boolean
    get() = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

internal fun Context.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

internal fun Context.copyToClipboard(textToCopy: String, clipLabel: String) {
    // The safe cast means a missing clipboard service skips the copy without an error.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText(clipLabel, textToCopy)
    clipboard?.setPrimaryClip(clip)
}

internal fun Context.dimen(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

internal fun Context.getDimenPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

/**
 * Truncates toward zero, so 10.7 px becomes 10; for example 50 dp at density 2.75 gives 137 px.
 */
internal fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()

internal fun Context.getDrawable(@DrawableRes drawableRes: Int): Drawable =
    ContextCompat.getDrawable(this, drawableRes) ?: throw IllegalArgumentException("Drawable can not be null")

internal fun Context.getFont(fontRes: Int): Typeface? {
    return try {
        ResourcesCompat.getFont(this, fontRes)
    } catch (e: Exception) {
        null
    }
}

/**
 * Resolves a colour attribute of the current theme to its colour value.
 */
internal fun Context.getThemeColor(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}

/**
 * Returns true if the GPS location provider is enabled.
 */
internal fun Context.isGpsEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * Returns true if the [Manifest.permission.ACCESS_FINE_LOCATION] permission is granted.
 */
internal fun Context.isLocationPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.ACCESS_FINE_LOCATION
) == PackageManager.PERMISSION_GRANTED

/**
 * Tries to open an app by its package. If the app is not installed, opens play market by its package
 */
internal fun Context.openAppOrPlayMarket(appId: String) {
    val intent = packageManager.getLaunchIntentForPackage(appId)
    // A null launch intent means the package is not installed or has no launcher activity.
    if (intent != null) {
        startActivity(intent)
    } else {
        openPlayMarket(appId)
    }
}

/**
 * Opens play market by app's package
 */
internal fun Context.openPlayMarket(appId: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
        // A new-task flag lets this start from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Falls back to the web store page when no app can handle the market scheme; a failure
        // here is not caught.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}

/**
 * Scaled by density only, so the user's font scale is ignored; 14 sp on a density of 2.0 gives 28
 * px.
 */
internal fun Context.spToPx(sp: Float): Int = (sp * resources.displayMetrics.density).toInt()

/**
 * Shows a simple text notification from resources
 *
 * @param textId Text string resource id
 */
internal fun Context.toastResource(@StringRes textId: Int) {
    val text = getString(textId)
    toastText(text)
}

/**
 * Shows a simple text notification
 *
 * @param text Text message
 */
internal fun Context.toastText(text: String) {
    ToastStyleKt.styleToast(Toast.makeText(this, text, Toast.LENGTH_LONG), this)
        .show()
}
