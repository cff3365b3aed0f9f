/*
 * Error handler for loadCityRadar that replaces any failure with a LoadRadarException.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.exceptions.LoadRadarException;
import com.fentetix.bolt.domain.model.geofence.Radar;

import app.util.ErrorUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class RadarErrorMapper<T, R> implements Function<Throwable, SingleSource<? extends Radar>> {
    public static final RadarErrorMapper INSTANCE = new RadarErrorMapper();

    RadarErrorMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final SingleSource<? extends Radar> apply(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Only the message text from ErrorUtils is passed on; the original throwable is not
        // attached to the new exception.
        return Single.error(new LoadRadarException(ErrorUtils.getErrorMessage(e)));
    }
}
