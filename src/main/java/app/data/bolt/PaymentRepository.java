/*
 * Gathers payment, package and user operations as RxJava Singles and Completables backed by two
 * sources. Card and payment-method work goes through StripeSingles, and each of those chains
 * starts with StripeSingles.initGateway, so later steps run only after it succeeds. Server calls
 * go through the BoltApi from apiHolder; each takes the first emitted response with firstOrError
 * and converts it with a shared mapper INSTANCE. The BoltState config supplies the server details
 * used when a card source is created, and the GeofenceConfig singleton supplies the currency and
 * geofence ids. Within each chain a failing step ends it with that error.
 */
package app.data.bolt;

import android.content.Context;

import app.intercom.GeofenceConfig;
import app.network2.ApiHolder;
import app.payment.stripe.StripeSingles;
import app.util.StripeKeyUtils;

import bolt.api.BoltApi;
import bolt.state.BoltState;

import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.payment2.Currency;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.payment3.DepositDto;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;
import com.fentetix.bolt.domain.model.plan.PackageDto;
import com.fentetix.bolt.domain.model.plan.SubscriptionDto;
import com.stripe.android.model.Card;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

public final class PaymentRepository {
    /**
     * Supplies the BoltApi, which every server call reads anew through getBoltApi() instead of
     * caching it here.
     */
    private final ApiHolder apiHolder;
    /**
     * Server config; only addCard reads it, through buildServerInfo and through the toString of
     * the same ServerDto.
     */
    private final BoltState appConfig;

    public PaymentRepository(ApiHolder apiHolder, BoltState appConfig) {
        Intrinsics.checkNotNullParameter(apiHolder, "apiHolder");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        this.apiHolder = apiHolder;
        this.appConfig = appConfig;
    }

    /**
     * Returns the Stripe key for the configured server and never returns null: a missing server or
     * a null key from StripeKeyUtils both give an empty string.
     */
    private String buildServerInfo() {
        ServerDto dto = this.appConfig.getServer();
        String serverInfo = dto != null ? StripeKeyUtils.getStripeKey(dto) : null;
        return serverInfo == null ? "" : serverInfo;
    }


    public final Single<PaymentMethodDto> addCard(final Context context, final String cardNumber, int expiryMonth, int expiryYear, final String cvc, final String postalCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(cvc, "cvc");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");

        // Card details are passed on as received, with expiry month and year boxed for the Card
        // constructor; this method does no format checks of its own.
        Card card = new Card(cardNumber, Integer.valueOf(expiryMonth), Integer.valueOf(expiryYear), cvc);
        card.setAddressZip(postalCode);
        // The card and its params are built when addCard is called, ahead of the Stripe steps
        // below that read them.
        final SourceParams sourceParams = SourceParams.createCardParams(card);
        Intrinsics.checkNotNullExpressionValue(sourceParams, "SourceParams.createCardParams(card)");
        // Four steps in order: initialise the gateway, create a Stripe Source from the card,
        // attach it with addSource, then make it the default, which yields the full method list;
        // FirstDefaultMethod then emits whichever method that list marks as default, or errors
        // when none is.
        Single<PaymentMethodDto> single = StripeSingles.initGateway()
                .flatMap(new Function<Boolean, SingleSource<? extends Source>>() {
                    @Override // io.reactivex.functions.Function
                    public final SingleSource<? extends Source> apply(Boolean it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The key is read when this step runs, not when addCard is called; the
                        // ServerDto's toString goes alongside it, or null when no server is set.
                        String serverInfo = buildServerInfo();
                        ServerDto dto = appConfig.getServer();
                        return StripeSingles.createSource(context, sourceParams, serverInfo, dto != null ? dto.toString() : null);
                    }
                })
                .flatMap(new Function<Source, SingleSource<? extends PaymentMethodDto>>() {
                    @Override // io.reactivex.functions.Function
                    public final SingleSource<? extends PaymentMethodDto> apply(Source source) {
                        Intrinsics.checkNotNullParameter(source, "source");
                        // The attached source comes back as a PaymentMethodDto, which is the
                        // method handed to updateDefaultPaymentMethod next.
                        return StripeSingles.addSource(context, source);
                    }
                })
                .flatMap(new Function<PaymentMethodDto, SingleSource<? extends List<? extends PaymentMethodDto>>>() {
                    @Override // io.reactivex.functions.Function
                    public final SingleSource<? extends List<PaymentMethodDto>> apply(PaymentMethodDto method) {
                        Intrinsics.checkNotNullParameter(method, "method");
                        return StripeSingles.updateDefaultPaymentMethod(context, method);
                    }
                })
                .map(FirstDefaultMethod.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "initializePaymentGateway\u2026ds.first { it.default } }");
        return single;
    }

    public final Single<PackageDto> purchasePackage(String type, Integer areaGeoId, Integer cityGeoId, String stripeSource) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(stripeSource, "stripeSource");
        // Sends the type, the two optional geo ids (null allowed) and the Stripe source, then maps
        // the first response with PackageMapper; an API stream that completes empty fails with
        // NoSuchElementException.
        Single<PackageDto> single = this.apiHolder.getBoltApi().purchasePackage(type, areaGeoId, cityGeoId, stripeSource).firstOrError().map(PackageMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      \u2026      .map { it.toDto() }");
        return single;
    }

    public final Single<SubscriptionDto> fetchSubscription(String type, Integer areaGeoId, Integer cityGeoId) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Calls the API's cancelSubscription endpoint and maps its first response to a
        // SubscriptionDto through the local SubscriptionMapper.
        Single<SubscriptionDto> single = this.apiHolder.getBoltApi().cancelSubscription(type, areaGeoId, cityGeoId).firstOrError().map(SubscriptionMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      \u2026      .map { it.toDto() }");
        return single;
    }

