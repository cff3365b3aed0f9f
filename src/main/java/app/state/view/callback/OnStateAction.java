package app.state.view.callback;

import app.state.view.ViewStateEvent;

/**
 * Signifies that an action has been called
 */
public interface OnStateAction {

    /**
     * Called with the event when an action is invoked.
     */
    void onStateAction(final ViewStateEvent event);
}
