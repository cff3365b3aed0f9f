/*
 * A Kotlin Function0 whose invoke returns AppConfig.getAppConfig(). Its shared INSTANCE is the
 * initializer passed to LazyKt.lazy in GeofenceConfig.
 */
package app.intercom;

import static app.session.AppContainer.AppConfig;
import bolt.state.BoltState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the state repository for GeofenceConfig's lazy holder.
final class Initializer extends Lambda<BoltState> implements Function0<BoltState> {
   public static final Initializer INSTANCE = new Initializer();

   @Override
   public final BoltState invoke() {
      return AppConfig.getAppConfig();
   }

   Initializer() {
      super(0);
   }
}
