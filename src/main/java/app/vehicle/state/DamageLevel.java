/*
 * Lists the kinds of scooter damage, each tied to a title id from StringIds and a color id from
 * ColorRes, read through the two getters.
 */
package app.vehicle.state;

import app.ui.res.ColorRes;
import app.main.trucker.StringIds;

public enum DamageLevel {
    BROKEN(StringIds.broken, ColorRes.broken),
    LOST(StringIds.lost, ColorRes.lost),
    IN_REPAIR(StringIds.inRepair, ColorRes.inRepair),
    BEYOND_REPAIR(StringIds.beyondRepair, ColorRes.beyondRepair),
    VANDALIZED(StringIds.vandalized, ColorRes.vandalized);
    
    /**
     * Plain int ids; their meaning comes from ColorRes and StringIds, and this enum only stores
     * and returns them.
     */
    private final int colorRes;
    private final int titleRes;

    /**
     * The arguments come in as title, then color, the opposite of the field declaration order.
     */
    private DamageLevel(int titleRes, int colorRes) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
