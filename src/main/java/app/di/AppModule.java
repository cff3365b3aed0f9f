/*
 * Stateless singleton whose provide methods each construct a new collaborator and return it typed
 * as a callback or helper interface; the factories in app.di reach it through INSTANCE. Nothing is
 * cached, so every call yields a distinct object. Only provideContextHelper needs an argument, the
 * Context that it wraps.
 */
package app.di;

import android.content.Context;

import com.fentetix.settings.navigator.SettingsNavigator;
import settings.di.SettingsRouterInstaller;
import app.injection.AppMembersInjector;
import app.navigation.routing.SafetyRouteConfigurer;
import app.bucks.router.BucksRouterImpl;
import app.state.view.callback.DualStateListener;
import app.state.view.callback.OnConfirmListener;
import app.state.view.callback.OnItemSelected;
import app.state.view.callback.OnNavigationListener;
import app.state.view.callback.OnRideActionListener;
import app.state.view.callback.OnShareIntent;
import app.state.view.callback.OnStateAction;
import app.state.view.callback.OnStateChanged;
import app.state.view.callback.OnStateCompleted;
import app.state.view.callback.OnStateSingle;
import app.state.view.callback.PriceDisplayCallback;
import app.ui.navigation.HomeNavigationListener;
import leaderboard.routing.LeaderBoardRouter;
import app.navigation.LockFlowAction;
import app.notification.callback.IntentNotifier;
import cytalio.navigation.ZoneNavigator;
import app.nav.scan.ScanRouteNavigator;
import app.verification.routing.VerificationRoutes;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    /**
     * Sole instance, guaranteed by the private constructor; the app.di factories call through this
     * field instead of creating a module.
     */
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    public AppMembersInjector provideContextHelper(Context context) {
        // A null context throws here, so the injector is never built around null.
        Intrinsics.checkNotNullParameter(context, "context");
        return new AppMembersInjector(context);
    }

    public OnStateChanged provideNavigationHelper(){
        return new BucksRouterImpl();
    }

    public DualStateListener provideAnalyticsTracker(){
        return new VerificationRoutes();
    }

    public OnStateSingle provideSessionStore(){
        return new SettingsRouterInstaller();
    }

    public OnStateAction provideFeatureLoader(){
        return new LeaderBoardRouter();
    }

    public OnShareIntent provideNotificationHelper(){
        return new IntentNotifier();
    }

    public PriceDisplayCallback provideLocationProvider(){
        return new ZoneNavigator();
    }

    public OnRideActionListener provideBillingClient(){
        return new ScanRouteNavigator();
    }

    public OnItemSelected provideRideRepository(){
        return new LockFlowAction();
    }

    public OnStateCompleted provideMapSettings(){
        return new SafetyRouteConfigurer();
    }

    public OnNavigationListener provideSettingsNavigator(){
        return new SettingsNavigator();
    }

    public OnConfirmListener provideCacheProvider(){
        return new HomeNavigationListener();
    }

}
