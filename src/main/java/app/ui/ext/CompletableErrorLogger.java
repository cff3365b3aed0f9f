/*
 * Stateless error callback for the Completable pipeline, kept as one shared instance, that writes
 * each throwable to Timber at debug level.
 */
package app.ui.ext;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class CompletableErrorLogger<T> implements Consumer<Throwable> {
   public static final CompletableErrorLogger instance = new CompletableErrorLogger();

   @Override
   public final void accept(Throwable it) {
      Timber.d(it);
   }
}
