/*
 * Navigation callbacks: up, back and home take only the ViewStateEvent, while onNavigate also
 * receives a deeplink string.
 */
package app.state.view.callback;

import app.state.view.ViewStateEvent;

public interface OnNavigationListener {
    void onNavigateUp(final ViewStateEvent event);

    void onNavigateBack(final ViewStateEvent event);

    void onNavigateHome(final ViewStateEvent event);

    void onNavigate(final ViewStateEvent event, final String deeplink);
}
