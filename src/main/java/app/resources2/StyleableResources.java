/*
 * Aliases the BoltTextView styleable array and its attribute indices from the app's R class, so
 * this package can read those attributes by short names.
 */
package app.resources2;

import com.fentetix.bolt.R;

/**
 * Styleable named by this package's screens; each is the app's R entry.
 */
public final class StyleableResources {
    public static final int[] BoltTextView = R.styleable.BoltTextView;
    /**
     * Each index below is a position within the BoltTextView array, as used with a TypedArray
     * obtained from it.
     */
    public static final int addColon = R.styleable.BoltTextView_addColon;
    public static final int text = R.styleable.BoltTextView_text;
    public static final int obliqueStrikeEnabled = R.styleable.BoltTextView_obliqueStrikeEnabled;
    public static final int obliqueStrikeColor = R.styleable.BoltTextView_obliqueStrikeColor;
    public static final int obliqueStrikeWidth = R.styleable.BoltTextView_obliqueStrikeWidth;
}
