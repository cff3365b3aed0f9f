/*
 * Supplies AppConfig.getAccountConfig() as the lazy initializer of BaseViewModel's appService
 * field; the single INSTANCE runs only when that field is first read.
 */
package app.ui.base;

import static app.session.AppContainer.AppConfig;
import bolt.state.BoltStateHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppServiceProvider extends Lambda implements Function0 {

    public static final AppServiceProvider INSTANCE = new AppServiceProvider();

    AppServiceProvider() {
        super(0);
    }

    public final BoltStateHolder invoke() {
        return AppConfig.getAccountConfig();
    }
}
