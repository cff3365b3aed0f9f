package app.resources2;

/**
 * Holds a single animation resource id, compared or passed as a plain int, so the value must match
 * the generated resource table.
 */
public final class AnimIds {
    public static final int animId = 2130772029;
}
