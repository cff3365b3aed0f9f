/*
 * Account creation and phone-based user calls on the Bolt API. Registration also reads the company
 * from the shared BoltState, and results are mapped from User to UserDto.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import bolt.state.BoltState;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;
import io.reactivex.Completable;
import io.reactivex.Single;

public final class UserService {

  private final ApiHolder apiHolder;
  private final BoltState appConfig;

  public UserService(final ApiHolder apiHolder, final BoltState appConfig) {
    this.apiHolder = apiHolder;
    this.appConfig = appConfig;
  }

  public Single<UserDto> register(String name, String email, String password) {
    // The company is read at each call, so a company set in BoltState after construction is still
    // used; without one, the access code is sent as null.
    CompanyDto company = appConfig.getCompany();
    Single<UserDto> userDtoSingle = apiHolder.getBoltApi()
        .createProfile(email, password, name, company != null ? company.getAccessCode() : null)
        .firstOrError()
        .map(RegisterUserMapper.INSTANCE);
    return userDtoSingle;
  }

  public Completable sendSmsVerification(String phoneNumber) {
    Completable completable = apiHolder.getBoltApi()
        .sendVerificationSms(phoneNumber);
    return completable;
  }

  /**
   * Looks the user up through verifyPhone with this id and a null second argument, mapping the
   * first response to a UserDto.
   */
  public Single<UserDto> fetchUserById(int id) {
    Single<UserDto> userDtoSingle = apiHolder.getBoltApi()
        .verifyPhone(id, null)
        .firstOrError()
        .map(FetchUserMapper.INSTANCE);
    return userDtoSingle;
  }


}
