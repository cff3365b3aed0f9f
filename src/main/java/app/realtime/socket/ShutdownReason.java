/*
 * Immutable pair of a close status code and its reason text, compared by value, with one shared
 * instance for a normal closure.
 */
package app.realtime.socket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShutdownReason {
    private final int code;

    @NotNull
    private final String reason;

    public static final Companion Companion = new Companion(null);

    /**
     * Code 1000 is the WebSocket normal-closure status; WebSocketEventSource sends it when closing
     * and logs any other code it receives on close.
     */
    private static final ShutdownReason NORMAL_CLOSURE = new ShutdownReason(1000, "Normal closure");

    public static final class Companion {
        public final ShutdownReason getNormalClosure() {
            return ShutdownReason.NORMAL_CLOSURE;
        }

        private Companion() {
        }

        /**
         * Public constructor taking an ignored marker argument; it backs the single Companion
         * instance created above.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public ShutdownReason(int code, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.code = code;
        this.reason = reason;
    }

    public final int getCode() {
        return this.code;
    }

    @NotNull
    public final String getReason() {
        return this.reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShutdownReason) {
                ShutdownReason that = (ShutdownReason)other;
                // Both fields must match, so (1000, "Normal closure") does not equal (1000, "Going
                // away").
                if (this.code == that.code && Intrinsics.areEqual(this.reason, that.reason)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int codeValue = this.code;
        String reasonValue = this.reason;
        // Multiplying the code by 31 before adding the reason's hash keeps equal instances on
        // equal hashes, consistent with equals.
        return codeValue * 31 + (reasonValue != null ? reasonValue.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ShutdownReason(code=" + this.code + ", reason=" + this.reason + ")";
    }
}
