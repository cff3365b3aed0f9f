/*
 * Adapts a Maybe so it subscribes on the io scheduler and emits on the Android main thread. Errors
 * are logged through MaybeErrorLogger.
 */
package app.ui.ext;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class MaybeAsyncTransformer<Upstream, Downstream> implements MaybeTransformer {
   public static final MaybeAsyncTransformer instance = new MaybeAsyncTransformer();

   @Override
   public final MaybeSource apply(Maybe maybe) {
      Intrinsics.checkParameterIsNotNull(maybe, "maybe");
      // The logger runs after observeOn, on the main thread, and leaves the error in the stream
      // for the subscriber.
      return maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(MaybeErrorLogger.instance);
   }
}
