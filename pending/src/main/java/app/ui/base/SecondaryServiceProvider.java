package app.ui.base;

import app.session.AppContainer;
import app.core.data.store.state.AppState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the app state lazily from the shared container, read on the first getValue call.
 */
final class SecondaryServiceProvider extends Lambda<AppState> implements Function0<AppState> {

    public static final SecondaryServiceProvider INSTANCE = new SecondaryServiceProvider();

    SecondaryServiceProvider() {
        // Arity 0: the function takes no arguments.
        super(0);
    }

    @Override
    public final AppState invoke() {
        return AppContainer.INSTANCE.getAppState();
    }
}
