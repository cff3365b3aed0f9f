/*
 * Holds four fixed sets of drawable resource ids, each with six entries, and exposes every set
 * through a static getter. The getters return the arrays themselves rather than copies, so an
 * element written by one caller is seen by every later caller.
 */
package map.marker;

import app.resources2.DrawableIds;

public final class MarkerIcons {
    /**
     * Entries run from icon 1 to icon 6, so indexes 0 to 5 pick the icon from a set.
     */
    private static final int[] fourthIconSet = {
        DrawableIds.fourthSetIcon1,
        DrawableIds.fourthSetIcon2,
        DrawableIds.fourthSetIcon3,
        DrawableIds.fourthSetIcon4,
        DrawableIds.fourthSetIcon5,
        DrawableIds.fourthSetIcon6
    };

    private static final int[] firstIconSet = {
        DrawableIds.firstSetIcon1,
        DrawableIds.firstSetIcon2,
        DrawableIds.firstSetIcon3,
        DrawableIds.firstSetIcon4,
        DrawableIds.firstSetIcon5,
        DrawableIds.firstSetIcon6
    };

    private static final int[] secondIconSet = {
        DrawableIds.secondSetIcon1,
        DrawableIds.secondSetIcon2,
        DrawableIds.secondSetIcon3,
        DrawableIds.secondSetIcon4,
        DrawableIds.secondSetIcon5,
        DrawableIds.secondSetIcon6
    };

    private static final int[] thirdIconSet = {
        DrawableIds.thirdSetIcon1,
        DrawableIds.thirdSetIcon2,
        DrawableIds.thirdSetIcon3,
        DrawableIds.thirdSetIcon4,
        DrawableIds.thirdSetIcon5,
        DrawableIds.thirdSetIcon6
    };

    /**
     * Returns the shared array itself, not a copy.
     */
    public static final int[] getFourthIconSet() {
        return fourthIconSet;
    }

    public static final int[] getFirstIconSet() {
        return firstIconSet;
    }

    public static final int[] getSecondIconSet() {
        return secondIconSet;
    }

    public static final int[] getThirdIconSet() {
        return thirdIconSet;
    }
}
