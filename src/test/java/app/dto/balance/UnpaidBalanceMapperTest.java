/*
 * Checks that UnpaidBalanceMapper copies server amounts into UnpaidBalanceDto and turns missing
 * JSON fields into zero or false.
 */
package app.dto.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentetix.bolt.boltserver.model.UnpaidBalance;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;
import com.google.gson.Gson;
import org.junit.Test;

/** The unpaid balance that the pre-unlock check reads: absent fields are 0 or false. */
public class UnpaidBalanceMapperTest {

    @Test
    public void keepsServerAmountsAndTurnsAbsentOnesIntoZero() {
        UnpaidBalance server = new Gson().fromJson("{\"total\":350,\"isPaymentRequired\":true}", UnpaidBalance.class);

        UnpaidBalanceDto dto = UnpaidBalanceMapper.mapUnpaidBalance(server);

        // Only total and isPaymentRequired are in the JSON, so the two middle arguments are the
        // zeros for the absent fields. The check relies on UnpaidBalanceDto's equals.
        assertEquals(new UnpaidBalanceDto(350, 0, 0, true), dto);
        assertTrue(dto.isPaymentRequired());
        assertFalse(UnpaidBalanceMapper.mapUnpaidBalance(new UnpaidBalance()).isPaymentRequired());
    }
}
