/*
 * Declares the HTTP calls to the ride server as a Retrofit interface. Each method's annotations
 * fix the verb, the relative path and where each argument goes, and Retrofit builds the
 * implementation. Results come back as RxJava types: Completable where only success or failure
 * matters, and Observable where the body is parsed into a model class. Arguments land in form
 * fields, query parameters, path segments or multipart parts, and a method may mix them. With
 * Retrofit's Rx adapter each call is cold, so no request runs until a caller subscribes.
 */
package bolt.api;

import com.fentetix.bolt.boltserver.model.ApiName;
import com.fentetix.bolt.boltserver.model.BucksBalance;
import com.fentetix.bolt.boltserver.model.BoosterHistory;
import com.fentetix.bolt.boltserver.model.CityStats;
import com.fentetix.bolt.boltserver.model.CrmState;
import com.fentetix.bolt.boltserver.model.Company;
import com.fentetix.bolt.boltserver.model.DepositResult;
import com.fentetix.bolt.boltserver.model.DeviceInfo;
import com.fentetix.bolt.boltserver.model.DevicesResponse;
import com.fentetix.bolt.boltserver.model.GeofenceDeviceStats;
import com.fentetix.bolt.boltserver.model.InlineResponse2001;
import com.fentetix.bolt.boltserver.model.InlineResponse2008;
import com.fentetix.bolt.boltserver.model.LeaderboardProfile;
import com.fentetix.bolt.boltserver.model.ModelPackage;
import com.fentetix.bolt.boltserver.model.PaymentResult;
import com.fentetix.bolt.boltserver.model.PaymentTransaction;
import com.fentetix.bolt.boltserver.model.PrepaidTopUpResult;
import com.fentetix.bolt.boltserver.model.PromoBalance;
import com.fentetix.bolt.boltserver.model.PromoRedeemResult;
import com.fentetix.bolt.boltserver.model.Receipt;
import com.fentetix.bolt.boltserver.model.RideInfo;
import com.fentetix.bolt.boltserver.model.ScooterInfo;
import com.fentetix.bolt.boltserver.model.ScooterMarket;
import com.fentetix.bolt.boltserver.model.Subscription;
import com.fentetix.bolt.boltserver.model.SurveyBody;
import com.fentetix.bolt.boltserver.model.SurveyInfo;
import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.boltserver.model.UserOverview;
import com.fentetix.bolt.boltserver.model.UserPackages;
import com.fentetix.bolt.boltserver.model.UserState;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path is relative, so it resolves against the base URL given to the Retrofit builder,
 * including any path that base carries.
 */
public interface BoltApi {
    /**
     * FormUrlEncoded turns each Field into a urlencoded body pair such as clipper_card=value.
     * Retrofit rejects such a method at creation if it has no Field at all.
     */
    @FormUrlEncoded
    @POST("users/clipper-card")
    Completable addClipperCard(@Field("clipper_card") String clipperCard);

    @FormUrlEncoded
    @POST("emails")
    Completable addEmail(@Field("email") String email);

