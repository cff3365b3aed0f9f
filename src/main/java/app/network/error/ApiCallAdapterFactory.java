/*
 * Wraps Retrofit's RxJava 2 adapter factory. get asks the delegate for an adapter and wraps it,
 * and the wrapper's adapt adds onErrorResumeNext to whatever reactive type the delegate built,
 * passing each error through mapError. Only HttpException is replaced, by an ApiException that
 * holds the response and keeps the original as its cause; network and parse errors pass through
 * unchanged. Register it on the Retrofit builder through create.
 */
package app.network.error;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapters whose streams fail with ApiException (carrying the server's response)
 * instead of Retrofit's HttpException when the server answers with an error status.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    private ApiCallAdapterFactory() {
    }

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A null result means the delegate does not handle this return type, so null is returned
        // and Retrofit tries the next registered factory.
        CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
        if (adapter == null) {
            return null;
        }
        return new ErrorMappingCallAdapter<>(adapter);
    }

    /**
     * One mapping serves all five stream types. For example, a 404 HttpException becomes an
     * ApiException whose message is "HTTP 404" followed by the response's status message.
     */
    static Throwable mapError(Throwable error) {
        if (error instanceof HttpException) {
            return new ApiException(((HttpException) error).response(), error);
        }
        return error;
    }

    private static final class ErrorMappingCallAdapter<R> implements CallAdapter<R, Object> {

        private final CallAdapter<R, ?> wrapped;

        ErrorMappingCallAdapter(CallAdapter<R, ?> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // Passes the delegate's response type through, so Retrofit picks the body converter
            // exactly as it would without the wrapper.
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Object adapted = wrapped.adapt(call);
            if (adapted instanceof Observable) {
                return ((Observable<?>) adapted).onErrorResumeNext((Throwable e) -> Observable.error(mapError(e)));
            }
            if (adapted instanceof Single) {
                return ((Single<?>) adapted).onErrorResumeNext((Throwable e) -> Single.error(mapError(e)));
            }
            if (adapted instanceof Completable) {
                return ((Completable) adapted).onErrorResumeNext((Throwable e) -> Completable.error(mapError(e)));
            }
            if (adapted instanceof Maybe) {
                return ((Maybe<?>) adapted).onErrorResumeNext((Throwable e) -> Maybe.error(mapError(e)));
            }
            if (adapted instanceof Flowable) {
                return ((Flowable<?>) adapted).onErrorResumeNext((Throwable e) -> Flowable.error(mapError(e)));
            }
            // Other adapted types are returned unwrapped, so their errors keep Retrofit's own
            // exception types.
            return adapted;
        }
    }
}
