/*
 * One-method contract reporting a single boolean state through isActive.
 */
package app.ride.state;

public interface RideStateCheck {

    boolean isActive();
}
