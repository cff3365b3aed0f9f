/*
 * Builds and caches the HTTP stack for the main API as resettable lazies in one registry: an
 * OkHttpClient, a Retrofit on top of it, and the BoltApi, SessionApi and EphemeralKeyService stubs
 * created from that Retrofit. Asking for a stub builds the chain on demand: the stub lazy asks for
 * Retrofit, which asks for the client. Static state set through configure, setBaseUrl and reset
 * shapes what the next build produces, while the auth token is read on every request. Callers set
 * token, user agent and base URL before first use, or call reset afterwards so the lazies rebuild
 * with the new values.
 */
package app.network2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.fentetix.bolt.data.network.adapter.OffsetDateTimeTypeAdapter;

import app.core.util.ManagedLazyKt;
import app.core.util.ManagedRegistry;
import app.core.util.ResettableLazy;

import app.network.api.EphemeralKeyService;
import app.network.error.ApiCallAdapterFactory;
import app.network.useragent.UserAgentInterceptor;

import bolt.api.BoltApi;
import bolt.api.SessionApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.threeten.bp.OffsetDateTime;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Central API manager that owns the OkHttp client, Retrofit, service stubs,
 * cookie storage, and authorization state.
 */
public final class ApiManager {

    public static final ApiManager INSTANCE = new ApiManager();

    /**
     * URL fragments that exempt a request from the Authorization header; matching is a
     * case-sensitive substring test on the whole URL, so a match in the path, host or query all
     * count.
     */
    private static final List<String> authFreePaths = CollectionsKt.listOf(
            "/server"
    );

    private static String baseUrl;
    private static String traccarUrl;
    private static String authToken;
    private static String userAgent;
    private static boolean authorized;
    /**
     * Shared with the clients built by OkHttpClientHolder and TimeSyncManager, which wrap
     * whichever instance this field holds at their own build time.
     */
    private static CookieManager cookieManager = new CookieManager();

    private static final ManagedRegistry storage = ManagedLazyKt.createRegistry();

