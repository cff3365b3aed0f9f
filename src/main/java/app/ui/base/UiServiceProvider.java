/*
 * Supplies AppConfig.getAppConfig() as the lazy initializer of BaseViewModel's uiService, so it
 * runs when getUiService is first called.
 */
package app.ui.base;

import static app.session.AppContainer.AppConfig;
import bolt.state.BoltState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UiServiceProvider extends Lambda implements Function0 {

    public static final UiServiceProvider INSTANCE = new UiServiceProvider();

    UiServiceProvider() {
        super(0);
    }

    public final BoltState invoke() {
        return AppConfig.getAppConfig();
    }
}
