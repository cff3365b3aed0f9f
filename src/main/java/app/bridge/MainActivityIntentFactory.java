/*
 * Builds a new explicit Intent aimed at MainActivity on each call, for callers that reach it
 * through IntentProvider.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import app.notification.intent.IntentProvider;
import com.fentetix.bolt.presentation.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityIntentFactory implements IntentProvider {
    @Override
    public Intent createIntent(Context context) {
        // A null context throws here, before any Intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, MainActivity.class);
    }
}
