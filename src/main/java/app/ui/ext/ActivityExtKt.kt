/*
 * Extension helpers for an Activity: find its content root view, read the display size, guess
 * whether the soft keyboard is showing, open this app's system details settings page, and ask for
 * the keyboard on the focused view.
 */
@file:JvmName("ActivityExtKt")

package app.ui.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.base.BaseActivity

internal fun Activity.getRootView(): View = requireViewById(android.R.id.content)

internal fun Activity.getScreenSize(): Point = Point().apply {
    // If defaultDisplay is null, the returned Point stays at 0,0.
    windowManager.defaultDisplay?.getSize(this)
}

internal fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    getRootView().getWindowVisibleDisplayFrame(r)
    // Keyboard counts as open when the visible frame is more than 50dp shorter than the root view;
    // at density 2 that threshold is 100px.
    return getRootView().height - r.height() > dpToPx(50f)
}

internal fun BaseActivity.openAppSettingsDetails() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", this.getPackageName(), null)
        )
    )
}

/**
 * Show soft keyboard for currently focused field
 */
internal fun Activity.showKeyboard() {
    // With no focused view, nothing is requested.
    if (currentFocus != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT)
    }
}
