/*
 * Sends a name and password to the user API's update call and caches the returned user. The whole
 * step is exposed as a completable that completes after caching, or errors when the update fails.
 * UpdateAccountParams carries the two values and compares them field by field.
 */
package com.fentetix.settings.usecases;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/** Use case for updating a user account. */
public final class UpdateAccountUseCase
    extends ParamCompletableUseCase<UpdateAccountUseCase.UpdateAccountParams> {

  private final UserApi userRepository;

  public UpdateAccountUseCase(UserApi userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  protected Completable buildCompletable(UpdateAccountParams params) {
    Completable completable =
        userRepository
            .updateUser(params.getName(), params.getPassword())
            .doOnSuccess(
                new Consumer<UserDto>() {
                  @Override
                  public final void accept(UserDto user) {
                    UserApi users = UpdateAccountUseCase.this.userRepository;
                    // Caching runs only on success, so a failed update leaves the cached user
                    // untouched by this code; ignoreElement then drops the user value.
                    users.cacheUser(user);
                  }
                })
            .ignoreElement();

    return completable;
  }

  /** Action parameters. */
  public static final class UpdateAccountParams {
    private final String name;
    /**
     * May be null, since UpdateMyAccountActivity passes null when no new password is pending.
     */
    private final String password;

    public UpdateAccountParams(String name, String password) {
      this.name = name;
      this.password = password;
    }

    public final String getName() {
      return name;
    }

    public final String getPassword() {
      return password;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof UpdateAccountParams) {
          UpdateAccountParams temp = (UpdateAccountParams) other;
          if (Objects.equals(name, temp.name) && Objects.equals(password, temp.password)) {
            return true;
          }
        }

        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      String nameValue = name;
      // Combines the fields as 31 * hash(name) + hash(password) in wrapping int arithmetic, with
      // null counting as 0; for name "a" (97) and password "b" (98) that gives 97 * 31 + 98 =
      // 3105.
      int result = (nameValue != null ? nameValue.hashCode() : 0) * 31;
      String passwordValue = password;
      return result + (passwordValue != null ? passwordValue.hashCode() : 0);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Params(name=").append(name).append(", password=").append(password).append(")");
      return builder.toString();
    }
  }
}
