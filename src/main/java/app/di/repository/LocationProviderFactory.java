/*
 * Turns a Context into a GeofenceLocator through RepositoryModule.provideLocationProvider,
 * throwing if the module returns null; the class has no instance or get method.
 */
package app.di.repository;

import android.content.Context;

import app.geofence.GeofenceLocator;

public final class LocationProviderFactory {
   public static GeofenceLocator proxyProvideLocationProvider(Context context) {
      return (GeofenceLocator)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLocationProvider(context));
   }
}
