/*
 * Callbacks for ride actions, from start through pause, resume, extension and end to closing. Each
 * receives the ViewStateEvent, and only onRideMessage and onRideTextChanged also carry a string.
 */
package app.state.view.callback;

import app.state.view.ViewStateEvent;

public interface OnRideActionListener {
    void onRideStarted(final ViewStateEvent event);

    void onRideResumed(final ViewStateEvent event);

    void onRidePaused(final ViewStateEvent event);

    void onRideEnded(final ViewStateEvent event);

    void onRideCancelled(final ViewStateEvent event);

    void onRideExtended(final ViewStateEvent event);

    void onRideWarned(final ViewStateEvent event);

    void onRideDismissed(final ViewStateEvent event);

    void onRideMessage(final ViewStateEvent event, final String message);

    void onRideTextChanged(final ViewStateEvent event, final String text);

    void onRideClosed(final ViewStateEvent event);
}
