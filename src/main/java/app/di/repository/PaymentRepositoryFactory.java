/*
 * Supplies a ParkingApi by resolving a Context, a remote PaymentRepository and a LoyaltyStore from
 * three providers on each get. These go to RepositoryModule.providePaymentRepository, which builds
 * a new app.data.repository.PaymentRepository. Unlike the other two-source factories, this one
 * also needs a Context. The static proxy holds the module call and the non-null check.
 */
package app.di.repository;

import android.content.Context;

import app.api.ParkingApi;
import app.data.bolt.PaymentRepository;
import app.data.cache.LoyaltyStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<ParkingApi> {
   private final Provider<Context> contextProvider;
   /**
    * The remote source type is app.data.bolt.PaymentRepository, distinct from the
    * app.data.repository class the module returns.
    */
   private final Provider<PaymentRepository> remoteSourceProvider;
   private final Provider<LoyaltyStore> localSourceProvider;

   public PaymentRepositoryFactory(Provider<Context> contextProvider, Provider<PaymentRepository> remoteSourceProvider, Provider<LoyaltyStore> localSourceProvider) {
      this.contextProvider = contextProvider;
      this.remoteSourceProvider = remoteSourceProvider;
      this.localSourceProvider = localSourceProvider;
   }

   public static PaymentRepositoryFactory create(Provider<Context> contextProvider, Provider<PaymentRepository> remoteSourceProvider, Provider<LoyaltyStore> localSourceProvider) {
      return new PaymentRepositoryFactory(contextProvider, remoteSourceProvider, localSourceProvider);
   }

   public static ParkingApi proxyProvidePaymentRepository(Context context, PaymentRepository remoteSource, LoyaltyStore localSource) {
      return (ParkingApi)dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePaymentRepository(context, remoteSource, localSource));
   }

   @Override
   public ParkingApi get() {
      return proxyProvidePaymentRepository((Context)this.contextProvider.get(), (PaymentRepository)this.remoteSourceProvider.get(), (LoyaltyStore)this.localSourceProvider.get());
   }
}
