package app.resources2;

import com.fentetix.bolt.R;

/**
 * Holds a single animation resource id, compared or passed as a plain int, so the value must match
 * the generated resource table.
 */
public final class AnimIds {
    public static final int animId = 2130772029;

    /** Resources the code names that hold no fixed value: the app's R entries. */
    public static final int repeatPulse = R.anim.repeat_pulse;
}
