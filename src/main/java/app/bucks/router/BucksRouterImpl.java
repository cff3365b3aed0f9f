/*
 * Routes a view state change to the bucks screen by handing the shared BucksScreen instance to the
 * event's setState.
 */
package app.bucks.router;

import app.bucks.screen.BucksScreen;
import app.state.view.ViewStateEvent;
import app.state.view.callback.OnStateChanged;

import kotlin.jvm.internal.Intrinsics;

public final class BucksRouterImpl implements OnStateChanged {

    /**
     * Sends the view state to the Bolt Bucks screen; the argument is required to be non-null.
     */
    @Override
    public void onStateChanged(ViewStateEvent router) {
        // Throws before any state is set when router is null, with the parameter name in the
        // message.
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(BucksScreen.INSTANCE);
    }
}
