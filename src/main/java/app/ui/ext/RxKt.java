/*
 * Entry points that make any of RxJava's four reactive types asynchronous for UI code. Each passes
 * the receiver through its type's shared transformer: work is subscribed on the io scheduler,
 * results arrive on the Android main thread, and errors are logged at debug level before they
 * reach the subscriber. Callers must subscribe to the returned stream rather than the receiver,
 * and they still need their own error handling.
 */
package app.ui.ext;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class RxKt {
   public static final Completable subscribeCompletableAsync(Completable $this$async) {
      Intrinsics.checkParameterIsNotNull($this$async, "$this$async");
      // compose applies the transformer when the stream is assembled and returns a new
      // Completable; the receiver itself stays unchanged.
      Completable completable = $this$async.compose(CompletableAsyncTransformer.instance);
      Intrinsics.checkExpressionValueIsNotNull(completable, "compose { completable ->…or { e -> Timber.e(e) }\n}");
      return completable;
   }

   public static final <T> Maybe<T> subscribeMaybeAsync(Maybe<T> $this$async) {
      Intrinsics.checkParameterIsNotNull($this$async, "$this$async");
      // The single shared MaybeAsyncTransformer serves every element type, so its raw type is
      // bridged back to Maybe<T> here.
      Maybe maybe = $this$async.compose(MaybeAsyncTransformer.instance);
      Intrinsics.checkExpressionValueIsNotNull(maybe, "compose { maybe ->\n    m…or { e -> Timber.e(e) }\n}");
      return maybe;
   }

   public static final <T> Observable<T> subscribeObservableAsync(Observable<T> $this$async) {
      Intrinsics.checkParameterIsNotNull($this$async, "$this$async");
      // Scheduling is fixed by the transformer: a later subscribeOn by the caller has no effect on
      // where the upstream starts.
      Observable observable = $this$async.compose(ObservableAsyncTransformer.instance);
      Intrinsics.checkExpressionValueIsNotNull(observable, "compose { observable ->\n…or { e -> Timber.e(e) }\n}");
      return observable;
   }

   public static final <T> Single<T> subscribeSingleAsync(Single<T> $this$async) {
      Intrinsics.checkParameterIsNotNull($this$async, "$this$async");
      // The logger only observes errors; a subscriber without an onError handler still sends them
      // to RxJava's global error handler.
      Single single = $this$async.compose(SingleAsyncTransformer.instance);
      Intrinsics.checkExpressionValueIsNotNull(single, "compose { single ->\n    …or { e -> Timber.e(e) }\n}");
      return single;
   }
}
