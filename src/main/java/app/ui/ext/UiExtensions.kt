/*
 * Gives Kotlin callers extension-style entry points onto Java-visible helper functions. Each one
 * is a single delegating call that passes the receiver as the first argument. Defaults are filled
 * in here: a 500 ms click debounce, a 1000 ms pulse, and the currency symbol. The symbol's default
 * expression reads GeofenceConfig.instance on every call that omits it, so a changed config shows
 * up in later calls with nothing cached in between.
 */
package app.ui.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.intercom.GeofenceConfig
import app.model.VehicleModel
import com.fentetix.bolt.domain.model.device.Device
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

// Extension-call forms of the Java-static functions in ViewKt, DeviceKt, CurrencyKt, NavigationKt,
// SnackbarKt and RxKt, under the names the Kotlin callers use.

fun View.setOnDebouncedClickListener(debounceMillis: Long = 500L, onClick: (View) -> Unit) =
    ViewKt.doOnClick(this, debounceMillis, onClick)

/**
 * makeGone and makeVisible pass the view through unchanged; any visibility constant they apply is
 * chosen in ViewKt.
 */
fun View.makeGone() = ViewKt.gone(this)

fun View.makeVisible() = ViewKt.visible(this)

fun View.animatePulse(duration: Long = 1000L) = ViewKt.animatePulse(this, duration)

/**
 * Delegates straight to DeviceKt; no mapping is done here, so the result is whatever that function
 * returns for this Device.
 */
fun Device.toVehicleType(): VehicleModel = DeviceKt.toVehicleType(this)

/**
 * The five amount formatters differ only in receiver type and target function. Each passes the
 * currency string on untouched, so an explicit argument replaces the config symbol for that call
 * alone.
 */
fun Double.formatAmount(currency: String = GeofenceConfig.instance.currencySymbol): String =
    CurrencyKt.formatAmount(this, currency)

fun Float.formatFloatAmount(currency: String = GeofenceConfig.instance.currencySymbol): String =
    CurrencyKt.formatFloatAmount(this, currency)

fun Int.formatIntAmount(currency: String = GeofenceConfig.instance.currencySymbol): String =
    CurrencyKt.formatIntAmount(this, currency)

fun Double.formatCentsAsAmount(currency: String = GeofenceConfig.instance.currencySymbol): String =
    CurrencyKt.formatCentsAsAmount(this, currency)

fun Int.formatIntCentsAsAmount(currency: String = GeofenceConfig.instance.currencySymbol): String =
    CurrencyKt.formatIntCentsAsAmount(this, currency)

/**
 * Passes the fragment as is; nothing here checks whether it is attached.
 */
fun Fragment.openHelpChat() = NavigationKt.openHelpChat(this)

/**
 * The action text takes the default snackbar action colour.
 */
fun ViewBinding.showSnackbar(messageId: Int, length: Int, actionTextId: Int, action: () -> Unit) =
    SnackbarKt.`showSnackbar$default`(this, messageId, length, actionTextId, 0, action, 8, null)

/**
 * Each Rx wrapper keeps its receiver's stream type and element type, so it can sit anywhere in a
 * chain. Any scheduling it applies is set in RxKt.
 */
fun Completable.subscribeCompletableAsync(): Completable = RxKt.subscribeCompletableAsync(this)

fun <T> Maybe<T>.subscribeMaybeAsync(): Maybe<T> = RxKt.subscribeMaybeAsync(this)

fun <T> Observable<T>.subscribeObservableAsync(): Observable<T> = RxKt.subscribeObservableAsync(this)

fun <T> Single<T>.subscribeSingleAsync(): Single<T> = RxKt.subscribeSingleAsync(this)
