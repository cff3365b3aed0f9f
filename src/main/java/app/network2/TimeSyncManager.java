/*
 * Runs the configuration UrlService through its own OkHttpClient and Retrofit, and uses those
 * responses to estimate the gap between the local clock and the server's. The request interceptor
 * stamps the send time in a static field. The response interceptor, which sits inside it in the
 * chain, reads the Date header and stores the offset that getServerTimeOffset returns. Client,
 * Retrofit and service are resettable lazies rebuilt after reset, while the base URL is fixed once
 * at class load.
 */
package app.network2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.util.KronosTime;
import app.core.util.ManagedLazyKt;
import app.core.util.ManagedRegistry;
import app.core.util.ResettableLazy;

import app.network.api.UrlService;
import app.network.error.ApiCallAdapterFactory;

import app.prefs.BaseUrlConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TimeSyncManager {

    public static final TimeSyncManager INSTANCE = new TimeSyncManager();
    /**
     * Alias of INSTANCE; both names refer to the same object.
     */
    public static final TimeSyncManager instance = INSTANCE;

    /**
     * One slot shared by all requests on this client, so it holds the send time of the most recent
     * request; overlapping calls measure against whichever stamp was written last.
     */
    private static long requestSentAt;
    /**
     * Stays 0 until a response with a Date header arrives, and keeps its last value when a later
     * response lacks one.
     */
    private static long serverTimeOffset;

    /**
     * Read once when the class initialises; reset rebuilds Retrofit with this same value, so a
     * later change in BaseUrlConfig is not picked up.
     */
    private static final String configurationBaseUrl = BaseUrlConfig.INSTANCE.getBaseUrl();
    /**
     * Lenient mode lets Gson accept JSON that strict parsing would reject.
     */
    private static final Lazy gsonLazy = LazyKt.lazy(() ->
            new GsonBuilder()
                    .setLenient()
                    .create()
    );

    private static final ManagedRegistry storage = ManagedLazyKt.createRegistry();

    private static final ResettableLazy configurationServiceDelegate =
            ManagedLazyKt.resettableLazy(storage, () -> INSTANCE.getTraccarRetrofit2().create(UrlService.class));

    private static final ResettableLazy traccarRetrofitDelegate =
            ManagedLazyKt.resettableLazy(storage, () -> INSTANCE.buildRetrofit(configurationBaseUrl));

    private static final ResettableLazy okHttpClientDelegate =
            ManagedLazyKt.resettableLazy(storage, () -> INSTANCE.buildOkHttpClient());

    private TimeSyncManager() {
    }

    private void addRequestInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");

                Request originalRequest = chain.request();

                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .header("Accept", "application/json");

                requestBuilder.method(originalRequest.method(), originalRequest.body());

                Request modifiedRequest = requestBuilder.build();
                // Stamped after the request is built and just before it is sent, so the measured
                // duration covers only the exchange through the inner interceptors and the
                // network.
                requestSentAt = KronosTime.instance.now();

                return chain.proceed(modifiedRequest);
            }
        });
    }

    private void addResponseInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");

                Response response = chain.proceed(chain.request());
                recordServerOffset(response);
                response.body();

                return response;
            }
        });
    }

    private OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(0L, TimeUnit.MILLISECONDS)
                .cookieJar(new JavaNetCookieJar(ApiManager.INSTANCE.getCookieManager()));

        // The request interceptor is added before the response one, so it runs first and sets its
        // timestamp before the response interceptor proceeds. This client adds no Authorization
        // header.
        addRequestInterceptor(okHttpClientBuilder);

        okHttpClientBuilder.retryOnConnectionFailure(false);

        customizeClient(okHttpClientBuilder);
        addResponseInterceptor(okHttpClientBuilder);

        return okHttpClientBuilder.build();
    }

    private Retrofit buildRetrofit(String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(getOkHttpClient());

        return retrofitBuilder.build();
    }

    private void recordServerOffset(Response response) {
        long now = KronosTime.instance.now();
        // The round trip is subtracted from the raw difference: sent at 10000, received at 10400
        // with a Date of 9000 gives (10400 - 9000) - 400 = 1000, a positive value meaning the
        // local clock reads later than the server's by this estimate. The Date header has
        // one-second resolution, which bounds the precision.
        long duration = now - requestSentAt;
        Date serverDate = response.headers().getDate("Date");

        if (serverDate != null) {
            serverTimeOffset = (now - serverDate.getTime()) - duration;
        }
    }

    public final long getServerTimeOffset() {
        return serverTimeOffset;
    }

    public final void reset() {
        storage.resetAll();
    }

    private Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }

    private OkHttpClient getOkHttpClient() {
        return (OkHttpClient) okHttpClientDelegate.getValue(this, propertyDelegates[2]);
    }

    private Retrofit getTraccarRetrofit2() {
        return (Retrofit) traccarRetrofitDelegate.getValue(this, propertyDelegates[1]);
    }

    private void customizeClient(OkHttpClient.Builder builder) {
    }

    /**
     * The first call builds the client, Retrofit and service, in that order.
     */
    public final UrlService getConfigurationApi() {
        return (UrlService) configurationServiceDelegate.getValue(this, propertyDelegates[0]);
    }

    static final KProperty[] propertyDelegates = {
            Reflection.property1(new PropertyReference1Impl(TimeSyncManager.class, "configurationService", "getConfigurationService()Lcom/fentetix/bolt/data/network/service/ConfigurationService;", 0)),
            Reflection.property1(new PropertyReference1Impl(TimeSyncManager.class, "traccarRetrofit", "getTraccarRetrofit()Lretrofit2/Retrofit;", 0)),
            Reflection.property1(new PropertyReference1Impl(TimeSyncManager.class, "okHttpClient", "getOkHttpClient()Lokhttp3/OkHttpClient;", 0))
    };
}
