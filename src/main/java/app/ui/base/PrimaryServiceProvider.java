/*
 * Zero-argument Kotlin function singleton returning the account config from
 * AppContainer.AppConfig; BaseFragment hands it to LazyKt.lazy for deferred lookup.
 */
package app.ui.base;

import app.session.AppContainer;
import bolt.state.BoltStateHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrimaryServiceProvider extends Lambda<BoltStateHolder> implements Function0<BoltStateHolder> {

    public static final PrimaryServiceProvider INSTANCE = new PrimaryServiceProvider();

    PrimaryServiceProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final BoltStateHolder invoke() {
        return AppContainer.AppConfig.getAccountConfig();
    }
}
