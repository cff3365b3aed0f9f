/*
 * Defines the vehicle states a list can be filtered by. Each state has an icon resource, a label
 * resource and two flags that FilterAdapter reads: whether the state gets a switch row, and
 * whether it starts checked. The two-argument constructor sets both flags to true.
 */
package com.fentetix.trucker.presentation.filter;

import app.ui.res.ColorRes;
import app.ui.res.StringIds2;

public enum VehicleStateFilter {
    /**
     * NO_ACTION and ZZZ are hidden but checked by default, and LOST is shown but starts unchecked.
     * Declaration order decides the row order in FilterAdapter.
     */
    NO_ACTION(ColorRes.ic_filter_idle, StringIds2.filter_no_action, false, true),
    ZZZ(ColorRes.ic_filter_idle, StringIds2.filter_zzz, false, true),
    LOST(ColorRes.ic_filter_lost, StringIds2.filter_lost, true, false),
    OFFLINE(ColorRes.ic_filter_offline, StringIds2.filter_offline),
    LOW(ColorRes.ic_filter_low, StringIds2.filter_low),
    FULL(ColorRes.ic_filter_full, StringIds2.filter_full),
    ONLINE(ColorRes.ic_filter_online, StringIds2.filter_online),
    REPAIR(ColorRes.ic_filter_repair, StringIds2.filter_repair),
    TRUCKER(ColorRes.ic_filter_trucker, StringIds2.filter_trucker),
    CHARGE(ColorRes.ic_filter_charge, StringIds2.filter_charge),
    BASE(ColorRes.ic_filter_base, StringIds2.filter_base);

    private final int iconRes;
    private final int labelRes;
    private final boolean shownInFilters;
    private final boolean checkedByDefault;

    VehicleStateFilter(int iconRes, int labelRes) {
        this(iconRes, labelRes, true, true);
    }

    VehicleStateFilter(int iconRes, int labelRes, boolean shownInFilters, boolean checkedByDefault) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.shownInFilters = shownInFilters;
        this.checkedByDefault = checkedByDefault;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final boolean isShownInFilters() {
        return this.shownInFilters;
    }

    public final boolean isCheckedByDefault() {
        return this.checkedByDefault;
    }
}
