/*
 * Converts a server-side unpaid-balance model into the domain UnpaidBalanceDto. Each absent
 * numeric field becomes 0 and an absent payment-required flag becomes false, so the DTO never
 * receives nulls from this source.
 */
package app.dto.balance;

import com.fentetix.bolt.boltserver.model.UnpaidBalance;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;

import kotlin.jvm.internal.Intrinsics;

public final class UnpaidBalanceMapper {
    /**
     * The argument must be non-null, or the Intrinsics check throws before any field is read.
     */
    public static final UnpaidBalanceDto mapUnpaidBalance(UnpaidBalance $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");
        Integer total = $this$toDto.getTotal();
        int totalValue = total != null ? total.intValue() : 0;
        Integer paymentOnly = $this$toDto.getPaymentOnly();
        int paymentOnlyValue = paymentOnly != null ? paymentOnly.intValue() : 0;
        Integer noRideThreshold = $this$toDto.getNoRideThreshold();
        int noRideThresholdValue = noRideThreshold != null ? noRideThreshold.intValue() : 0;
        Boolean isPaymentRequired = $this$toDto.isPaymentRequired();
        boolean paymentRequired = isPaymentRequired != null ? isPaymentRequired.booleanValue() : false;
        return new UnpaidBalanceDto(totalValue, paymentOnlyValue, noRideThresholdValue, paymentRequired);
    }
}
