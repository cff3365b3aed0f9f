package app.data.bolt;

import app.mapping.UserMapperKt;
import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;
import io.reactivex.functions.Function;

/**
 * Stateless, shared through INSTANCE; the type parameters are never used.
 */
final class StartRentalUserMapper<T, R> implements Function<User, UserDto> {
  public static final StartRentalUserMapper INSTANCE = new StartRentalUserMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param it the function argument
   * @return the function result
   */
  @Override
  public UserDto apply(User it) {
    // All conversion rules live in UserMapperKt.toUserDto.
    return UserMapperKt.toUserDto(it);
  }
}
