/*
 * Lists the scooter states, each with a string key plus title and color ids from StringIds and
 * ColorRes. The Companion's fromKey maps a key string back to its constant. Each key is identical
 * to its constant's name, so keys are unique and a lookup yields at most one state.
 */
package app.vehicle.state;

import app.ui.res.ColorRes;
import app.main.trucker.StringIds;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ScooterState {
    BATTERY_LOCKED("BATTERY_LOCKED", StringIds.batteryLocked, ColorRes.batteryLocked),
    BATTERY_UNLOCKED("BATTERY_UNLOCKED", StringIds.batteryUnlocked, ColorRes.batteryUnlocked),
    DEPLOYED("DEPLOYED", StringIds.deployed, ColorRes.deployed),
    PICKED_UP("PICKED_UP", StringIds.pickedUp, ColorRes.pickedUp),
    RIDE_ENDED("RIDE_ENDED", StringIds.rideEnded, ColorRes.rideEnded),
    RIDE_STARTED("RIDE_STARTED", StringIds.rideStarted, ColorRes.rideStarted);
    
    /**
     * Built once with a null marker; it gives callers static-style access to fromKey through
     * ScooterState.Companion.
     */
    public static final Companion Companion = new Companion(null);
    private final int colorRes;
    /**
     * Matches the constant's name exactly; fromKey compares against this field, not name(), so the
     * two must stay in step if either changes.
     */
    private final String key;
    private final int titleRes;

    private ScooterState(String key, int titleRes, int colorRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Returns the state whose key equals the given one, or null if there is none. */
        public final ScooterState fromKey(String key) {
            Object obj;
            // Linear scan over values() in declaration order, stopping at the first match; with
            // six states this costs at most six comparisons.
            Iterator<ScooterState> it = Arrays.asList(ScooterState.values()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                // The comparison is case-sensitive and null-tolerant. Every key is non-null, so a
                // null argument matches nothing, the loop runs out, and null is returned.
                if (Intrinsics.areEqual(((ScooterState) obj).getKey(), key)) {
                    break;
                }
            }
            return (ScooterState) obj;
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored and only ever
         * passed as null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
