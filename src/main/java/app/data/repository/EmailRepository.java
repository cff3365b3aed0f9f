/*
 * Exposes two email steps through a lock-named interface. lockDevice registers an email with
 * EmailService, and setLockState verifies it with a numeric code. Both are single remote calls
 * that return a Completable, and nothing here ties the two calls together or enforces their order.
 */
package app.data.repository;

import app.api.LockApi;
import app.data.bolt.EmailService;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;

public final class EmailRepository implements LockApi {
   private final EmailService remoteDataSource;

   public EmailRepository(EmailService emailRemoteDataSource) {
      Intrinsics.checkNotNullParameter(emailRemoteDataSource, "emailRemoteDataSource");
      this.remoteDataSource = emailRemoteDataSource;
   }

   @Override
   public Completable lockDevice(String email) {
      Intrinsics.checkNotNullParameter(email, "email");
      return this.remoteDataSource.addEmail(email);
   }

   @Override
   public Completable setLockState(String email, int code) {
      Intrinsics.checkNotNullParameter(email, "email");
      return this.remoteDataSource.verifyEmail(email, code);
   }
}
