/*
 * Maps the User returned when fetchHost registers a session into a UserDto, before
 * CookieHostSetter reads its attribute flag.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;

import app.mapping.UserMapperKt;

import io.reactivex.functions.Function;

final class TraccarHostMapper<T, R> implements Function<User, UserDto> {

	public static final TraccarHostMapper instance;

	@Override
	public final UserDto apply(final User it) {
		return UserMapperKt.toUserDto(it);
	}

	static {
		instance = new TraccarHostMapper();
	}
}
