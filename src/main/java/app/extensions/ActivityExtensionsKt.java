/*
 * Starts an activity of the given class from a BaseActivity using a plain explicit Intent that
 * carries no extras or flags.
 */
package app.extensions;

import android.content.Intent;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {

    public static final <T> void startActivityOf(BaseActivity baseActivity, Class<T> activity) {
        Intrinsics.checkNotNullParameter(baseActivity, "$this$start");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(baseActivity, activity);
        baseActivity.startActivity(intent);
    }
}
