/*
 * Routes account calls to two sources. User lookup, registration and the password-reset request go
 * to the remote UserService, and the company record is read from the local CompanyCache. Each
 * method returns the source's reactive type unchanged, so subscribing, threading and error
 * handling are left to the caller.
 */
package app.data.repository;

import app.api.AccountApi;
import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRepository implements AccountApi {
   private final UserService remoteDataSource;
   private final CompanyCache localDataSource;

   /**
    * Both sources are required. A null argument fails here, when the repository is built, rather
    * than on a later call.
    */
   public AccountRepository(UserService accountRemoteDataSource, CompanyCache accountLocalDataSource) {
      Intrinsics.checkNotNullParameter(accountRemoteDataSource, "accountRemoteDataSource");
      Intrinsics.checkNotNullParameter(accountLocalDataSource, "accountLocalDataSource");
      this.remoteDataSource = accountRemoteDataSource;
      this.localDataSource = accountLocalDataSource;
   }

   @Override
   public Single<UserDto> fetchUser(int userId) {
      return this.remoteDataSource.fetchUserById(userId);
   }

   @Override
   public Maybe<CompanyDto> getCompany() {
      return this.localDataSource.getCompany();
   }

   @Override
   public Single<UserDto> registerUser(String name, String email, String password) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");
      return this.remoteDataSource.register(name, email, password);
   }

   @Override
   public Completable resetPassword(String phoneNumber) {
      // The reset is carried out only by sending an SMS verification to the given phone number; no
      // other request is made here.
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      return this.remoteDataSource.sendSmsVerification(phoneNumber);
   }
}
