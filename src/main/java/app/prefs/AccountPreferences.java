/*
 * Opens the private preferences file SPREF_BOLT_ACCOUNT and prepares a Gson instance that
 * ApiManager supplies only on first use. Construction needs a non-null Context. Mode 0 is
 * Context.MODE_PRIVATE, so only this app can read the file. The Companion carries no state.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import bolt.state.BoltStateHolder;
import app.network2.ApiManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountPreferences implements BoltStateHolder {
    public static final Companion companion = new Companion(null);
    private final Lazy lazyGson;
    private final SharedPreferences prefs;

    public AccountPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // LazyKt.lazy defaults to synchronized initialization, so GsonLazyInit.invoke runs at most
        // once even if several threads ask for the value at the same moment.
        this.lazyGson = LazyKt.lazy(GsonLazyInit.INSTANCE);
        SharedPreferences sharedPreferences = context.getSharedPreferences("SPREF_BOLT_ACCOUNT", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026NT, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }


    /**
     * This is the zero-argument function handed to lazy; super(0) records that arity.
     */
    static final class GsonLazyInit extends Lambda<Gson> implements Function0<Gson> {
        public static final GsonLazyInit INSTANCE = new GsonLazyInit();

        GsonLazyInit() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Gson invoke() {
            return ApiManager.INSTANCE.getGson();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
