package app.core.util;

/**
 * This interface should reset the class it's delegating to.
 */
public interface Resettable {
    /**
     * Must leave the implementer ready to rebuild its value on next access.
     */
    void reset();
}
