/*
 * Turns four generic navigation callbacks into settings and legal screen states on the router it
 * is given. A url opens the url legal screen, back returns to settings, up goes to the sign screen
 * and home goes to the full legal screen.
 */
package com.fentetix.settings.navigator;

import com.fentetix.settings.navigation.LegalAllScreen;
import com.fentetix.settings.navigation.LegalSignScreen;
import com.fentetix.settings.navigation.LegalUrlScreen;
import com.fentetix.settings.navigation.SettingsScreen;

import app.state.view.ViewStateEvent;
import app.state.view.callback.OnNavigationListener;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsNavigator implements OnNavigationListener {
    @Override
    public void onNavigate(ViewStateEvent router, String url) {
        // These Kotlin null checks throw for a null router or url before any state is set.
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(url, "url");
        router.setState(new LegalUrlScreen(url));
    }

    @Override
    public void onNavigateBack(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(SettingsScreen.INSTANCE);
    }

    @Override
    public void onNavigateUp(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(LegalSignScreen.INSTANCE);
    }

    @Override
    public void onNavigateHome(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(LegalAllScreen.INSTANCE);
    }
}
