package app.ui.dialog;

import app.session.AppContainer;

import core.state.AppState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazy initializer for BaseBindingDialogFragment's shared app state
final class ServiceProvider extends Lambda<AppState> implements Function0<AppState> {

    /**
     * Shared instance. super(0) marks a zero-argument function, and the lazy delegate calls invoke
     * once.
     */
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    ServiceProvider() {
        super(0);
    }

    @Override
    public final AppState invoke() {
        return AppContainer.getState();
    }
}
