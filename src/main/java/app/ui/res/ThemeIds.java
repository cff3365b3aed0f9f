package app.ui.res;

public final class ThemeIds {
    /**
     * Attribute resource ids; keep them matching the generated resource table.
     */
    public static final int shapeAttr = 2130771981;
    public static final int cornerAttr = 2130772029;
}