    public final Single<Boolean> checkGatewayReady(final Context context, final String sourceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        // Runs strictly in sequence: initialise, delete the given source, reset the gateway,
        // initialise again; the Boolean from the final initialisation is the result, and the
        // Booleans in between are ignored, so a false value does not stop the chain and only an
        // error does.
        Single<Boolean> single = StripeSingles.initGateway()
                .flatMap(new Function<Boolean, SingleSource<? extends Boolean>>() {
                    @Override // io.reactivex.functions.Function
                    public final SingleSource<? extends Boolean> apply(Boolean it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return StripeSingles.deleteSource(context, sourceId);
                    }
                })
                .flatMap(GatewayReadyCheck.INSTANCE)
                .flatMap(GatewayObservable.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "initializePaymentGateway\u2026mentGatewayObservable() }");
        return single;
    }

    public final Single<DepositDto> unlockWithQrCode(String qrCode, int amount, String stripeSource, int packageId) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(stripeSource, "stripeSource");
        // The amount is sent as its decimal string, e.g. 500 becomes "500"; the first
        // DepositResult is mapped to a DepositDto by UnlockResultMapper.
        Single<DepositDto> single = this.apiHolder.getBoltApi().depositFunds(qrCode, String.valueOf(amount), stripeSource, packageId).firstOrError().map(UnlockResultMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      \u2026      .map { it.toDto() }");
        return single;
    }

    public final Single<List<CardPaymentMethod>> fetchTransactions(String type, int count) {
        // The currency code comes from the GeofenceConfig currency symbol, looked up through
        // Currency.lookup at call time; type and count pass straight through, and each
        // PaymentTransaction in the first response becomes a CardPaymentMethod.
        Single<List<CardPaymentMethod>> single = this.apiHolder.getBoltApi().getPaymentTransactions(Currency.lookup.fromSymbol(GeofenceConfig.instance.getCurrencySymbol()).getCode(), type, count).firstOrError().map(TransactionListMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      \u2026t.toDto() }\n            }");
        return single;
    }

    public final Single<List<PackageDto>> fetchAvailablePackages() {
        BoltApi boltApi = this.apiHolder.getBoltApi();
        GeofenceConfig geofenceConfig = GeofenceConfig.instance;
        GeofenceDto secondaryGeofence = geofenceConfig.getSecondaryGeofence();
        // Each geofence id is boxed, or null when that geofence is absent; getPackages receives
        // the secondary id first and the primary id second.
        Integer secondaryGeofenceId = secondaryGeofence != null ? Integer.valueOf(secondaryGeofence.getId()) : null;
        GeofenceDto primaryGeofence = geofenceConfig.getPrimaryGeofence();
        Single<List<PackageDto>> single = boltApi
                .getPackages(
                        secondaryGeofenceId,
                        primaryGeofence != null ? Integer.valueOf(primaryGeofence.getId()) : null)
                .firstOrError().map(PackageListMapper.INSTANCE)
                .map(PackageSorter.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      \u2026   packages\n            }");
        return single;
    }

    public final Single<List<PaymentMethodDto>> loadPaymentMethods() {
        Single<List<PaymentMethodDto>> single = StripeSingles.initGateway()
                .flatMap(PaymentMethodsFetcher.INSTANCE)
                .onErrorResumeNext(PaymentMethodsErrorHandler.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "initializePaymentGateway\u2026          )\n            }");
        return single;
    }

    public final Single<UserDto> fetchUser(String stripeSource) {
        Intrinsics.checkNotNullParameter(stripeSource, "stripeSource");
        // Calls pay with the Stripe source and emits the user taken from the first PaymentResult,
        // mapped by UserMapper.
        Single<UserDto> single = this.apiHolder.getBoltApi().pay(stripeSource).firstOrError().map(UserMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      \u2026 .map { it.user.toDto() }");
        return single;
    }

    public final Single<UserDto> refreshUser(String stripeSource) {
        Intrinsics.checkNotNullParameter(stripeSource, "stripeSource");
        // Same pay call as fetchUser, mapped here through UserAccountMapper; both take the
        // PaymentResult's user and convert it with UserMapperKt.toUserDto.
        Single<UserDto> single = this.apiHolder.getBoltApi().pay(stripeSource).firstOrError().map(UserAccountMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      \u2026 .map { it.user.toDto() }");
        return single;
    }

    public final Completable completeUnlock(String type, Integer areaGeoId, Integer cityGeoId, String unlockCode) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(unlockCode, "unlockCode");
        // The API receives type, unlock code, then the two geo ids, an order that differs from
        // this method's parameters; the Completable is returned without any mapping.
        Completable completable = this.apiHolder.getBoltApi().unlockPackage(type, unlockCode, areaGeoId, cityGeoId);
        Intrinsics.checkNotNullExpressionValue(completable, "apiHolder.boltApi\n      \u2026de, areaGeoId, cityGeoId)");
        return completable;
    }

    public final Single<List<PaymentMethodDto>> refreshPaymentMethods(final Context context, final PaymentMethodDto method) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(method, "method");
        // Initialises the gateway, then sets the given method as default and emits the full list
        // updateDefaultPaymentMethod returns, without picking one entry as addCard does.
        Single<List<PaymentMethodDto>> single = StripeSingles.initGateway()
                .flatMap(new Function<Boolean, SingleSource<? extends List<PaymentMethodDto>>>() {
                    @Override // io.reactivex.functions.Function
                    public final SingleSource<? extends List<PaymentMethodDto>> apply(Boolean it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return StripeSingles.updateDefaultPaymentMethod(context, method);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "initializePaymentGateway\u2026rvable(context, method) }");
        return single;
    }
}
