/*
 * Adapts UserMapperKt.toUserDto as an RxJava Function. fetchBoltUser maps the current-user
 * response through the single shared static instance.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;

import app.mapping.UserMapperKt;

import io.reactivex.functions.Function;

final class BoltUserMapper<T, R> implements Function<User, UserDto> {

	public static final BoltUserMapper instance;

	@Override
	public final UserDto apply(final User it) {
		return UserMapperKt.toUserDto(it);
	}

	static {
		instance = new BoltUserMapper();
	}
}
