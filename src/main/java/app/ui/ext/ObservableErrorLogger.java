/*
 * Stateless error callback for the Observable pipeline, shared as one instance, that logs each
 * throwable to Timber at debug level.
 */
package app.ui.ext;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class ObservableErrorLogger<T> implements Consumer<Throwable> {
   public static final ObservableErrorLogger instance = new ObservableErrorLogger();

   @Override
   public final void accept(Throwable it) {
      Timber.d(it);
   }
}
