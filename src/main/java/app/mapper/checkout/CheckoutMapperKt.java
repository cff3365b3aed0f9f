/*
 * Builds a ReturnSummary from a UserOverview by splitting it into its user, receipt, unpaid
 * balance and user state parts and sending each part to its own mapper in other packages.
 */
package app.mapper.checkout;

import com.fentetix.bolt.boltserver.model.Receipt;
import com.fentetix.bolt.boltserver.model.UnpaidBalance;
import com.fentetix.bolt.boltserver.model.UserOverview;
import com.fentetix.bolt.boltserver.model.UserState;
import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;
import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.bolt.domain.model.rental.ReturnSummary;

import app.core.util.ModelMappersKt;
import app.dto.balance.UnpaidBalanceMapper;
import app.dto.userstate.UserStateMapper;
import app.mapping.UserMapperKt;

public final class CheckoutMapperKt  {

    public static final ReturnSummary toDomainCheckout(UserOverview dto) {
       User user = dto.getUser();
        Receipt receipt = dto.getReceipt();
        UnpaidBalance unpaidBalance = dto.getUnpaidBalance();
        UserState userState = dto.getUserState();
        // Unlike the balance and detail mappers, no part is null-checked here, so the four mappers
        // receive whatever the response holds. The casts only fix the static types of their
        // results.
        return new ReturnSummary((UserDto) UserMapperKt.toUserDto(user), (Receipt2) ModelMappersKt.toReceiptDto(receipt), (UnpaidBalanceDto) UnpaidBalanceMapper.mapUnpaidBalance(unpaidBalance), (UserState2) UserStateMapper.mapUserState(userState));
    }


}
