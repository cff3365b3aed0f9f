/*
 * Function that turns a server User into a UserDto with toUserDto; fetchProfile applies it to its
 * response.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;

import app.mapping.UserMapperKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class UserDtoMapper<T, R> implements Function<User, UserDto> {
    public static final UserDtoMapper INSTANCE = new UserDtoMapper();

    UserDtoMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final UserDto apply(User it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return UserMapperKt.toUserDto(it);
    }
}
