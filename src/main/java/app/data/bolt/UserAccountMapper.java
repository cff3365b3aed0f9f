/*
 * Extracts the User from a PaymentResult and converts it with UserMapperKt.toUserDto, dropping the
 * rest of the result; PaymentRepository.refreshUser maps its pay response with it.
 */
package app.data.bolt;

import app.mapping.UserMapperKt;

import com.fentetix.bolt.boltserver.model.PaymentResult;
import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class UserAccountMapper<T, R> implements Function<PaymentResult, UserDto> {
    public static final UserAccountMapper INSTANCE = new UserAccountMapper();

    UserAccountMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final UserDto apply(PaymentResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        User user = it.getUser();
        // A PaymentResult without a user fails here with an exception rather than producing a
        // UserDto.
        Intrinsics.checkNotNullExpressionValue(user, "it.user");
        return UserMapperKt.toUserDto(user);
    }
}
