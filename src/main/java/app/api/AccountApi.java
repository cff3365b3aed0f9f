/*
 * Declares account calls as RxJava sources: Singles that emit one UserDto, a Completable that only
 * signals completion, and a Maybe for the company.
 */
package app.api;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface AccountApi {
    Single<UserDto> registerUser(String registerUser, String email, String password);
    Completable resetPassword(String email);
    Maybe<CompanyDto> getCompany();

    Single<UserDto> fetchUser(int id);
}
