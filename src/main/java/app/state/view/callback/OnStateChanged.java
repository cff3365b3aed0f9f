package app.state.view.callback;

import app.state.view.ViewStateEvent;

/**
 * Emits the new state referenced in this callback
 */
public interface OnStateChanged {
    /**
     * Emits the new state
     */
    void onStateChanged(final ViewStateEvent event);
}
