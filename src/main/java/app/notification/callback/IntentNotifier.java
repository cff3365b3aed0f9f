/*
 * Implements the share-intent callback by passing the context, intent, title and text straight to
 * showNotification.
 */
package app.notification.callback;

import android.content.Context;
import android.content.Intent;

import app.notification.NotificationHelperKt;
import app.state.view.callback.OnShareIntent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the notification through NotificationHelper after checking that none of the arguments is null.
 */
public final class IntentNotifier implements OnShareIntent {

    /**
     * Nothing is caught here, so any exception from showNotification reaches the caller.
     */
    @Override
    public void onShareIntent(Context context, Intent intent, String title, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        NotificationHelperKt.showNotification(context, intent, title, text);
    }
}
