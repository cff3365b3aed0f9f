/*
 * Groups four required values, the user, a Receipt2, an unpaid balance and the user state, into
 * one serializable object. The constructor rejects null for each of them. Getters expose the user,
 * receipt and user state, while equals, hashCode and toString cover all four.
 */
package com.fentetix.bolt.domain.model.rental;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;
import com.fentetix.bolt.domain.model.receipt.Receipt2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ReturnSummary implements Serializable {
    private final Receipt2 receipt;
    private final UnpaidBalanceDto unpaidBalance;
    private final UserState2 userState;
    private final UserDto user;

    /**
     * Parameter order is user, receipt, unpaid balance, user state, while the fields are declared
     * with receipt first; callers must follow the parameter order.
     */
    public ReturnSummary(UserDto userDto, Receipt2 receipt2, UnpaidBalanceDto unpaidBalanceDto, UserState2 userState2) {
        // Each check names the field it fills and throws before any assignment when its argument
        // is null.
        Intrinsics.checkNotNullParameter(userDto, "user");
        Intrinsics.checkNotNullParameter(receipt2, "receipt");
        Intrinsics.checkNotNullParameter(unpaidBalanceDto, "unpaidBalance");
        Intrinsics.checkNotNullParameter(userState2, "userState");
        user = userDto;
        receipt = receipt2;
        unpaidBalance = unpaidBalanceDto;
        userState = userState2;
    }

    public final Receipt2 getReceipt() {
        return receipt;
    }

    public final UserDto getUser() {
        return user;
    }

    public final UserState2 getUserState() {
        return userState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReturnSummary) {
                ReturnSummary returnSummary = (ReturnSummary) obj;
                // Every component is compared through Intrinsics.areEqual, which delegates to that
                // class's own equals, so how deep the comparison goes depends on the four
                // component types.
                return Intrinsics.areEqual(user, returnSummary.user) && Intrinsics.areEqual(receipt, returnSummary.receipt) && Intrinsics.areEqual(unpaidBalance, returnSummary.unpaidBalance) && Intrinsics.areEqual(userState, returnSummary.userState);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserDto userDto = user;
        int hashCode = (userDto != null ? userDto.hashCode() : 0) * 31;
        Receipt2 receipt2 = receipt;
        int hashCode2 = (hashCode + (receipt2 != null ? receipt2.hashCode() : 0)) * 31;
        UnpaidBalanceDto unpaidBalanceDto = unpaidBalance;
        int hashCode3 = (hashCode2 + (unpaidBalanceDto != null ? unpaidBalanceDto.hashCode() : 0)) * 31;
        UserState2 userState2 = userState;
        // The hash combines the four components in parameter order with the 31 multiplier.
        return hashCode3 + (userState2 != null ? userState2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReturnDto(user=" + user + ", receipt=" + receipt + ", unpaidBalance=" + unpaidBalance + ", userState=" + userState + ")";
    }
}
