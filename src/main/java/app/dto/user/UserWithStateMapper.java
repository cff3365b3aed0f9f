/*
 * Builds a DepositDto from a server DepositResult. Its user is mapped with UserMapperKt.toUserDto
 * and its user state with UserStateMapper.mapUserState.
 */
package app.dto.user;

import com.fentetix.bolt.boltserver.model.DepositResult;
import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.boltserver.model.UserState;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.payment3.DepositDto;

import app.mapping.UserMapperKt;
import app.dto.userstate.UserStateMapper;

import kotlin.jvm.internal.Intrinsics;

public final class UserWithStateMapper {
    public static final DepositDto mapUserWithState(DepositResult $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");
        User user = $this$toDto.getUser();
        // Both user and userState are required: a null from either getter makes the Intrinsics
        // check throw instead of producing a partial DTO.
        Intrinsics.checkNotNullExpressionValue(user, "user");
        UserDto userDto = UserMapperKt.toUserDto(user);
        UserState userState = $this$toDto.getUserState();
        Intrinsics.checkNotNullExpressionValue(userState, "userState");
        return new DepositDto(userDto, UserStateMapper.mapUserState(userState));
    }
}
