/*
 * Supplies a LockApi. get takes an EmailService from its one provider and passes it through the
 * static proxy to RepositoryModule.provideEmailRepository, which wraps it in a new
 * EmailRepository. The proxy throws if that call yields null.
 */
package app.di.repository;

import app.api.LockApi;
import app.data.bolt.EmailService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailRepositoryFactory implements Factory<LockApi> {
   private final Provider<EmailService> remoteSourceProvider;

   public EmailRepositoryFactory(Provider<EmailService> remoteSourceProvider) {
      this.remoteSourceProvider = remoteSourceProvider;
   }

   public static EmailRepositoryFactory create(Provider<EmailService> remoteSourceProvider) {
      return new EmailRepositoryFactory(remoteSourceProvider);
   }

   public static LockApi proxyProvideEmailRepository(EmailService emailRemoteDataSource) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEmailRepository(emailRemoteDataSource));
   }

   @Override
   public LockApi get() {
      return proxyProvideEmailRepository((EmailService)this.remoteSourceProvider.get());
   }
}
