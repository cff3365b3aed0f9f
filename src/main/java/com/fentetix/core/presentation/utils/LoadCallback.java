/*
 * Adapts a Picasso Target to a single callback: a finished load reports true, a failed load
 * reports false, and the prepare step reports nothing. ImageLoader.loadWithCallback creates one
 * per request and keeps it referenced until this callback fires.
 */
package com.fentetix.core.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picasso [Target] that routes the load result to a [Function1] callback:
 * [true] on success, [false] on error.
 */
public final class LoadCallback implements Target {

    /**
     * May be null, in which case both result methods do nothing.
     */
    final Function1 callback;

    LoadCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onBitmapFailed(Exception exception, Drawable drawable) {
        Function1 cb = this.callback;
        if (cb != null) {
            java.lang.Boolean loaded = false;
            Unit unit = (Unit) cb.invoke(loaded);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        Function1 cb = this.callback;
        if (cb != null) {
            java.lang.Boolean loaded = true;
            Unit unit = (Unit) cb.invoke(loaded);
        }
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {}
}
