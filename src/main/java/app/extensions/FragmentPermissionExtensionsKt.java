/*
 * Reports whether location permission is granted for a fragment, delegating to the Context check
 * and returning false when the fragment has no context, such as when it is not attached.
 */
package app.extensions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.ext.ContextExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentPermissionExtensionsKt {

    public static final boolean isLocationPermissionGranted(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "$this$locationPermissionGranted");
        Context context = fragment.getContext();
        return context != null ? ContextExtKt.isLocationPermissionGranted(context) : false;
    }
}
