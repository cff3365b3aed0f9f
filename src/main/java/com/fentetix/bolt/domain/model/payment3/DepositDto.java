/*
 * Pairs a UserDto with a UserState2 value; both are required at construction and fixed afterwards.
 * Equality, hashing and the text form use just these two fields and delegate to their own equals,
 * hashCode and toString.
 */
package com.fentetix.bolt.domain.model.payment3;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.account.UserState2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DepositDto implements Serializable {

    private final UserDto user;
    private final UserState2 userState;

    /**
     * Throws on a null user or user state before assigning either field, so an object built here
     * returns non-null from both getters.
     */
    public DepositDto(UserDto user, UserState2 userState) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(userState, "userState");
        this.user = user;
        this.userState = userState;
    }

    public final UserDto getUser() {
        return this.user;
    }

    public final UserState2 getUserState() {
        return this.userState;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DepositDto) {
                DepositDto other = (DepositDto) o;
                // Equality defers to UserDto and UserState2; it is only consistent if those
                // types implement equals and hashCode.
                if (Intrinsics.areEqual(this.user, other.user) && Intrinsics.areEqual(this.userState, other.userState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserDto userDto = this.user;
        int userStateHash = 0;
        int userHash = userDto != null ? userDto.hashCode() : 0;
        UserState2 userStateDto = this.userState;
        if (userStateDto != null) {
            userStateHash = userStateDto.hashCode();
        }
        // Uses the same 31-multiplier pattern as the other value types: the user hash times 31
        // plus the user state hash. Either null branch adds 0.
        return userHash * 31 + userStateHash;
    }

    @Override
    public String toString() {
        return "DepositDto(user=" + this.user + ", userState=" + this.userState + ")";
    }

}
