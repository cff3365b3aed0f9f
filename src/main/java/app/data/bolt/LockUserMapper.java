package app.data.bolt;

import app.mapping.UserMapperKt;
import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;
import io.reactivex.functions.Function;

final class LockUserMapper<T, R> implements Function<User, UserDto> {
  public static final LockUserMapper INSTANCE = new LockUserMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param it the function argument
   * @return the function result
   */
  @Override
  public UserDto apply(User it) {
    return UserMapperKt.toUserDto(it);
  }
}
