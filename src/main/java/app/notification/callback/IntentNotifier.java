package app.notification.callback;

import android.content.Context;
import android.content.Intent;

import app.notification.share.ShareLauncher;
import app.state.view.callback.OnShareIntent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a share request to ShareLauncher after checking that none of the arguments is null.
 */
public final class IntentNotifier implements OnShareIntent {

    @Override
    public void onShareIntent(Context context, Intent intent, String title, String text) {
        Intrinsics.e(context, "context");
        Intrinsics.e(intent, "intent");
        Intrinsics.e(title, "title");
        Intrinsics.e(text, "text");
        ShareLauncher.launch(context, intent, title, text);
    }
}
