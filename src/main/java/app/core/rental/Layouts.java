/*
 * Holds four layout ids under local names, each equal to its R.layout entry, covering activity and
 * fragment layouts for the lock and the cable lock.
 */
package app.core.rental;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class Layouts {
    public static final int activityLock = R.layout.activity_lock;
    public static final int fragmentLock = R.layout.fragment_lock;
    public static final int activityInsertCableLock = R.layout.activity_insert_cable_lock;
    public static final int fragmentInsertCableLock = R.layout.fragment_insert_cable_lock;
}
