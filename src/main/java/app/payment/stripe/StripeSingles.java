/*
 * Wraps Stripe SDK calls as RxJava Singles so callers can compose them. initGateway must run
 * before the customer calls, because it sets the publishable key and starts the session that those
 * calls reach through CustomerSession.getInstance. Listener-style SDK calls are bridged with
 * Single.create: the listener's success becomes onSuccess, and its error becomes an
 * IllegalStateException carrying the SDK's message. createSource is instead a blocking call moved
 * onto the io scheduler.
 */
package app.payment.stripe;

import android.content.Context;

import app.network2.ApiManager;
import app.session.AppContainer;
import app.util.PaymentMethodMapper;
import app.util.StripeKeyUtils;

import com.fentetix.bolt.app.MainApplication;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.stripe.android.CustomerSession;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.StripeError;
import com.stripe.android.model.Customer;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * The Stripe SDK calls (customer session, sources) as Rx singles. The customer session gets its
 * ephemeral keys from the app server's EphemeralKeyService; the publishable key comes from the
 * server attributes.
 */
public final class StripeSingles {

    private StripeSingles() {
    }

    /** Sets the publishable key and opens the customer session. */
    public static Single<Boolean> initGateway() {
        return Single.fromCallable(() -> {
            // Reads the server config at subscription time. With no server or no key, the SDK gets
            // an empty key instead of null.
            ServerDto server = AppContainer.AppConfig.getAppConfig().getServer();
            String key = server != null ? StripeKeyUtils.getStripeKey(server) : null;
            PaymentConfiguration.init(key == null ? "" : key);
            // Starts the session with the application instance and the server-backed key provider,
            // so every later key refresh goes through ServerEphemeralKeyProvider.
            CustomerSession.initCustomerSession(MainApplication.getInstance(), new ServerEphemeralKeyProvider());
            return Boolean.TRUE;
        });
    }

    /** Ends the customer session. */
    public static Single<Boolean> resetGateway() {
        return Single.fromCallable(() -> {
            StripeManager.INSTANCE.reset();
            return Boolean.TRUE;
        });
    }

    /** Creates a Stripe source with the given publishable key; the server text is only logged. */
    public static Single<Source> createSource(Context context, SourceParams sourceParams, String publishableKey, String server) {
        return Single.fromCallable(() -> {
            Timber.d("Creating a Stripe source for %s", server);
            // This is a blocking network call, which is why the Single subscribes on
            // Schedulers.io. An exception thrown here arrives as the Single's error.
            return new Stripe(context).createSourceSynchronous(sourceParams, publishableKey);
        }).subscribeOn(Schedulers.io());
    }

    /** Attaches the source to the customer. */
    public static Single<PaymentMethodDto> addSource(Context context, Source source) {
        // Sends the source's id and type. The listener maps the source the SDK returns, not the
        // argument, to a PaymentMethodDto.
        return Single.create(emitter -> CustomerSession.getInstance().addCustomerSource(source.getId(), source.getType(),
                new CustomerSession.SourceRetrievalListener() {
                    @Override
                    public void onSourceRetrieved(Source added) {
                        emitter.onSuccess(PaymentMethodMapper.toPaymentMethodDto(added));
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, StripeError stripeError) {
                        emitter.onError(new IllegalStateException(errorMessage));
                    }
                }));
    }

    /** Detaches the source from the customer. */
    public static Single<Boolean> deleteSource(Context context, String sourceId) {
        return Single.create(emitter -> CustomerSession.getInstance().deleteCustomerSource(sourceId,
                new CustomerSession.SourceRetrievalListener() {
                    @Override
                    public void onSourceRetrieved(Source source) {
                        // The returned source is ignored; success alone signals that the detach
                        // went through.
                        emitter.onSuccess(Boolean.TRUE);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, StripeError stripeError) {
                        emitter.onError(new IllegalStateException(errorMessage));
                    }
                }));
    }

    /** Makes the card source the customer's default and returns all its methods. */
    public static Single<List<PaymentMethodDto>> updateDefaultPaymentMethod(Context context, PaymentMethodDto method) {
        // Always passes Source.CARD as the type, whatever kind the method is. The customer the SDK
        // returns is then turned into the full list of methods by customerListener.
        return Single.create(emitter -> CustomerSession.getInstance().setCustomerDefaultSource(method.getSourceId(), Source.CARD,
                customerListener(emitter)));
    }

    /** The customer's payment methods. */
    public static Single<List<PaymentMethodDto>> paymentMethods() {
        return Single.create(emitter -> CustomerSession.getInstance().retrieveCurrentCustomer(customerListener(emitter)));
    }

    /**
     * Shared by the two customer calls. A retrieved customer becomes the list from
     * PaymentMethodMapper, and an SDK error becomes an IllegalStateException with its message;
     * errorCode and stripeError are dropped.
     */
    private static CustomerSession.CustomerRetrievalListener customerListener(SingleEmitter<List<PaymentMethodDto>> emitter) {
        return new CustomerSession.CustomerRetrievalListener() {
            @Override
            public void onCustomerRetrieved(Customer customer) {
                emitter.onSuccess(PaymentMethodMapper.toPaymentMethodDtos(customer));
            }

            @Override
            public void onError(int errorCode, String errorMessage, StripeError stripeError) {
                emitter.onError(new IllegalStateException(errorMessage));
            }
        };
    }

    /** Asks the app server for the ephemeral key of the signed-in customer. */
    private static final class ServerEphemeralKeyProvider implements EphemeralKeyProvider {
        @Override
        public void createEphemeralKey(String apiVersion, EphemeralKeyUpdateListener keyUpdateListener) {
            // Subscribes on the caller's thread with no scheduler and hands the raw response text
            // to the SDK. On error the code passed is always 0, and a null message becomes the
            // text "null" through String.valueOf.
            ApiManager.INSTANCE.getStripeApi().createEphemeralKey(apiVersion).subscribe(
                    body -> keyUpdateListener.onKeyUpdate(body.string()),
                    error -> keyUpdateListener.onKeyUpdateFailure(0, String.valueOf(error.getMessage())));
        }
    }
}
