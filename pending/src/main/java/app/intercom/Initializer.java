package app.intercom;

import app.session.AppConfig;
import app.client.base.data.state.StateRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the state repository for GeofenceConfig's lazy holder.
final class Initializer extends Lambda<StateRepository> implements Function0<StateRepository> {
   /**
    * Single shared instance used as the lazy initializer for GeofenceConfig.
    */
   public static final Initializer INSTANCE = new Initializer();

   @Override
   public final StateRepository invoke() {
      // Resolved only on first access to the lazy holder.
      return AppConfig.getStateRepository();
   }

   Initializer() {
      super(0);
   }
}
