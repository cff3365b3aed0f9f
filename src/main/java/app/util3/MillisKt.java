/*
 * Converts milliseconds to whole seconds by integer division, truncating toward zero: 1999 gives 1
 * and -1500 gives -1.
 */
package app.util3;

public final class MillisKt {
    public static final long toSeconds(long $this$toSeconds) {
        return $this$toSeconds / (long) 1000;
    }
}
