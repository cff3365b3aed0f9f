/*
 * Its single field, themeStyle, holds an animation id from R.anim, not a style id.
 */
package app.bucks.res;

import com.fentetix.bolt.R;

/**
 * Animation resources named by this package's screens; each is the app's R entry.
 */
public final class ResStyle {
    public static final int themeStyle = R.anim.theme_style;
}
