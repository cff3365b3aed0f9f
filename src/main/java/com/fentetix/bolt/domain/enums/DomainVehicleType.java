/*
 * Lists vehicle types and resolves a name to one of them, falling back to ORIGINAL when nothing
 * matches. The lookup lives in the nested Companion, and the static byName only delegates to its
 * single instance.
 */
package com.fentetix.bolt.domain.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DomainVehicleType {
    ORIGINAL, ONE, CHARIOT, BOLT_BIKE, BOLT2, BOLT_CRUISER, EBIKE, GOTCHA_CLASSIC, GOTCHA_SCOOTER, GOTCHA_CRUISER, GOTCHA_BIKE;

    public static final Companion Companion = new Companion(null);
    private static final DomainVehicleType DEFAULT = ORIGINAL;

    /** Kotlin callers reach Companion.byName under this static name. */
    public static DomainVehicleType byName(String name) {
        return Companion.byName(name);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans values() in declaration order for a constant whose name() equals name exactly and
         * case-sensitively. Null or unknown input, such as "ebike", yields DEFAULT, while "EBIKE"
         * yields EBIKE.
         */
        public final DomainVehicleType byName(String name) {
            DomainVehicleType match;
            DomainVehicleType[] types = values();
            int index = 0;
            int length = types.length;
            while (true) {
                if (index >= length) {
                    match = null;
                    break;
                }

                DomainVehicleType type = types[index];
                if (Intrinsics.areEqual(type.name(), name)) {
                    match = type;
                    break;
                } else {
                    index++;
                }
            }
            return match == null ? DomainVehicleType.DEFAULT : match;
        }

        /**
         * The marker is ignored; this only reaches the private constructor, as the Companion field
         * initializer uses it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DomainVehicleType getDEFAULT() {
            return DomainVehicleType.DEFAULT;
        }
    }
}
