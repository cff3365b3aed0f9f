/*
 * Converts seconds to milliseconds in int arithmetic. Any input above 2,147,483 overflows and
 * wraps.
 */
package app.util3;

public final class SecondsKt {
    public static final int toMillis(int $this$toMillis) {
        return $this$toMillis * 1000;
    }
}
