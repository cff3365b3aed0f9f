/*
 * Shared, stateless Maybe error callback that logs each throwable to Timber at debug level.
 */
package app.ui.ext;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class MaybeErrorLogger<T> implements Consumer<Throwable> {
   public static final MaybeErrorLogger instance = new MaybeErrorLogger();

   @Override
   public final void accept(Throwable it) {
      Timber.d(it);
   }
}
