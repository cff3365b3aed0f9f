/*
 * Each function forwards its receiver and arguments to the same-named static function and returns
 * its result. Any change in behaviour therefore belongs in those static classes, not here.
 */
package app.extensions

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.ui.base.BaseActivity

// Extension-call forms of the Java-static functions in LiveDataExtensionsKt,
// ActivityExtensionsKt, IntentExtensionsKt, FragmentDialogExtensionsKt and
// FragmentPermissionExtensionsKt, for Kotlin callers.

fun <T> LiveData<T>.safeObserve(owner: LifecycleOwner, block: (T) -> Unit) =
    LiveDataExtensionsKt.safeObserve(this, owner, block)

/**
 * Typed to Boolean and Int events respectively, so triggerUpdate applies only to a SingleLiveEvent
 * of Boolean and triggerIntUpdate only to one of Int.
 */
fun SingleLiveEvent<Boolean>.triggerUpdate() = LiveDataExtensionsKt.triggerUpdate(this)

fun SingleLiveEvent<Int>.triggerIntUpdate() = LiveDataExtensionsKt.triggerIntUpdate(this)

fun <T> BaseActivity.startActivityOf(activity: Class<T>) = ActivityExtensionsKt.startActivityOf(this, activity)

/**
 * The receiver is nullable, so callers need no safe call. defaultValue is false when omitted, and
 * what a null intent yields is left to IntentExtensionsKt.getBooleanExtra.
 */
fun Intent?.getBooleanExtra(key: String, defaultValue: Boolean = false): Boolean =
    IntentExtensionsKt.getBooleanExtra(this, key, defaultValue)

fun FragmentManager.showDialog(dialog: DialogFragment, tag: String) =
    FragmentDialogExtensionsKt.showDialog(this, dialog, tag)

fun Fragment.isLocationPermissionGranted(): Boolean = FragmentPermissionExtensionsKt.isLocationPermissionGranted(this)
