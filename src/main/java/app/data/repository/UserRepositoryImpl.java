/*
 * Implements UserApi by routing each call either to the remote account service or to the local
 * top-up store, without altering either side's result. Many update calls share fetchUdpatedUser,
 * which sends one named field and its string value to the remote service. Nothing here writes
 * remote results into the local store, and callers use cacheUser and cachePackage for that.
 */
package app.data.repository;

import com.fentetix.bolt.domain.enums.LegalDocsVersionState;
import com.fentetix.bolt.domain.enums.LegalUrlType;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.account.TopUpItem;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.rental.ContactInfo;
import com.fentetix.bolt.domain.model.user.UserAttributesDto;

import app.data.cache.TopUpStore;
import app.data.bolt.AccountService;
import app.api.UserApi;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class UserRepositoryImpl implements UserApi {
    /**
     * Remote source for field updates, registration, phone, package and legal document calls.
     */
    private final AccountService userRemoteDataSource;
    /**
     * Local source for the cached user, user state, attributes, top-up items and legal urls.
     */
    private final TopUpStore userLocalDataSource;

    public UserRepositoryImpl(AccountService userRemoteDataSource, TopUpStore userLocalDataSource) {
        Intrinsics.checkNotNullParameter(userRemoteDataSource, "userRemoteDataSource");
        Intrinsics.checkNotNullParameter(userLocalDataSource, "userLocalDataSource");
        this.userRemoteDataSource = userRemoteDataSource;
        this.userLocalDataSource = userLocalDataSource;
    }

    /**
     * Sends a single-field update in which the name is a server key, and booleans and numbers
     * arrive already turned into strings.
     */
    public Single<UserDto> fetchUdpatedUser(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        return this.userRemoteDataSource.updateUserField(name, value);
    }

    @Override
    public UserDto getCachedUser() {
        return this.userLocalDataSource.getUser();
    }

    @Override
    public Single<UserDto> fetchUser() {
        // Sends the age-verified flag as the string true, and fetchUserStatus and fetchUserDetails
        // follow the same pattern for other flags.
        return fetchUdpatedUser("hasAgeVerified", "true");
    }

    @Override
    public Single<UserDto> updateUser(String name, String prop) {
        // Only name is null-checked, so prop may be null and is passed on as given.
        Intrinsics.checkNotNullParameter(name, "name");
        return this.userRemoteDataSource.updateUserDetails(name, prop);
    }

    @Override
    public Single<UserAttributesDto> fetchUserAttributes() {
        return this.userLocalDataSource.getUserAttributes();
    }

    @Override
    public UserState2 getCurrentPackage() {
        return this.userLocalDataSource.getUserState();
    }

    @Override
    public Single<UserState2> fetchPackage(Integer packageId, boolean isPassword, String stripeSource) {
        // packageId is boxed and may be null, and only the source string is checked.
        Intrinsics.checkNotNullParameter(stripeSource, "stripeSource");
        return this.userRemoteDataSource.updateUserState(packageId, isPassword, stripeSource);
    }

    @Override
    public Single<List<TopUpItem>> fetchPackages() {
        return this.userLocalDataSource.getTopUpItems();
    }

    @Override
    public Single<UserDto> fetchUserProfile() {
        // Calls the remote legal docs version update and emits the user it returns.
        return this.userRemoteDataSource.updateLegalDocsVersion();
    }

    @Override
    public Single<UserDto> updateUserSettings(ContactInfo params) {
        return this.userRemoteDataSource.updateCurrentRiders(params);
    }

    @Override
    public Single<UserDto> fetchUserStatus() {
        return fetchUdpatedUser("hasRatedApp", "true");
    }

    @Override
    public Single<UserDto> fetchUserByToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Stores the token under the notificationTokens field through the generic update.
        return fetchUdpatedUser("notificationTokens", token);
    }

    @Override
    public Single<UserDto> fetchUserByEmail(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Passes code to the remote company access code call.
        return this.userRemoteDataSource.useCompanyAccessCode(code);
    }

    @Override
    public Single<String> getLegalUrl(LegalUrlType urlType) {
        Intrinsics.checkNotNullParameter(urlType, "urlType");
        return this.userLocalDataSource.getLegalUrl(urlType);
    }

    @Override
    public Single<LegalDocsVersionState> getLegalDocsState() {
        return this.userRemoteDataSource.getLegalDocsState();
    }

    @Override
    public Single<UserState2> fetchActivePackage() {
        return this.userRemoteDataSource.getUserState();
    }

    @Override
    public Single<UserState2> fetchPackageByFlag(Boolean isPassword, Integer balance) {
        // Both arguments are boxed and passed on without checks, so either may be null.
        return this.userRemoteDataSource.updateAutoReload(isPassword, balance);
    }

    @Override
    public Single<UserDto> fetchUserDetails() {
        // String.valueOf(true) gives true, the same string that the literal calls send.
        return fetchUdpatedUser("isGotchaMigrationCompleted", String.valueOf(true));
    }

    @Override
    public Single<UserDto> fetchUserById(int id) {
        // Example: id 12 becomes updateUserField with curGeoId and 12.
        return fetchUdpatedUser("curGeoId", String.valueOf(id));
    }

    @Override
    public Single<UserDto> fetchUserByIndex(int geolock) {
        // Sends geolock as the value of ridesCountSafetyQuizPassedLastTime.
        return fetchUdpatedUser("ridesCountSafetyQuizPassedLastTime", String.valueOf(geolock));
    }

    @Override
    public void cachePackage(UserState2 userState) {
        Intrinsics.checkNotNullParameter(userState, "userState");
        // Writes to the local store only, and no remote call is made.
        this.userLocalDataSource.setUserState(userState);
    }

    @Override
    public Single<UserDto> registerUserDetails(String name, String email, String phoneNumber) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        return this.userRemoteDataSource.createUser(name, email, phoneNumber);
    }

    @Override
    public Single<UserDto> verifyPhoneNumber(int id) {
        return this.userRemoteDataSource.getUserById(id);
    }

    @Override
    public Completable sendPhoneNumber(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        return this.userRemoteDataSource.sendRegistrationSms(phoneNumber);
    }

    @Override
    public Single<UserDto> updateAccount(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        return this.userRemoteDataSource.updatePhone(phoneNumber);
    }

    @Override
    public Single<UserDto> fetchUserByCode(String seenMessages) {
        Intrinsics.checkNotNullParameter(seenMessages, "seenMessages");
        // The parameter is the seenMessages value itself, sent unchanged through the generic
        // update.
        return fetchUdpatedUser("seenMessages", seenMessages);
    }

    @Override
    public void cacheUser(UserDto user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.userLocalDataSource.setUser(user);
    }
}
