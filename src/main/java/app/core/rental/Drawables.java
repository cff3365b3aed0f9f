/*
 * Holds five drawable ids under local names, each equal to its R.drawable entry; the thumb icons
 * come in selected and unselected pairs, so showing a state means picking one id of a pair.
 */
package app.core.rental;

import com.fentetix.bolt.R;

/**
 * Drawable resources named by this package's screens; each is the app's R entry.
 */
public final class Drawables {
    public static final int bucksIcon = R.drawable.bucks_icon;
    public static final int thumbDownUnselected = R.drawable.thumb_down_unselected;
    public static final int thumbDownSelected = R.drawable.thumb_down_selected;
    public static final int thumbUpSelected = R.drawable.thumb_up_selected;
    public static final int thumbUpUnselected = R.drawable.thumb_up_unselected;
}
