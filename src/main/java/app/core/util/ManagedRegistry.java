package app.core.util;

import kotlin.Unit;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps track of available Resettable classes that can be re-created at any time
 */
public final class ManagedRegistry {
    /**
     * Items are appended on every registration with no duplicate check; a reset item re-registers
     * only after it is read again.
     */
    private final LinkedList<Resettable> managedItems = new LinkedList<>();

    /**
     * Registers an item to be reset by {@link #resetAll()}.
     *
     * @param managed the managed item
     */
    public final void register(Resettable managed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(managed, "managed");
        // Locks the list itself rather than this registry, so register and resetAll exclude each
        // other.
        synchronized (this.managedItems) {
            this.managedItems.add(managed);
        }
    }

    /**
     * Resets every registered item and clears the registrations.
     */
    public final void resetAll() {
        synchronized (this.managedItems) {
            Iterator<Resettable> iter = this.managedItems.iterator();
            while (iter.hasNext()) {
                // Resets run while the lock is held, so a reset that triggers a read and
                // re-registration on this thread would change the list during iteration.
                iter.next().reset();
            }
            // Cleared after resetting, because each item registers itself again only on its next
            // first access.
            this.managedItems.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
