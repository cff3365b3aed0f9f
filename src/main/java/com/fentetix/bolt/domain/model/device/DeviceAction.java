/*
 * Serializable request naming one device operation, such as starting charging or locking the
 * battery. The action must be non-null at construction, and equality, hashing and printing all
 * depend on it alone.
 */
package com.fentetix.bolt.domain.model.device;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DeviceAction implements Serializable {

    private ActionType action;

    public enum ActionType {
        START_CHARGING("START_CHARGING"),
        STOP_CHARGING("STOP_CHARGING"),
        MOVE_TO_MAINTENANCE("MOVE_TO_MAINTENANCE"),
        UNLOCK_BATTERY("UNLOCK_BATTERY"),
        LOCK_BATTERY("LOCK_BATTERY");

        /**
         * Each label is the same as its constant's name, and the label is stored with no accessor
         * in this enum.
         */
        private final String label;

        ActionType(String label) {
            this.label = label;
        }
    }

    public DeviceAction(ActionType action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
    }

    public final ActionType getAction() {
        return this.action;
    }

    public boolean equals(Object o) {
        if (this != o) {
            // Enum constants are singletons, so this comparison comes down to both requests naming
            // the same constant.
            return (o instanceof DeviceAction) && Intrinsics.areEqual(this.action, ((DeviceAction) o).action);
        }
        return true;
    }

    public int hashCode() {
        ActionType actionType = this.action;
        if (actionType != null) {
            // Enum hashCode is identity-based, so this value can differ from one run to the next
            // and should not be stored.
            return actionType.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "DeviceActionDto(action=" + this.action + ")";
    }
}
