/*
 * Two lookup tables, indexed by AppType ordinal, each map Bolt to 1, Gotcha to 2 and BoltKey to 3,
 * and ServerDtoMapperKt branches on these numbers. Any other constant keeps the array default 0,
 * which its branches reject.
 */
package app.mapping;

import com.fentetix.bolt.domain.enums.AppType;

public final class AppTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[AppType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        AppType bolt = AppType.Bolt;
        $EnumSwitchMapping$0[bolt.ordinal()] = 1;
        AppType gotcha = AppType.Gotcha;
        $EnumSwitchMapping$0[gotcha.ordinal()] = 2;
        AppType boltKey = AppType.BoltKey;
        $EnumSwitchMapping$0[boltKey.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[AppType.values().length];
        $EnumSwitchMapping$1[bolt.ordinal()] = 1;
        $EnumSwitchMapping$1[gotcha.ordinal()] = 2;
        $EnumSwitchMapping$1[boltKey.ordinal()] = 3;
    }
}
