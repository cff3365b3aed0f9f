/*
 * Adapts an Observable so it subscribes on the io scheduler and emits items, completion and errors
 * on the Android main thread. Errors are logged through ObservableErrorLogger.
 */
package app.ui.ext;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class ObservableAsyncTransformer<Upstream, Downstream> implements ObservableTransformer {
   public static final ObservableAsyncTransformer instance = new ObservableAsyncTransformer();

   @Override
   public final ObservableSource apply(Observable observable) {
      Intrinsics.checkParameterIsNotNull(observable, "observable");
      // Because doOnError follows observeOn, logging happens on the main thread, and the error
      // still terminates the stream for the subscriber.
      return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(ObservableErrorLogger.instance);
   }
}
