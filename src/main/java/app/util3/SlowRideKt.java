/*
 * True when total rides are at least the slow rides threshold. The bound is inclusive: 3 rides
 * with a threshold of 3 gives true, and 2 gives false.
 */
package app.util3;

import com.fentetix.bolt.domain.model.rental.SlowRidesStats;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SlowRideKt {
    public static final boolean areSlowRidesPassed(@NotNull SlowRidesStats $this$areSlowRidesPassed) {
        Intrinsics.checkNotNullParameter($this$areSlowRidesPassed, "$this$areSlowRidesPassed");
        return $this$areSlowRidesPassed.getTotalRides() >= $this$areSlowRidesPassed.getSlowRidesThreshold();
    }
}
