/*
 * Lists vehicle and marker kinds, each paired with a fixed integer code, and maps a code back to
 * its constant through the companion.
 */
package app.vehicle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VehicleType2 {

    PERSON(1),
    BIKE(2),
    RENTED_BIKE(3),
    BROKEN_BIKE(4),
    CHARGING_BIKE(5),
    BOLT_BASE(6),
    BOLT_TRUCK(7),
    BOLT_BATON(8),
    BOLT_BATON_HIDDEN(9),
    BOLT_BATON_CONFIRMED(10);

    public static final Companion companion = new Companion(null);

    public final int getCode() {
        return this.code;
    }

    private final int code;

    private VehicleType2(int code) {
        this.code = code;
    }

    public static final class Companion {

        /**
         * Linear scan in declaration order; codes run 1 to 10, so 7 gives BOLT_TRUCK and 0 or 11
         * give null.
         */
        public final VehicleType2 fromCode(final int code) {
            for (VehicleType2 type : VehicleType2.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            return null;
        }

        private Companion() {
        }

        /**
         * The marker argument only selects this overload, which creates the static companion field
         * by delegating to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
