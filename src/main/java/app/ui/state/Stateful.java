/*
 * Lets callers ask an object whether it is active, as one boolean.
 */
package app.ui.state;

public interface Stateful {
    boolean isActive();
}
