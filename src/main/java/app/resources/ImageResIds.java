package app.resources;

import com.fentetix.bolt.R;

// Resource ids of this module.
public final class ImageResIds {

    public static final int iconBrand = 2131231236;
    public static final int iconFlag = 2131231361;

    /** Resources the code names that hold no fixed value: the app's R entries. */
    public static final int iconHelp = R.drawable.icon_help;
}
