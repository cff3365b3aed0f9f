/*
 * Callback that, when a view state completes, sets the router's state to the single SafetyRoute
 * instance.
 */
package app.navigation.routing;

import app.navigation.screens.SafetyRoute;
import app.state.view.ViewStateEvent;
import app.state.view.callback.OnStateCompleted;

public final class SafetyRouteConfigurer implements OnStateCompleted {

    @Override
    public void onStateCompleted(ViewStateEvent router) {
        router.setState(SafetyRoute.INSTANCE);
    }
}
