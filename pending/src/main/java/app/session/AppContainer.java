package app.session;

import app.mobile.core.domain.state.AccountState;
import app.mobile.core.domain.state.AppState;
import app.mobile.core.domain.state.TestUserState;
import app.network2.ApiHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide holder for the state and API objects; every field is static and is set by
 * AppInitializer.initialize in a fixed order.
 */
public final class AppContainer {
    public static final AppContainer AppConfig = new AppContainer();
    public static ApiHolder apiHolder;
    public static AppState appConfig;
    public static AccountState accountConfig;
    public static TestUserState testUserConfig;
    public static String tracToken;

    private AppContainer() {
    }

    /**
     * The getters null-check the static field before returning it, so reading a field before
     * initialize has set it fails here instead of handing back null.
     */
    public final synchronized ApiHolder getApiHolder() {
        ApiHolder apiHolder = AppContainer.apiHolder;
        if (apiHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiHolder");
        }
        return apiHolder;
    }

    /**
     * Unlike getApiHolder and setApiHolder, this getter is not synchronized, so a value written on
     * another thread is not guaranteed to be visible here.
     */
    public final AppState getAppConfig() {
        AppState appState = AppContainer.appConfig;
        if (appState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfig");
        }
        return appState;
    }

    public final String getTracToken() {
        String str = tracToken;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracToken");
        }
        return str;
    }

    public final TestUserState getTestUserConfig() {
        TestUserState testUserState = testUserConfig;
        if (testUserState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testUserConfig");
        }
        return testUserState;
    }

    public final AccountState getAccountConfig() {
        AccountState accountState = accountConfig;
        if (accountState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountConfig");
        }
        return accountState;
    }

    /**
     * Setters reject null arguments, so a field once set can be replaced but never cleared back to
     * null.
     */
    public final synchronized void setApiHolder(ApiHolder apiHolder) {
        Intrinsics.checkNotNullParameter(apiHolder, "<set-?>");
        AppContainer.apiHolder = apiHolder;
    }

    public final void setAppConfig(AppState appState) {
        Intrinsics.checkNotNullParameter(appState, "<set-?>");
        appConfig = appState;
    }

    public final void setTracToken(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        tracToken = str;
    }

    public final void setTestUserConfig(TestUserState testUserState) {
        Intrinsics.checkNotNullParameter(testUserState, "<set-?>");
        testUserConfig = testUserState;
    }

    public final void setAccountConfig(AccountState accountState) {
        Intrinsics.checkNotNullParameter(accountState, "<set-?>");
        accountConfig = accountState;
    }
}
