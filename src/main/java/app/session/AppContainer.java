/*
 * Holds process-wide service references as public static fields behind one shared instance,
 * AppConfig. Each getter throws Kotlin's UninitializedPropertyAccessException, naming the field,
 * when it has not been set yet, so callers depend on startup having run the matching setter first.
 * The setters reject null. Only the ApiHolder accessors are synchronized; the other fields have no
 * locking and must be set before concurrent readers start.
 */
package app.session;

import bolt.state.BoltStateHolder;
import bolt.state.BoltState;
import bolt.state.BoltPreferences;
import app.network2.ApiHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AppContainer {
    public static final AppContainer AppConfig = new AppContainer();
    /**
     * These fields are public static, so direct writes skip the setters' null check, and a direct
     * read can see null where the getter would throw.
     */
    public static ApiHolder apiHolder;
    public static BoltState appConfig;
    public static BoltStateHolder accountConfig;
    public static BoltPreferences testUserConfig;
    public static String tracToken;

    private AppContainer() {
    }

    /**
     * Synchronized on AppConfig together with setApiHolder, so a holder set on one thread is
     * visible to a getter on another.
     */
    public final synchronized ApiHolder getApiHolder() {
        ApiHolder apiHolder = AppContainer.apiHolder;
        if (apiHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiHolder");
        }
        return apiHolder;
    }

    public final BoltState getAppConfig() {
        BoltState appState = AppContainer.appConfig;
        if (appState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        }
        return appState;
    }

    /**
     * Startup fills this from ApiIdentity before session setup builds the Bearer header and socket
     * from it.
     */
    public final String getTracToken() {
        String str = tracToken;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracToken");
        }
        return str;
    }

    public final BoltPreferences getTestUserConfig() {
        BoltPreferences testUserState = testUserConfig;
        if (testUserState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testUserConfig");
        }
        return testUserState;
    }

    public final BoltStateHolder getAccountConfig() {
        BoltStateHolder accountState = accountConfig;
        if (accountState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountConfig");
        }
        return accountState;
    }

    public final synchronized void setApiHolder(ApiHolder apiHolder) {
        Intrinsics.checkNotNullParameter(apiHolder, "<set-?>");
        AppContainer.apiHolder = apiHolder;
    }

    public final void setAppConfig(BoltState appState) {
        Intrinsics.checkNotNullParameter(appState, "<set-?>");
        appConfig = appState;
    }

    public final void setTracToken(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        tracToken = str;
    }

    public final void setTestUserConfig(BoltPreferences testUserState) {
        Intrinsics.checkNotNullParameter(testUserState, "<set-?>");
        testUserConfig = testUserState;
    }

    public final void setAccountConfig(BoltStateHolder accountState) {
        Intrinsics.checkNotNullParameter(accountState, "<set-?>");
        accountConfig = accountState;
    }
}
