/*
 * Two tables that map RideAction ordinals to the case numbers used by switch statements over that
 * enum. Because they index by ordinal at class load, the mapping stays correct if the enum
 * constants are reordered.
 */
package com.fentetix.qrcode.presentation;

import app.model.RideAction;

public final class PaymentTypeSwitchMap {
    /**
     * Six actions get numbers 1 to 6. Any other RideAction keeps the array default of 0, which is
     * not one of the numbered cases.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[RideAction.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        RideAction deploy = RideAction.DEPLOY;
        $EnumSwitchMapping$0[deploy.ordinal()] = 1;
        RideAction pickUp = RideAction.PICK_UP;
        $EnumSwitchMapping$0[pickUp.ordinal()] = 2;
        RideAction batteryLock = RideAction.BATTERY_LOCK;
        $EnumSwitchMapping$0[batteryLock.ordinal()] = 3;
        RideAction batteryUnlock = RideAction.BATTERY_UNLOCK;
        $EnumSwitchMapping$0[batteryUnlock.ordinal()] = 4;
        $EnumSwitchMapping$0[RideAction.RENT.ordinal()] = 5;
        $EnumSwitchMapping$0[RideAction.CATEGORIZE.ordinal()] = 6;
        // The second table repeats only the first four mappings, so RENT and CATEGORIZE map to 0
        // here.
        $EnumSwitchMapping$1 = new int[RideAction.values().length];
        $EnumSwitchMapping$1[deploy.ordinal()] = 1;
        $EnumSwitchMapping$1[pickUp.ordinal()] = 2;
        $EnumSwitchMapping$1[batteryLock.ordinal()] = 3;
        $EnumSwitchMapping$1[batteryUnlock.ordinal()] = 4;
    }
}
