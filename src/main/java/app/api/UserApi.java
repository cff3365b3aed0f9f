/*
 * Declares user, package and legal-document calls. Most return a Single, and most of those emit a
 * UserDto; sendPhoneNumber is the only Completable. Four methods are synchronous: cachePackage and
 * cacheUser take a value and return nothing, while getCurrentPackage and getCachedUser return a
 * value directly.
 */
package app.api;

import com.fentetix.bolt.domain.enums.LegalDocsVersionState;
import com.fentetix.bolt.domain.enums.LegalUrlType;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.account.TopUpItem;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.rental.ContactInfo;
import com.fentetix.bolt.domain.model.user.UserAttributesDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface UserApi {
    Single<List<TopUpItem>> fetchPackages();
    void cachePackage(UserState2 cachePackage);
    /**
     * The Boolean flag and Integer promoId are boxed, so their types admit null.
     */
    Single<UserState2> fetchPackageByFlag(Boolean fetchPackageByFlag, Integer promoId);
    Single<UserState2> fetchActivePackage();
    UserState2 getCurrentPackage();
    Single<UserDto> fetchUser();
    void cacheUser(UserDto cacheUser);
    UserDto getCachedUser();
    /**
     * Unlike fetchPackageByFlag, the flag here is a primitive boolean and cannot be null; promoId
     * stays a boxed Integer.
     */
    Single<UserState2> fetchPackage(Integer promoId, boolean checkActualTopUp, String userId);
    Single<LegalDocsVersionState> getLegalDocsState();
    Single<String> getLegalUrl(LegalUrlType legalUrlType);
    /**
     * The code is an int, so leading zeros in it cannot be carried.
     */
    Single<UserDto> verifyPhoneNumber(int code);
    Single<UserAttributesDto> fetchUserAttributes();

    Single<UserDto> fetchUserByCode(String userId);

    Single<UserDto> updateAccount(String phoneNumber);

    Single<UserDto> fetchUserByToken(String loginId);

    Single<UserDto> fetchUserByEmail(String email);

    Single<UserDto> fetchUserByIndex(int index);

    Single<UserDto> registerUserDetails(String registerUser, String email, String phone);

    Single<UserDto> updateUser(String email, String phone);

    Completable sendPhoneNumber(String phoneNumber);

    Single<UserDto> fetchUserProfile();

    Single<UserDto> updateUserSettings(ContactInfo contactInfo);

    Single<UserDto> fetchUserStatus();

    Single<UserDto> fetchUserDetails();

    Single<UserDto> fetchUserById(int id);
}