    /**
     * DELETE with a form body needs the generic HTTP annotation, since the plain DELETE annotation
     * allows no body.
     */
    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "users/clipper-card")
    Completable deleteClipperCard(@Field("clipper_card") String clipperCard);

    /**
     * Field types are mixed: bikeAmount is a String while stripeAmount is an Integer. Retrofit
     * writes each through its string form, and a null field is left out of the body.
     */
    @FormUrlEncoded
    @POST("v2/deposit")
    Observable<DepositResult> depositFunds(@Field("bike") String bikeQr, @Field("bikeAmount") String bikeAmount, @Field("stripeSource") String stripeSource, @Field("stripeAmount") Integer stripeAmount);

    /**
     * Both stats calls send the same pw and city query pair. A null value drops that parameter
     * from the URL instead of sending an empty one.
     */
    @GET("stats/deployed")
    @Headers({"Content-Type:application/json"})
    Observable<CityStats> getCityStats(@Query("pw") String password, @Query("city") String city);

    /**
     * With Retrofit's Rx adapter the Observable emits the parsed body once and completes, or
     * signals an error for a non-2xx status.
     */
    @GET("v2/device")
    @Headers({"Content-Type:application/json"})
    Observable<DeviceInfo> getDeviceInfo(@Query("bikeQr") String bikeQr);

    @GET("stats/devices")
    @Headers({"Content-Type:application/json"})
    Observable<GeofenceDeviceStats> getCityDeviceStats(@Query("pw") String password, @Query("city") String city);

    /**
     * No parameters. The JSON array is parsed into a List, so an empty array gives an empty list,
     * not an error.
     */
    @GET("markets")
    @Headers({"Content-Type:application/json"})
    Observable<List<ScooterMarket>> getMarkets();

    @GET("safety")
    @Headers({"Content-Type:application/json"})
    Observable<List<ApiName>> getSafetyPages(@Query("city") String city);

    @GET("booster/scooterInfo")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ScooterInfo> getScooterInfo(@Query("bikeQr") String bikeQr);

    @GET("users/state")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<UserState> getUserState(@Query("city") String city);

    /**
     * POST with no Field, Part or Body, so Retrofit sends an empty request body. The static header
     * supplies the content type, since no FormUrlEncoded is set.
     */
    @POST("boosterHistory")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BoosterHistory> getBoosterHistory();

    @POST("boltbucks/balance")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<BucksBalance> getBucksBalance();

    @POST("promocode/balance")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<PromoBalance> getPromoBalance();

    /**
     * Path is typed Integer, so a null ride id makes Retrofit throw before any request is sent.
     */
    @POST("rides/{rideId}")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @Deprecated
    Observable<RideInfo> getRide(@Path("rideId") Integer rideId);

    @GET("rides/receipts")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<List<Receipt>> getReceipts();

    @GET("survey")
    @Headers({"Content-Type:application/json"})
    Observable<SurveyInfo> getSurvey(@Query("bikeQr") String bikeQr);

    /**
     * Parses the answer as a User, as unlockBike, sendBikeCommand and rentBike do for their own
     * actions.
     */
    @FormUrlEncoded
    @POST("lock")
    Observable<User> lockBike(@Field("bike") String bikeQr);

    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("logout")
    Observable<User> getCurrentUser();

    /**
     * Sent as a query parameter despite the POST and the JSON content type; there is no body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("leaderboard/optin")
    Observable<LeaderboardProfile> setLeaderBoardVisibility(@Query("optin") Boolean optIn);

    @FormUrlEncoded
    @POST("pay")
    Observable<PaymentResult> pay(@Field("stripeSource") String stripeSource);

    @FormUrlEncoded
    @POST("promocode/redeem")
    Observable<PromoRedeemResult> redeemPromoCode(@Field("promo_code") String promoCode);

    @FormUrlEncoded
    @POST("charge")
    Observable<InlineResponse2001> chargeBike(@Field("bike") String bikeQr, @Field("chargeAction") String chargeAction);

    /**
     * commandid is a String field, so a numeric command must be turned into text by the caller.
     */
    @FormUrlEncoded
    @POST("bikeCommand")
    Observable<User> sendBikeCommand(@Field("bike") String bikeQr, @Field("commandid") String commandId);

    /**
     * The type and card source go in the form body while the area and city ids go in the query
     * string.
     */
    @FormUrlEncoded
    @POST("packages")
    Observable<ModelPackage> purchasePackage(@Field("type") String type, @Query("areaGeoId") Integer areaGeoId, @Query("cityGeoId") Integer cityGeoId, @Field("stripeSource") String stripeSource);

    /**
     * Uses the same split as purchasePackage, with type in the form and the two geo ids in the
     * query, minus the card source.
     */
    @FormUrlEncoded
    @POST("subscriptions/cancel")
    Observable<Subscription> cancelSubscription(@Field("type") String type, @Query("areaGeoId") Integer areaGeoId, @Query("cityGeoId") Integer cityGeoId);

    /**
     * The amount is passed in cents.
     */
    @FormUrlEncoded
    @POST("prepaid/topup")
    Observable<PrepaidTopUpResult> topUpPrepaid(@Field("amount") Integer amountCents, @Field("city") String cityName, @Field("autoRefill") Boolean autoRefillEnabled, @Field("stripeSource") String stripeSource);

    /**
     * Multipart upload; the photo part must carry its own name and content type because the Part
     * annotation gives none.
     */
    @POST("rides/{rideQr}/parking_photo")
    @Multipart
    Completable uploadParkingPhoto(@Path("rideQr") String rideQr, @Part MultipartBody.Part photo);

    /**
     * A Boolean field is written as true or false, and null leaves useLoyaltyRideCredit out of the
     * form.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("rent")
    Observable<User> rentBike(@Field("bike") String bikeQr, @Field("rider") String rider, @Field("useLoyaltyRideCredit") Boolean useLoyaltyRideCredit);

    /**
     * The fine is sent as a float, not in cents like the top-up amount.
     */
    @FormUrlEncoded
    @POST("v3/return")
    Observable<UserOverview> returnBike(@Field("caller") String caller, @Field("fine_amount") Float fineAmount);

    /**
     * Both parts are prebuilt multipart parts, so either can be sent on its own.
     */
    @POST("leaderboard/profile")
    @Multipart
    Observable<LeaderboardProfile> updateLeaderBoardProfile(@Part MultipartBody.Part displayNamePart, @Part MultipartBody.Part profilePart);

    /**
     * The whole SurveyBody becomes the request body through the converter Retrofit was built with.
     * The JSON type in the header is applied to that body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("survey")
    Completable sendSurveyResults(@Body SurveyBody surveyBody);



    /**
     * Sends truck_code as its only field and parses the answer as a User.
     */
    @POST("registerTruck")
    @FormUrlEncoded
    Observable<User> getUser(@Field("truck_code") String truckCode);

    /**
     * Uses the same clipper_card field as addClipperCard and deleteClipperCard, so the three calls
     * differ only in verb.
     */
    @PUT("users/clipper-card")
    @FormUrlEncoded
    Completable updateClipperCard(@Field("clipper_card") String clipperCard);

    /**
     * The email goes in the path, so characters like the at-sign are encoded by Retrofit in the
     * URL.
     */
    @PUT("emails/{email}")
    @FormUrlEncoded
    Completable updateEmail(@Path("email") String email, @Field("emailCode") Integer emailCode);

    /**
     * Any of the three fields passed as null is left out of the form body, so only the given
     * values are sent.
     */
    @PATCH("users/state/{city}")
    @FormUrlEncoded
    Observable<UserState> updateUserState(@Path("city") String city, @Field("isPrepaidAutoRefillEnabled") Boolean isPrepaidAutoRefillEnabled, @Field("prepaidAutoRefillAmount") Integer prepaidAutoRefillAmount, @Field("defaultApplePaySourceId") String defaultApplePaySourceId);

    /**
     * Both query values are Integers, and either one, when null, is left out of the URL.
     */
    @GET("booster/offlineLastPositions")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<DevicesResponse> getDevices(@Query("areaGeoId") Integer areaGeoId, @Query("hoursOffline") Integer hoursOffline);

    /**
     * Both booster posts parse into InlineResponse2008. This one posts to booster/scooterRefresh
     * and carries only the bike field.
     */
    @FormUrlEncoded
    @POST("booster/scooterRefresh")
    Observable<InlineResponse2008> releaseScooter(@Field("bike") String bikeQr);

    /**
     * state and comment are free strings, and a null comment is dropped from the form.
     */
    @FormUrlEncoded
    @POST("booster/scooterState")
    Observable<InlineResponse2008> postQrComment(@Field("bike") String bikeQr, @Field("state") String state, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("unlock")
    Observable<User> unlockBike(@Field("bike") String bikeQr);

    /**
     * Returns a Completable, so only the status matters. The area and city ids travel in the
     * query, as in the other package calls.
     */
    @FormUrlEncoded
    @POST("packages/unlock")
    Completable unlockPackage(@Field("type") String type, @Field("unlockCode") String unlockCode, @Query("areaGeoId") Integer areaGeoId, @Query("cityGeoId") Integer cityGeoId);

    /**
     * sms_code is an Integer, so a code with leading zeros loses them. For example, 0123 is sent
     * as 123. verifyPhone sends the same field the same way.
     */
    @POST("verifyPhone")
    @FormUrlEncoded
    Observable<User> confirmSmsCode(@Field("sms_code") Integer smsCode);

    /**
     * The password is sent as a plain form field; only the transport encrypts it.
     */
    @FormUrlEncoded
    @POST("users/createProfile")
    Observable<User> createProfile(@Field("email") String email, @Field("password") String password, @Field("name") String name, @Field("company_access_code") String companyAccessCode);

    /**
     * lastQr may be null, which leaves only curGeoId in the query.
     */
    @GET("crm/state")
    @Headers({"Content-Type:application/json"})
    Observable<CrmState> getCrmState(@Query("curGeoId") Integer curGeoId, @Query("lastQr") String lastQr);

    @GET("leaderboard")
    @Headers({"Content-Type:application/json"})
    Observable<List<LeaderboardProfile>> getLeaderBoard();

    /**
     * Paging uses starting_after with the last id seen and limit as the page size.
     */
    @GET("paymentTransactions")
    @Headers({"Content-Type:application/json"})
    Observable<List<PaymentTransaction>> getPaymentTransactions(@Query("currency") String currency, @Query("starting_after") String id, @Query("limit") Integer limit);

    @GET("packages")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<UserPackages> getPackages(@Query("areaGeoId") Integer areaGeoId, @Query("cityGeoId") Integer cityGeoId);

    /**
     * Carries one key and value pair per call, so setting several attributes takes several calls.
     */
    @PUT("attributes")
    @FormUrlEncoded
    Observable<User> updateAttributes(@Field("attributekey") String key, @Field("attributevalue") String value);

    @FormUrlEncoded
    @POST("users/sendVerificationSMS")
    Completable sendVerificationSms(@Field("phoneNumber") String phoneNumber);

    /**
     * This call names the field companyAccessCode, while createProfile and verifyPhone send the
     * same kind of code as company_access_code.
     */
    @PUT("users/useCompanyAccessCode")
    @FormUrlEncoded
    Observable<Company> useCompanyAccessCode(@Field("companyAccessCode") String companyAccessCode);

    @FormUrlEncoded
    @POST("users/verifyPhone")
    Observable<User> verifyPhone(@Field("sms_code") Integer smsCode, @Field("company_access_code") String companyAccessCode);

    /**
     * Any argument passed as null is left out of the form, so a caller can send only the fields
     * that change.
     */
    @FormUrlEncoded
    @PUT("users")
    Observable<User> updateUser(@Field("email") String email, @Field("password") String password, @Field("name") String name, @Field("phone") String phone);

}
