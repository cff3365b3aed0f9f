/*
 * Names six ride actions; the constants carry no data or behavior.
 */
package app.model;

public enum RideAction {
    RENT,
    PICK_UP,
    DEPLOY,
    BATTERY_LOCK,
    BATTERY_UNLOCK,
    CATEGORIZE;

    private RideAction() {
    }
}
