package app.resources2;

/**
 * Value resource ids, kept as compile-time constants so they can be used in switch labels and
 * annotations.
 */
public final class ValueIds {
    public static final int value_002c = 2131099692;
    public static final int value_0043 = 2131099715;
    public static final int value_01ac = 2131100076;
    public static final int value_01bd = 2131100093;
}
