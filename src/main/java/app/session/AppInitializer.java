/*
 * Brings up the app's preferences, identity token, API clients and realtime socket in a fixed
 * order, and can later rebuild the network layer. initialize runs the steps in sequence. It
 * registers the preferences in AppContainer first, because every later step reads them. It then
 * migrates the stored version, resolves the identity token, configures the API base URLs and
 * ApiHolder, and finally builds the device state client on that holder. refreshSession keeps the
 * existing ApiHolder and swaps in freshly reset clients and a new socket.
 */
package app.session;

import android.content.Context;

import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;

import bolt.state.BoltPreferences;
import app.mobile.core.session.device.hardware.HardwareHelper;
import app.core.util.ApiIdentity;
import app.intercom.DeviceInfo;
import app.intercom.GeofenceConfig;
import app.network2.ApiHolder;
import app.network2.ApiManager;
import app.network2.OkHttpClientHolder;
import app.network2.TimeSyncManager;
import app.prefs.AccountPreferences;
import app.prefs.AppConfigPrefs;
import app.prefs.AppPreferences;
import app.prefs.BaseUrlConfig;
import app.realtime.socket.DeviceStateRepository;
import app.realtime.socket.SocketFactory;
import app.realtime.socket.StateStream;
import app.util.ColorUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();
    private static StateStream networkClient;

    private AppInitializer() {
    }

    /**
     * Example: a stored code of 0 and a version of 5 store 5 and then clear the saved user. A
     * later call with 5 does nothing, and a lower version never rolls the stored code back.
     */
    private final void migrateStoredVersion(int version) {
        if (AppContainer.AppConfig.getAppConfig().getVersionCode() < version) {
            AppContainer.AppConfig.getAppConfig().setVersionCode(version);
            AppContainer.AppConfig.getAppConfig().reset();
        }
    }

    private final void setupSession(String userAgent) {
        // A non-blank test-user value sets the base URL first. A non-blank company config server
        // URL below overrides it, because it is applied later.
        fetchTestUserToken(AppContainer.AppConfig.getTestUserConfig());
        CompanyDto company = AppContainer.AppConfig.getAppConfig().getCompany();
        String str = null;
        if (company != null) {
            str = company.getConfigServerUrl();
        }
        boolean isBlankUrl = str == null || StringsKt.isBlank(str);
        if (!isBlankUrl) {
            BaseUrlConfig baseUrlConfig = BaseUrlConfig.INSTANCE;
            String configServerUrl = company == null ? null : company.getConfigServerUrl();
            if (configServerUrl == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            baseUrlConfig.setBaseUrl(ColorUtils.withTrailingSlash(configServerUrl));
        }
        ApiManager api = ApiManager.INSTANCE;
        // Both the main URL and the second API URL take the same base URL, read after any override
        // above.
        api.setBaseUrl(BaseUrlConfig.INSTANCE.getBaseUrl());
        api.setTraccarUrl(BaseUrlConfig.INSTANCE.getBaseUrl());
        api.configure("Bearer " + AppContainer.AppConfig.getTracToken(), userAgent);
        GeofenceDto activeGeofence;
        // The socket gets the active geofence id when one is stored, otherwise a null id.
        ApiHolder apiHolder = new ApiHolder(TimeSyncManager.instance.getConfigurationApi(), api.getMainApi(), api.getTraccarApi(), SocketFactory.INSTANCE.createSocket(api.getTraccarUrl(), AppContainer.AppConfig.getTracToken(), (activeGeofence = AppContainer.AppConfig.getAppConfig().getActiveGeofence()) != null ? Integer.valueOf(activeGeofence.getId()) : null));
        AppContainer.AppConfig.setApiHolder(apiHolder);
    }

    private final void initLocalServices(Context appContext) {
        AppContainer.AppConfig.setAccountConfig(new AccountPreferences(appContext));
        AppContainer.AppConfig.setAppConfig(new AppConfigPrefs(appContext));
        // This must run before any AppContainer getter, which would otherwise throw for an unset
        // field.
        AppContainer.AppConfig.setTestUserConfig(new AppPreferences(appContext));
    }

    private final void initNetworkClient(Context appContext) {
        // It needs the ApiHolder built by setupSession, so initialize runs it last.
        networkClient = new DeviceStateRepository(HardwareHelper.getHardwareId(appContext), AppContainer.AppConfig.getApiHolder());
    }

    private final void initConfigUrl(Context appContext) {
        AppContainer appContainer = AppContainer.AppConfig;
        String systemId = HardwareHelper.getSystemId(appContext);
        Intrinsics.checkNotNullExpressionValue(systemId, "HardwareHelper.getSystemId(appContext)");
        // The resolved identity becomes the token used in the Bearer header and in socket
        // creation.
        appContainer.setTracToken(ApiIdentity.resolveIdentity(systemId, AppContainer.AppConfig.getTestUserConfig(), "https://config.example/"));
    }

    public final StateStream getNetworkClient() {
        return networkClient;
    }

    /**
     * migrateSelectedCount is the version number compared against the stored version code.
     */
    public final void initialize(Context appContext, String userAgent, int migrateSelectedCount) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        initLocalServices(appContext);
        migrateStoredVersion(migrateSelectedCount);
        initConfigUrl(appContext);
        setupSession(userAgent);
        initNetworkClient(appContext);
    }

    public final String fetchTestUserToken(BoltPreferences testUserConfig) {
        Intrinsics.checkNotNullParameter(testUserConfig, "testUserConfig");
        String email = testUserConfig.getEmail();
        // isBlank treats a whitespace-only value as empty, so such a value leaves the base URL
        // unchanged; the value is returned either way.
        boolean hasValue = !StringsKt.isBlank(email);
        if (hasValue) {
            BaseUrlConfig.INSTANCE.setBaseUrl(email);
        }
        return email;
    }

    public static void refreshSessionDefault(AppInitializer appInitializer, boolean force, int mask, Object marker) {
        // Bit 1 of mask means the caller left force out, so force becomes false even if true was
        // passed. marker is ignored.
        if ((mask & 1) != 0) {
            force = false;
        }
        appInitializer.refreshSession(force);
    }

    public final void refreshSession(boolean force) {
        TimeSyncManager timeSyncManager = TimeSyncManager.instance;
        // Time sync, HTTP storage and ApiManager are reset before their APIs are read into the
        // holder, so the holder picks up what they expose after the reset.
        timeSyncManager.reset();
        OkHttpClientHolder.INSTANCE.clearStorage();
        ApiManager apiManager = ApiManager.INSTANCE;
        apiManager.reset(force);
        // The same holder instance is updated in place, so references obtained earlier from
        // AppContainer see the new clients.
        ApiHolder apiHolder = AppContainer.AppConfig.getApiHolder();
        apiHolder.setConfigurationApi(timeSyncManager.getConfigurationApi());
        apiHolder.setMainApi(apiManager.getMainApi());
        apiHolder.setTraccarApi(apiManager.getTraccarApi());
        SocketFactory socketFactory = SocketFactory.INSTANCE;
        String socketUrl = DeviceInfo.INSTANCE.getSocketUrl();
        String tracToken = AppContainer.AppConfig.getTracToken();
        GeofenceDto secondaryGeofence = GeofenceConfig.instance.getSecondaryGeofence();
        // Unlike setupSession, this socket uses the DeviceInfo socket URL and the GeofenceConfig
        // secondary geofence.
        apiHolder.setScootersWebSocket(socketFactory.createSocket(socketUrl, tracToken, secondaryGeofence == null ? null : Integer.valueOf(secondaryGeofence.getId())));
    }
}
