/*
 * Zero-argument function that returns the app-wide BoltState from AppContainer each time it is
 * invoked; it serves as a lazy initializer.
 */
package app.core.util;

import app.session.AppContainer;
import bolt.state.BoltState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfigProvider extends Lambda<BoltState> implements Function0<BoltState> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    ConfigProvider() {
        super(0);
    }

    @Override
    public final BoltState invoke() {
        return AppContainer.AppConfig.getAppConfig();
    }
}
