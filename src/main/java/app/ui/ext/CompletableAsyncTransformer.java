/*
 * Adapts a Completable so its work is subscribed on the RxJava io scheduler and its completion or
 * error is delivered on the Android main thread. Errors also pass through CompletableErrorLogger
 * on the way down.
 */
package app.ui.ext;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class CompletableAsyncTransformer implements CompletableTransformer {
   public static final CompletableAsyncTransformer instance = new CompletableAsyncTransformer();

   @Override
   public final CompletableSource apply(Completable completable) {
      Intrinsics.checkParameterIsNotNull(completable, "completable");
      // doOnError sits after observeOn, so the logger runs on the main thread; it only observes
      // the error, which still reaches the subscriber's onError.
      return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(CompletableErrorLogger.instance);
   }
}
