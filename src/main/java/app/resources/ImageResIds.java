package app.resources;

// Resource ids of this module.
public final class ImageResIds {

    public static final int iconBrand = 2131231236;
    public static final int iconFlag = 2131231361;
}
