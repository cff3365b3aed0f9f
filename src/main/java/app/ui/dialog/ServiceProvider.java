/*
 * Returns AppContainer's app configuration each time invoke runs. BaseBindingDialogFragment wraps
 * the single instance in a lazy holder, so the lookup happens once per fragment, on its first
 * getAnalytics call.
 */
package app.ui.dialog;

import app.session.AppContainer;

import bolt.state.BoltState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazy initializer for BaseBindingDialogFragment's shared app state
final class ServiceProvider extends Lambda<BoltState> implements Function0<BoltState> {

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    ServiceProvider() {
        super(0);
    }

    @Override
    public final BoltState invoke() {
        return AppContainer.AppConfig.getAppConfig();
    }
}
