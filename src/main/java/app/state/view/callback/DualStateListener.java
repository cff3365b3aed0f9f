/*
 * Callback pair for a state's start and finish, both given the ViewStateEvent.
 */
package app.state.view.callback;

import app.state.view.ViewStateEvent;

public interface DualStateListener {
    void onStateStarted(final ViewStateEvent event);
    void onStateFinished(final ViewStateEvent event);
}
