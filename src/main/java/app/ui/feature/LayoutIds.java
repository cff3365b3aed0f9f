/*
 * One constant, progressList, equal to R.layout.progress_list, for use by code in this package.
 */
package app.ui.feature;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int progressList = R.layout.progress_list;
}
