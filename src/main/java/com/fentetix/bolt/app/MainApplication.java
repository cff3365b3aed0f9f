/*
 * Sets up the application process. onCreate stores the static instance, plants a Crashlytics log
 * tree and starts the Kronos time source and AppInitializer. It then builds the Dagger graph and
 * wires Intercom, Joda time, Firebase Crashlytics, analytics and Facebook app events. The
 * AppComponent is created lazily on first use and then injects the two injector fields that
 * androidInjector and getInjector hand out. onCreate also installs a process-wide
 * uncaught-exception handler that calls CrashlyticsReporter and then forwards the crash to
 * whichever handler was the default before.
 */
package com.fentetix.bolt.app;

import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import analytics.Analytics;
import app.analytics.provider.AnalyticsProviders;
import static app.session.AppContainer.AppConfig;
import app.session.AppInitializer;
import app.intercom.IntercomHelper;
import app.core.util.CrashlyticsReporter;
import app.core.util.CrashlyticsTree;
import app.core.util.KronosTime;
import app.di.AppComponent;
import app.shared.core.di.DaggerAppComponent;
import app.injection.AppMembersInjector;
import injection.HasCommonInjector;
import injection.Injector;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fentetix.bolt.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.intercom.android.sdk.Intercom;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import net.danlew.android.joda.JodaTimeAndroid;

public final class MainApplication extends MultiDexApplication implements HasAndroidInjector, HasCommonInjector {
    /**
     * Filled by MainApplicationMembersInjector.injectCommonInjector. It stays null, so getInjector
     * returns null, until the component injection in onCreate has run.
     */
    public AppMembersInjector commonInjector;
    /**
     * Built once in the constructor and made the default handler in onCreate.
     */
    private final Thread.UncaughtExceptionHandler uncaughtHandler;
    /**
     * Holds the AppComponent. The constructor's Function0 creates it on the first getValue call,
     * and later calls reuse the same instance.
     */
    private final Lazy injectorLazy;
    /**
     * The handler that was the default just before onCreate replaced it. It is null if none was
     * registered.
     */
    private Thread.UncaughtExceptionHandler defaultUncaughtHandler;
    /**
     * Filled by MainApplicationMembersInjector.injectAndroidInjector, so androidInjector() returns
     * null until then.
     */
    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Assigned at the start of onCreate, so getInstance and Companion.getApp return null before
     * that.
     */
    public static MainApplication instance;
    public static final Companion companion = new Companion(null);

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.androidInjector;
    }

    public static final MainApplication getInstance() {
        return instance;
    }

    /**
     * Static bridge that lets Companion reach the private getAppComponent.
     */
    public static final AppComponent appComponentOf(MainApplication application) {
        return application.getAppComponent();
    }

    /**
     * Lets the anonymous crash handler read the private field that holds the previous handler.
     */
    public static final Thread.UncaughtExceptionHandler getDefaultUncaughtHandler(MainApplication application) {
        return application.defaultUncaughtHandler;
    }

    @Override
    public Injector getInjector() {
        return this.commonInjector;
    }

    /**
     * Example: app name "Bolt" on Android 11 gives "Bolt/1.21.9 (com.fentetix.bolt;
     * build:187; Android 11)". Keep the version and build in step with initTracking and onCreate.
     */
    private final String getUserAgent() {
        String appName = this.getString(R.string.app_name);
        return appName + "/1.21.9 (com.fentetix.bolt; build:187; Android " + Build.VERSION.RELEASE + ")";
    }

    private final void initTracking(String trackingId) {
        AnalyticsProviders providers = AnalyticsProviders.instance;
        Analytics analytics = Analytics.instance;
        Context applicationContext = this.getApplicationContext();
        // Passes the same version string that getUserAgent embeds, along with the current provider
        // list.
        analytics.initialize(applicationContext, trackingId, "1.21.9", providers.getProviders());
    }

    private final void plantLogTree() {
        timber.log.Timber.plant(new CrashlyticsTree());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that getInstance returns this app for the rest of
        // onCreate.
        instance = this;
        this.plantLogTree();
        KronosTime kronosTime = KronosTime.instance;
        Context applicationContext = this.getApplicationContext();
        kronosTime.init(applicationContext);
        AppInitializer appInitializer = AppInitializer.instance;
        Context initializerContext = this.getApplicationContext();
        String userAgent = this.getUserAgent();
        int buildNumber = 187;
        // 187 must match the build number written into the user agent string.
        appInitializer.initialize(initializerContext, userAgent, buildNumber);
        // This is the first getAppComponent call in onCreate, so the lazy factory builds the
        // component here.
        this.getAppComponent().inject(this);
        Intercom.registerForLaterInitialisation(this);
        IntercomHelper.INSTANCE.init(this);
        JodaTimeAndroid.init(this);
        this.defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this.uncaughtHandler);
        FirebaseApp.initializeApp(this.getApplicationContext());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // The token comes from AppConfig and goes straight into the analytics setup.
        String trackingId = AppConfig.getTracToken();
        this.initTracking(trackingId);
        com.facebook.appevents.AppEventsLogger.activateApp(this);
    }

    private final AppComponent getAppComponent() {
        return (AppComponent) this.injectorLazy.getValue();
    }

    public MainApplication() {
        // Kotlin's default lazy is synchronized, so concurrent first calls still create only one
        // component.
        this.injectorLazy = LazyKt.lazy(new Function0<AppComponent>() {
            @Override
            public final AppComponent invoke() {
                return DaggerAppComponent.factory().create(MainApplication.this);
            }
        });
        // Runs on the crashing thread. If no previous handler was captured, nothing further
        // handles the throwable after CrashlyticsReporter.
        this.uncaughtHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public final void uncaughtException(Thread thread, Throwable throwable) {
                // Record the crash first, then hand it to the previously installed handler.
                CrashlyticsReporter.INSTANCE.reportUser(null);
                Thread.UncaughtExceptionHandler handler = MainApplication.getDefaultUncaughtHandler(MainApplication.this);
                if (handler != null) {
                    handler.uncaughtException(thread, throwable);
                }

            }
        };
    }

    public static final class Companion {
        public final AppComponent getComponent(Context context) {
            // The context is cast directly, so any Context that is not this MainApplication, an
            // Activity for example, throws ClassCastException.
            return MainApplication.appComponentOf((MainApplication) context);
        }

        public final MainApplication getApp() {
            // Returns null if called before onCreate.
            MainApplication application = MainApplication.getInstance();
            return application;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored. It only gives the static companion field a public route
         * to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
