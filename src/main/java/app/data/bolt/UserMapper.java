/*
 * Takes the User out of a PaymentResult and converts it with UserMapperKt.toUserDto, discarding
 * the rest; PaymentRepository.fetchUser maps the first pay response with it.
 */
package app.data.bolt;

import app.mapping.UserMapperKt;

import com.fentetix.bolt.boltserver.model.PaymentResult;
import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class UserMapper<T, R> implements Function<PaymentResult, UserDto> {
    public static final UserMapper INSTANCE = new UserMapper();

    UserMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final UserDto apply(PaymentResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        User user = it.getUser();
        // A null user makes this check throw, so the Single fails instead of emitting.
        Intrinsics.checkNotNullExpressionValue(user, "it.user");
        return UserMapperKt.toUserDto(user);
    }
}
