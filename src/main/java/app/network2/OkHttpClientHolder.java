/*
 * Provides a second, bare OkHttpClient with no interceptors, built lazily and rebuilt on next
 * access after clearStorage. It shares cookies with ApiManager by wrapping ApiManager's
 * CookieManager, but only the instance present when the client is built.
 */
package app.network2;

import app.core.util.ManagedLazyKt;
import app.core.util.ManagedRegistry;
import app.core.util.ResettableLazy;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Manages the shared OkHttp client with lazy storage and cleanup support.
 */
public final class OkHttpClientHolder {

    public static final OkHttpClientHolder INSTANCE = new OkHttpClientHolder();

    private static final ManagedRegistry storage = ManagedLazyKt.createRegistry();

    private static final ResettableLazy okHttpClientDelegate =
            ManagedLazyKt.resettableLazy(storage, () -> INSTANCE.buildClient());

    private OkHttpClientHolder() {
        // Singleton
    }

    /**
     * No auth, Accept or user agent headers are added here; the zero read timeout removes the read
     * limit, and connection failures are not retried.
     */
    private final OkHttpClient buildClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(0L, TimeUnit.MILLISECONDS)
                .cookieJar(new JavaNetCookieJar(ApiManager.INSTANCE.getCookieManager()));

        okHttpClientBuilder.retryOnConnectionFailure(false);

        return okHttpClientBuilder.build();
    }

    public final OkHttpClient getOkHttpClient4() {
        return (OkHttpClient) okHttpClientDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Clears lazy client instances so they can be lazily rebuilt on the next access.
     */
    public final void clearStorage() {
        // Needed after ApiManager.reset(true) swaps its CookieManager; without it this client
        // keeps the old cookie store.
        storage.resetAll();
    }

    static final KProperty[] propertyDelegates = {
            Reflection.property1(new PropertyReference1Impl(OkHttpClientHolder.class, "okHttpClient", "getOkHttpClient()Lokhttp3/OkHttpClient;", 0))
    };
}
