package app.extensions;

import android.content.Intent;

import app.ui.base.BaseActivity;

import i.b0.d.Intrinsics;

public final class ActivityExtensionsKt {

    /**
     * Starts the activity with a plain explicit intent, with no extras or flags.
     */
    public static final <T> void startActivityOf(BaseActivity baseActivity, Class<T> activity) {
        Intrinsics.e(baseActivity, "$this$start");
        Intrinsics.e(activity, "activity");
        Intent intent = new Intent(baseActivity, activity);
        baseActivity.startActivity(intent);
    }
}
