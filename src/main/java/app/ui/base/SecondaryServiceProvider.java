/*
 * Zero-argument Kotlin function singleton returning the app config; BaseFragment's lazy calls it
 * on the first getFeatureService call and casts the result to BoltState.
 */
package app.ui.base;

import app.session.AppContainer;
import bolt.state.BoltState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SecondaryServiceProvider extends Lambda<BoltState> implements Function0<BoltState> {

    public static final SecondaryServiceProvider INSTANCE = new SecondaryServiceProvider();

    SecondaryServiceProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final BoltState invoke() {
        return AppContainer.AppConfig.getAppConfig();
    }
}
