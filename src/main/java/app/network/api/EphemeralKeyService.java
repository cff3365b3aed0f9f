/*
 * Declares one Retrofit call: a form-encoded POST to ephemeral_keys, relative to the configured
 * base URL, that sends the SDK's API version as the api_version field.
 */
package app.network.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's Stripe helper: it creates a Stripe ephemeral key for the signed-in customer.
 * The answer is Stripe's raw JSON, which the Stripe SDK reads itself.
 */
public interface EphemeralKeyService {

    @FormUrlEncoded
    @POST("ephemeral_keys")
    Single<ResponseBody> createEphemeralKey(@Field("api_version") String apiVersion);
}
