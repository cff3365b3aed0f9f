/*
 * Single callback signalling completion, given the ViewStateEvent involved.
 */
package app.state.view.callback;

import app.state.view.ViewStateEvent;

public interface OnStateCompleted {
    void onStateCompleted(final ViewStateEvent event);
}
