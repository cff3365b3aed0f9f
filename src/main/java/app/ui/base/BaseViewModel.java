package app.ui.base;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AnalyticsEvent2;
import app.livedata.SingleLiveEvent;
import app.state.view.ViewStateEvent;
import app.ui.R;
import app.ui.ext.RxKt;
import app.util.ErrorUtils;
import injection.Injector;
import injection.InjectorExtensionsKt;
import bolt.state.BoltState;
import bolt.state.BoltStateHolder;

import com.fentetix.bolt.domain.exceptions.ResponseException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Arrays;

/**
 * Base for screen view models. Subscriptions made through the subscribe helpers are collected in
 * one composite and disposed in onCleared, so they cannot outlive the view model.
 */
public abstract class BaseViewModel extends AndroidViewModel {

    /**
     * Resolved lazily from AppConfig on first use, not at construction.
     */
    private final Lazy<BoltStateHolder> appService = LazyKt.lazy(AppServiceProvider.INSTANCE);

    private final Lazy<BoltState> uiService =
            LazyKt.lazy(UiServiceProvider.INSTANCE);

    /**
     * Only addDisposable adds to this, and only onCleared clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // Default error handler: forwards every error to the error live data.
    private final Lazy<Function1<Throwable, Unit>> errorHandler =
            LazyKt.lazy(new Function0() {
                @Override
                public Object invoke() {
                    // Casts every error to ResponseException. Errors that reach it through the
                    // subscribe helpers have already been mapped, so the cast holds there. Any
                    // other Throwable passed in directly would fail with ClassCastException.
                    final class ErrorHandler extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object p1) {
                            this.invoke((Throwable) p1);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Throwable e) {
                            Intrinsics.checkNotNullParameter(e, "e");
                            BaseViewModel.this.getErrorLiveData().setValue((ResponseException) e);
                        }

                        ErrorHandler() {
                            super(1);
                        }
                    }
                    return new ErrorHandler();
                }
            });

    private final ViewStateEvent eventBus = new ViewStateEvent();

    private final SingleLiveEvent<Boolean> progressLiveData = new SingleLiveEvent<>();

    private final SingleLiveEvent<ResponseException> errorLiveData =
            new SingleLiveEvent<>();

    /**
     * Injection runs in the constructor, so injected members are set before any subclass
     * constructor body runs.
     */
    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        final Injector injector = InjectorExtensionsKt.checkHasCommonInjector(application).getInjector();
        this.registerComponent(injector);
    }

    private void registerComponent(Injector injector) {
        injector.inject(this);
    }

    public void onReady() {
    }

    /**
     * Every error is turned into a ResponseException, so onError handlers and the error live data
     * only ever see that type.
     */
    private Completable resumeCompletableOnError(Completable $this$onRxErrorResumeNext, int defaultErrorId) {
        @SuppressWarnings("WeakerAccess") Completable completable = $this$onRxErrorResumeNext.onErrorResumeNext(new Function() {
            @Override
            public final Object apply(Object e) {
                Intrinsics.checkNotNullParameter(e, "e");
                return Completable.error((Throwable)BaseViewModel.this.mapToResponseException((Throwable) e, defaultErrorId));
            }
        });
        Intrinsics.checkNotNullExpressionValue(completable, "onErrorResumeNext { e ->\u2026efaultErrorId))\n        }");
        return completable;
    }

    private <T> Maybe<T> resumeMaybeOnError(Maybe<T> $this$onRxErrorResumeNext, int defaultErrorId) {
        @SuppressWarnings("WeakerAccess") Maybe<T> maybe = $this$onRxErrorResumeNext.onErrorResumeNext(new Function() {
            @Override
            public final Object apply(Object e) {
                Intrinsics.checkNotNullParameter(e, "e");
                return Maybe.error(BaseViewModel.this.mapToResponseException((Throwable) e, defaultErrorId));
            }
        });
        Intrinsics.checkNotNullExpressionValue(maybe, "onErrorResumeNext { e: T\u2026efaultErrorId))\n        }");
        return maybe;
    }

    private <T> Observable<T> resumeObservableOnError(Observable<T> $this$onRxErrorResumeNext, int defaultErrorId) {
        @SuppressWarnings("WeakerAccess") Observable<T> observable = $this$onRxErrorResumeNext.onErrorResumeNext(new Function() {
            @Override
            public final Object apply(Object e) {
                Intrinsics.checkNotNullParameter(e, "e");
                return Observable.error(BaseViewModel.this.mapToResponseException((Throwable)e, defaultErrorId));
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "onErrorResumeNext { e: T\u2026efaultErrorId))\n        }");
        return observable;
    }

    private <T> Single<T> resumeSingleOnError(Single<T> $this$onRxErrorResumeNext, int defaultErrorId) {
        @SuppressWarnings("WeakerAccess") Single<T> single = $this$onRxErrorResumeNext.onErrorResumeNext(new Function() {
            @Override
            public final Object apply(Object e) {
                Intrinsics.checkNotNullParameter(e, "e");
                return Single.error(BaseViewModel.this.mapToResponseException((Throwable)(Throwable)e, defaultErrorId));
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "onErrorResumeNext { e: T\u2026efaultErrorId))\n        }");
        return single;
    }

    // Fills in the default arguments of postUiEvent.
    public static void postUiEvent$default(BaseViewModel viewModel, AnalyticsEvent2 uiEvent, AnalyticsEvent payload, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackUiEvent");
        }
        viewModel.postUiEvent(uiEvent, (mask & 2) != 0 ? null : payload);
    }

    // Fills in the default arguments of subscribeCompletable.
    public static Disposable subscribeCompletable$default(BaseViewModel viewModel, Completable completable, int errorMessageResId, Function0 onSuccess, Function1 onError, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
        }
        return viewModel.subscribeCompletable(completable, (mask & 1) != 0 ? R.string.error_general : errorMessageResId,
                (mask & 2) != 0 ? CompletableNoOpAction.INSTANCE : onSuccess,
                (mask & 4) != 0 ? viewModel.getErrorHandler() : onError);
    }

    // Fills in the default arguments of subscribeMaybe.
    public static Disposable subscribeMaybe$default(BaseViewModel viewModel, Maybe maybe, int errorMessageResId, Function1 onSuccess, Function1 onError, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
        }
        return viewModel.subscribeMaybe(maybe, (mask & 1) != 0 ? R.string.error_general : errorMessageResId,
                (mask & 2) != 0 ? MaybeNoOpConsumer.INSTANCE : onSuccess,
                (mask & 4) != 0 ? viewModel.getErrorHandler() : onError);
    }

    // Fills in the default arguments of subscribeObservable.
    public static Disposable subscribeObservable$default(BaseViewModel viewModel, Observable observable, int errorMessageResId, Function1 onNext, Function1 onError, Function0 onComplete, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
        }
        return viewModel.subscribeObservable(observable, (mask & 1) != 0 ? R.string.error_general : errorMessageResId,
                (mask & 2) != 0 ? ObservableNoOpConsumer.INSTANCE : onNext,
                (mask & 4) != 0 ? viewModel.getErrorHandler() : onError,
                (mask & 8) != 0 ? NoOpAction.INSTANCE : onComplete);
    }

    // Fills in the default arguments of subscribeSingle.
    public static Disposable subscribeSingle$default(BaseViewModel viewModel, Single single, int errorMessageResId, Function1 onSuccess, Function1 onError, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compositeSubscribe");
        }
        return viewModel.subscribeSingle(single, (mask & 1) != 0 ? R.string.error_general : errorMessageResId,
                (mask & 2) != 0 ? SingleNoOpConsumer.INSTANCE : onSuccess,
                (mask & 4) != 0 ? viewModel.getErrorHandler() : onError);
    }

    /**
     * An existing ResponseException passes through unchanged, keeping its message. Anything else
     * gets the text of defaultErrorId.
     */
    private ResponseException mapToResponseException(Throwable $this$mapToResponseException, int defaultErrorId) {
        return $this$mapToResponseException instanceof ResponseException ?
                ((ResponseException) $this$mapToResponseException) :
                ErrorUtils.toResponseException($this$mapToResponseException, getString2(defaultErrorId));
    }

    protected final String getString2(int resId, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        @SuppressWarnings("WeakerAccess") String s = this.getContext().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(s, "context.getString(resId, *formatArgs)");
        return s;
    }

    protected final ResponseException newResponseException(int defaultErrorResId) {
        // The extra 2 and null arguments are a default-argument mask, so the second constructor
        // parameter takes its default.
        return new ResponseException(this.getString2(defaultErrorResId), null, 2, null);
    }

    protected final void postUiEvent(AnalyticsEvent2 uiEvent, AnalyticsEvent payload) {
        Intrinsics.checkNotNullParameter(uiEvent, "uiEvent");
        Analytics.instance.trackUiEvent(uiEvent, payload);
    }

    /**
     * Clear, not dispose: all running subscriptions end here, and the composite could still accept
     * new ones.
     */
    protected void onCleared() {
        this.disposables.clear();
        super.onCleared();
    }

    /**
     * The progress flag is set true on subscribe. doAfterTerminate sets it false on both success
     * and error, but not on dispose, so a subscription cleared mid-flight leaves the last value
     * true.
     */
    public final Completable withLoadingCompletable(Completable $this$asyncLoading) {
        Intrinsics.checkNotNullParameter($this$asyncLoading, "$this$asyncLoading");
        final class RxTransformerImpl implements CompletableTransformer {
            @Override
            public final CompletableSource apply(Completable completable) {
                Intrinsics.checkNotNullParameter(completable, "completable");
                return (CompletableSource) RxKt.subscribeCompletableAsync(completable)
                        .doOnSubscribe((Consumer<? super Disposable>) (Consumer<Disposable>) new Consumer<Disposable>() {
                            public final void accept(Disposable disposable) {
                                BaseViewModel.this.getProgressLiveData().setValue(true);
                            }
                        }).doAfterTerminate(new Action() {
                            @Override
                            public final void run() {
                                BaseViewModel.this.getProgressLiveData().setValue(Boolean.valueOf(false));
                            }
                        });
            }
        }

        Completable completable = $this$asyncLoading.compose(new RxTransformerImpl());
        Intrinsics.checkNotNullExpressionValue(completable, "compose { completable ->\u2026value = false }\n        }");
        return completable;
    }

    public final SingleLiveEvent<ResponseException> getErrorLiveData() {
        return this.errorLiveData;
    }

    public final ViewStateEvent getEventBus() {
        return this.eventBus;
    }

    /**
     * The handler is created once per view model on first use and shared by all default-argument
     * calls.
     */
    private Function1<Throwable, Unit> getErrorHandler() {
        Lazy handler = this.errorHandler;
        return (Function1) handler.getValue();
    }

    /**
     * Same progress handling as withLoadingCompletable. A Maybe that completes empty also resets
     * the flag.
     */
    public final <T> Maybe<T> withLoadingMaybe(Maybe<T> $this$asyncLoading) {
        Intrinsics.checkNotNullParameter($this$asyncLoading, "$this$asyncLoading");
        final class RxTransformerImpl implements MaybeTransformer<T, T> {
            public final MaybeSource<T> apply(Maybe<T> maybe) {
                Intrinsics.checkNotNullParameter(maybe, "maybe");
                return (MaybeSource) RxKt.subscribeMaybeAsync(maybe).doOnSubscribe(new Consumer<Disposable>() {
                    public final void accept(Disposable disposable) {
                        BaseViewModel.this.getProgressLiveData().setValue(true);
                    }
                }).doAfterTerminate((Action) (new Action() {
                    public final void run() {
                        BaseViewModel.this.getProgressLiveData().setValue(Boolean.valueOf(false));
                    }
                }));
            }
        }

        Maybe<T> maybe = $this$asyncLoading.compose(new RxTransformerImpl());
        Intrinsics.checkNotNullExpressionValue(maybe, "compose { maybe ->\n     \u2026value = false }\n        }");
        return maybe;
    }

    public final SingleLiveEvent<Boolean> getProgressLiveData() {
        return this.progressLiveData;
    }

    public final <T> Single<T> withLoadingSingle(Single<T> $this$asyncLoading) {
        Intrinsics.checkNotNullParameter($this$asyncLoading, "$this$asyncLoading");
        final class RxTransformerImpl implements SingleTransformer<T, T> {
            public final SingleSource<T> apply(Single<T> single) {
                Intrinsics.checkNotNullParameter(single, "single");
                return (SingleSource) RxKt.subscribeSingleAsync(single).doOnSubscribe(new Consumer<Disposable>() {
                    public final void accept(Disposable disposable) {
                        BaseViewModel.this.getProgressLiveData().setValue(true);
                    }
                }).doAfterTerminate((Action) (new Action() {
                    public final void run() {
                        BaseViewModel.this.getProgressLiveData().setValue(Boolean.valueOf(false));
                    }
                }));
            }
        }

        Single<T> single = $this$asyncLoading.compose(new RxTransformerImpl());
        Intrinsics.checkNotNullExpressionValue(single, "compose { single ->\n    \u2026value = false }\n        }");
        return single;
    }

    @SuppressWarnings("WeakerAccess")
    protected final io.reactivex.disposables.Disposable subscribeCompletable(Completable $this$compositeSubscribe, int errorMessageResId, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter($this$compositeSubscribe, "$this$compositeSubscribe");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        io.reactivex.disposables.Disposable subscription = this.resumeCompletableOnError($this$compositeSubscribe, errorMessageResId)
                .subscribe((Action) (new FunctionAction(onSuccess)), (Consumer) (new FunctionConsumer(onError)));
        Intrinsics.checkNotNullExpressionValue(subscription, "onRxErrorResumeNext(defa\u2026cribe(onSuccess, onError)");
        io.reactivex.disposables.Disposable subscribeCompletable = subscription;
        return this.addDisposable(subscribeCompletable);
    }

    @SuppressWarnings("WeakerAccess")
    protected final <T> io.reactivex.disposables.Disposable subscribeMaybe(Maybe<T> $this$compositeSubscribe, int errorMessageResId, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter($this$compositeSubscribe, "$this$compositeSubscribe");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        io.reactivex.disposables.Disposable subscription = this.resumeMaybeOnError($this$compositeSubscribe, errorMessageResId).subscribe((Consumer)(new FunctionConsumer(onSuccess)), (Consumer)(new FunctionConsumer(onError)));
        Intrinsics.checkNotNullExpressionValue(subscription, "onRxErrorResumeNext(defa\u2026cribe(onSuccess, onError)");
        io.reactivex.disposables.Disposable subscribeMaybe = subscription;
        return this.addDisposable(subscribeMaybe);
    }

    protected final <T> io.reactivex.disposables.Disposable subscribeObservable(Observable<T> $this$compositeSubscribe, int errorMessageResId, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter($this$compositeSubscribe, "$this$compositeSubscribe");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        io.reactivex.disposables.Disposable subscription = this.resumeObservableOnError($this$compositeSubscribe, errorMessageResId)
                .subscribe((Consumer)(new FunctionConsumer(onNext)), (Consumer)(new FunctionConsumer(onError)), (Action)(new FunctionAction(onComplete)));
        Intrinsics.checkNotNullExpressionValue(subscription, "onRxErrorResumeNext(defa\u2026ext, onError, onComplete)");
        io.reactivex.disposables.Disposable subscribeObservable = subscription;
        return this.addDisposable(subscribeObservable);
    }

    @SuppressWarnings("WeakerAccess")
    protected final <T> io.reactivex.disposables.Disposable subscribeSingle(Single<T> $this$compositeSubscribe, int errorMessageResId, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter($this$compositeSubscribe, "$this$compositeSubscribe");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        io.reactivex.disposables.Disposable subscription = this.resumeSingleOnError($this$compositeSubscribe, errorMessageResId)
                .subscribe((Consumer)(new FunctionConsumer(onSuccess)), (Consumer)(new FunctionConsumer(onError)));
        Intrinsics.checkNotNullExpressionValue(subscription, "onRxErrorResumeNext(defa\u2026cribe(onSuccess, onError)");
        io.reactivex.disposables.Disposable subscribeSingle = subscription;
        return this.addDisposable(subscribeSingle);
    }

    /**
     * Returns its argument so callers can still dispose one subscription on its own.
     */
    private io.reactivex.disposables.Disposable addDisposable(io.reactivex.disposables.Disposable disposable) {
        CompositeDisposable $this$addDisposable = this.disposables;
        $this$addDisposable.add(disposable);
        return disposable;
    }

    protected final Context getContext() {
        Application application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        return (Context) application;
    }

    protected final BoltState getUiService() {
        return (BoltState) this.uiService.getValue();
    }
}