    /**
     * Gson with an OffsetDateTime adapter; it is not registered in storage, so reset keeps the
     * same instance.
     */
    private static final Lazy gsonLazy = LazyKt.lazy(() ->
            new GsonBuilder()
                    .registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeTypeAdapter())
                    .create()
    );

    private static final ResettableLazy boltApiDelegate =
            ManagedLazyKt.resettableLazy(storage, () -> INSTANCE.getRetrofit().create(BoltApi.class));

    private static final ResettableLazy traccarApiDelegate =
            ManagedLazyKt.resettableLazy(storage, () -> INSTANCE.getRetrofit().create(SessionApi.class));

    private static final ResettableLazy stripeApiDelegate =
            ManagedLazyKt.resettableLazy(storage, () -> INSTANCE.getRetrofit().create(EphemeralKeyService.class));

    /**
     * baseUrl is read only when Retrofit is built, so a later setBaseUrl takes effect only after
     * reset; with no base URL set, a fixed fallback address is used.
     */
    private static final ResettableLazy retrofitDelegate =
            ManagedLazyKt.resettableLazy(storage, () -> {
                String targetBaseUrl = baseUrl != null ? baseUrl : "https://configlb.example/";
                return INSTANCE.buildRetrofit(targetBaseUrl);
            });

    private static final ResettableLazy okHttpClientDelegate =
            ManagedLazyKt.resettableLazy(storage, () -> INSTANCE.buildOkHttpClient());

    private ApiManager() {
        // Singleton
    }

    /**
     * Interceptors run in the order added: the request interceptor first, then the user agent one,
     * then the response one nearest the network. A zero read timeout means reads never time out,
     * and with retryOnConnectionFailure off, connection errors reach the caller instead of being
     * retried by OkHttp.
     */
    private OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(0L, TimeUnit.MILLISECONDS)
                .cookieJar(new JavaNetCookieJar(cookieManager));

        addRequestInterceptor(okHttpClientBuilder);

        // userAgent is captured when the client is built; calling configure after the client
        // exists adds no interceptor until reset forces a rebuild.
        if (userAgent != null) {
            okHttpClientBuilder.addInterceptor(new UserAgentInterceptor(userAgent));
        }

        okHttpClientBuilder.retryOnConnectionFailure(false);

        customizeClient(okHttpClientBuilder);
        addResponseInterceptor(okHttpClientBuilder);

        return okHttpClientBuilder.build();
    }

    /**
     * Building Retrofit pulls in the lazy client, so the first stub access builds the client, then
     * Retrofit, then the stub. Retrofit rejects a base URL whose path does not end in a slash.
     */
    private Retrofit buildRetrofit(String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(getOkHttpClient());

        return retrofitBuilder.build();
    }

    public final CookieManager getCookieManager() {
        return cookieManager;
    }

    /**
     * authorized is guarded by the monitor of INSTANCE through this getter and setAuthorized; the
     * other static fields have no such guard.
     */
    public final synchronized boolean isAuthorized() {
        return authorized;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getTraccarUrl() {
        return traccarUrl;
    }

    /**
     * Makes the cookie manager accept cookies from any host and stores the token and user agent.
     * The token is read on each request and applies at once; the user agent applies only to
     * clients built afterwards.
     */
    public final void configure(String newAuthToken, String newUserAgent) {
        Intrinsics.checkNotNullParameter(newAuthToken, "authToken");
        Intrinsics.checkNotNullParameter(newUserAgent, "userAgent");

        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        authToken = newAuthToken;
        userAgent = newUserAgent;
    }

    /**
     * With clearCookies true, a fresh CookieManager drops every stored cookie, and the rebuild
     * after resetAll wraps the new manager. Clients already built by OkHttpClientHolder or
     * TimeSyncManager keep the old manager until their own storage is reset. Resetting also
     * rebuilds Retrofit with the current baseUrl.
     */
    public final void reset(boolean clearCookies) {
        if (clearCookies) {
            cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        }
        storage.resetAll();
    }

    public final synchronized void setAuthorized(boolean value) {
        authorized = value;
    }

    public final void setBaseUrl(String value) {
        baseUrl = value;
    }

    public final void setTraccarUrl(String value) {
        traccarUrl = value;
    }

    private Retrofit getRetrofit() {
        return (Retrofit) retrofitDelegate.getValue(this, propertyDelegates[3]);
    }

    private OkHttpClient getOkHttpClient() {
        return (OkHttpClient) okHttpClientDelegate.getValue(this, propertyDelegates[4]);
    }

    private void customizeClient(OkHttpClient.Builder builder) {
    }

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public final BoltApi getMainApi() {
        return (BoltApi) boltApiDelegate.getValue(this, propertyDelegates[0]);
    }

    public final SessionApi getTraccarApi() {
        return (SessionApi) traccarApiDelegate.getValue(this, propertyDelegates[1]);
    }

    public final Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }

    public final EphemeralKeyService getStripeApi() {
        return (EphemeralKeyService) stripeApiDelegate.getValue(this, propertyDelegates[2]);
    }

    private void addRequestInterceptor(OkHttpClient.Builder okHttpClientBuilder) {
        final Interceptor requestInterceptor = new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");

                Request originalRequest = chain.request();

                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .header("Accept", "application/json");

                // Only the language subtag is sent, so a default locale of de_DE yields
                // Accept-Language: de.
                Locale defaultLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(defaultLocale, "Locale.getDefault()");
                String languageTag = defaultLocale.getLanguage();
                Intrinsics.checkNotNullExpressionValue(languageTag, "Locale.getDefault().language");
                requestBuilder.header("Accept-Language", languageTag);

                String url = originalRequest.url().toString();

                // Example: a URL containing /server, such as a .../server/time call, skips the
                // header; any other URL gets Authorization set to the current token, or to an
                // empty string when no token was configured.
                boolean shouldSkipAuthorization = false;
                for (String path : authFreePaths) {
                    if (StringsKt.contains(url, path, false)) {
                        shouldSkipAuthorization = true;
                        break;
                    }
                }

                if (!shouldSkipAuthorization) {
                    String currentToken = authToken;
                    requestBuilder.header("Authorization", currentToken != null ? currentToken : "");
                }

                // Re-applies the original method and body so the rebuilt request keeps them
                // alongside the added headers.
                requestBuilder.method(originalRequest.method(), originalRequest.body());

                Response response = chain.proceed(requestBuilder.build());

                return response;
            }
        };

        okHttpClientBuilder.addInterceptor(requestInterceptor);
    }

    private void addResponseInterceptor(OkHttpClient.Builder okHttpClientBuilder) {
        final Interceptor responseInterceptor = new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");

                Response originalResponse = chain.proceed(chain.request());
                originalResponse.body();

                return originalResponse;
            }
        };

        okHttpClientBuilder.addInterceptor(responseInterceptor);
    }

    /**
     * Index order used by the getters: 0 main API, 1 session API, 2 key service, 3 Retrofit, 4
     * client; reordering entries changes which descriptor each delegate receives.
     */
    static final KProperty[] propertyDelegates = {
            Reflection.property1(new PropertyReference1Impl(ApiManager.class, "boltApi", "getBoltApi()Lcom/fentetix/bolt/boltserver/api/BoltApi;", 0)),
            Reflection.property1(new PropertyReference1Impl(ApiManager.class, "boltTraccarApi", "getBoltTraccarApi()Lcom/fentetix/bolt/boltserver/api/TraccarApi;", 0)),
            Reflection.property1(new PropertyReference1Impl(ApiManager.class, "stripeApi", "getStripeApi()Lcom/fentetix/bolt/data/network/service/StripeService;", 0)),
            Reflection.property1(new PropertyReference1Impl(ApiManager.class, "boltRetrofit", "getBoltRetrofit()Lretrofit2/Retrofit;", 0)),
            Reflection.property1(new PropertyReference1Impl(ApiManager.class, "okHttpClient", "getOkHttpClient()Lokhttp3/OkHttpClient;", 0))
    };
}
