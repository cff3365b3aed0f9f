package app.state.view.callback;

import app.state.view.ViewStateEvent;

/**
 * Represents a listener, that
 * will emit its state when it has
 * been updated
 */
public interface OnStateSingle {

    /**
     * Called with the event whenever its state has been updated.
     */
    void onStateUpdated(final ViewStateEvent event);
}
