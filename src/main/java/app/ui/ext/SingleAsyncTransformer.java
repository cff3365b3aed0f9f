/*
 * Adapts a Single so it subscribes on the io scheduler and delivers its result on the Android main
 * thread. Errors are logged through SingleErrorLogger.
 */
package app.ui.ext;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class SingleAsyncTransformer<Upstream, Downstream> implements SingleTransformer {
   public static final SingleAsyncTransformer instance = new SingleAsyncTransformer();

   @Override
   public final SingleSource apply(Single single) {
      Intrinsics.checkParameterIsNotNull(single, "single");
      // Error logging runs on the main thread after observeOn and does not replace or swallow the
      // error.
      return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(SingleErrorLogger.instance);
   }
}
