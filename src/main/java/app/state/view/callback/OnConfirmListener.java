/*
 * Confirmation callback, either plain or carrying a text, each given the ViewStateEvent.
 */
package app.state.view.callback;

import app.state.view.ViewStateEvent;

public interface OnConfirmListener {
    void onConfirm(final ViewStateEvent event);

    void onConfirmWithText(final ViewStateEvent event, final String text);
}
