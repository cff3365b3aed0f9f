package settings.di;

import app.state.view.ViewStateEvent;
import app.state.view.callback.OnStateSingle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Does no setup of its own; only rejects a null router.
 */
public final class SettingsRouterInstaller implements OnStateSingle {
    @Override
    public void onStateUpdated(ViewStateEvent router) {
        // The argument check is the whole body; nothing is stored or changed afterwards.
        Intrinsics.checkNotNullParameter(router, "router");
    }
}
