/*
 * Supplies the FirebaseAnalytics instance for a context on demand; the sink wraps it in a Kotlin
 * lazy so getInstance runs on the first Firebase call rather than at sink construction.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirebaseAnalyticsLazy extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {

    FirebaseAnalyticsLazy(Context context) {
        super(0);
        this.context = context;
    }
    final Context context;

    @Override
    public final FirebaseAnalytics invoke() {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        // Throws if getInstance returned null.
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(context)");
        return instance;
    }
}
