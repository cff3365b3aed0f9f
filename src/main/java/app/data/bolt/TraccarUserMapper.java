/*
 * Maps the session User fetched by fetchTraccarUser into a UserDto, using the same conversion as
 * the other user mappers.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;

import app.mapping.UserMapperKt;

import io.reactivex.functions.Function;

final class TraccarUserMapper<T, R> implements Function<User, UserDto> {

	public static final TraccarUserMapper instance;

	@Override
	public final UserDto apply(final User it) {
		return UserMapperKt.toUserDto(it);
	}

	static {
		instance = new TraccarUserMapper();
	}
}
