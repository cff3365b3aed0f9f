package app.ui.res;

import com.fentetix.bolt.R;

public final class ThemeIds {
    /**
     * Attribute resource ids; keep them matching the generated resource table.
     */
    public static final int shapeAttr = 2130771981;
    // Type 0x7f01 is attr in aapt1's table, so this anim (loadAnimation) takes the id aapt gives it.
    public static final int cornerAttr = R.anim.scooter_info_pulse;
}
