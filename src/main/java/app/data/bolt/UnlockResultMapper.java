/*
 * Maps the DepositResult returned by the deposit call in PaymentRepository.unlockWithQrCode to a
 * DepositDto via UserWithStateMapper.mapUserWithState; a null input is rejected before mapping.
 */
package app.data.bolt;

import app.dto.user.UserWithStateMapper;

import com.fentetix.bolt.boltserver.model.DepositResult;
import com.fentetix.bolt.domain.model.payment3.DepositDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class UnlockResultMapper<T, R> implements Function<DepositResult, DepositDto> {
    public static final UnlockResultMapper INSTANCE = new UnlockResultMapper();

    UnlockResultMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final DepositDto apply(DepositResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return UserWithStateMapper.mapUserWithState(it);
    }
}
