/*
 * Function that converts the server ScooterInfo into a ScooterInfoDto for loadScooterInfo.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.ScooterInfo;
import com.fentetix.bolt.domain.model.scooter.ScooterInfoDto;

import app.core.util.ModelMappersKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ScooterInfoMapper<T, R> implements Function<ScooterInfo, ScooterInfoDto> {
    public static final ScooterInfoMapper INSTANCE = new ScooterInfoMapper();

    ScooterInfoMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final ScooterInfoDto apply(ScooterInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The conversion is delegated entirely to toScooterInfoDto.
        return ModelMappersKt.toScooterInfoDto(it);
    }
}
