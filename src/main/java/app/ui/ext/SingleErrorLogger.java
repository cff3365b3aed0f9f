/*
 * Shared, stateless Single error callback that logs each throwable to Timber at debug level.
 */
package app.ui.ext;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class SingleErrorLogger<T> implements Consumer<Throwable> {
   public static final SingleErrorLogger instance = new SingleErrorLogger();

   @Override
   public final void accept(Throwable it) {
      Timber.d(it);
   }
}
