/*
 * Static lookup from an AccountType ordinal to a small case number for switch statements: RENTAL
 * maps to 1, CORPORATE to 2, and any other constant to the array default 0.
 */
package com.fentetix.bolt.domain.model.corporate;

import com.fentetix.bolt.domain.enums.AccountType;

public final class AccountTypeSwitchMap {

    public static final int[] $SwitchMap$com$fentetix$bolt$domain$enums$AccountType;

    static {
        int[] iArr = new int[AccountType.values().length];
        iArr[AccountType.RENTAL.ordinal()] = 1;
        iArr[AccountType.CORPORATE.ordinal()] = 2;
        $SwitchMap$com$fentetix$bolt$domain$enums$AccountType = iArr;
    }
}
