package app.ui.base;

import app.session.AppContainer;
import app.core.data.store.state.AppStateHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the app state holder lazily, so the container is first read when the value is asked
 * for, not at fragment creation.
 */
final class PrimaryServiceProvider extends Lambda<AppStateHolder> implements Function0<AppStateHolder> {

    public static final PrimaryServiceProvider INSTANCE = new PrimaryServiceProvider();

    PrimaryServiceProvider() {
        // Arity 0: the function takes no arguments.
        super(0);
    }

    @Override
    public final AppStateHolder invoke() {
        return AppContainer.INSTANCE.getAppStateHolder();
    }
}
