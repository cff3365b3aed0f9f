/*
 * Builds one Completable that checks the app against a server and, if allowed, signs in. Params
 * chooses where the server comes from; its attributes supply the minimum Android version and the
 * force-update texts. A load error reaches the subscriber unwrapped, an outdated app fails before
 * anything is saved, and a failed user fetch is replaced by a fresh RegisterSessionException that
 * does not carry the original error. BoltState is written only at the end, with the fetched user.
 */
package app.core.feature.domain.usecase.session;

import com.fentetix.bolt.domain.enums.AppType;
import com.fentetix.bolt.domain.exceptions.OutdatedAppException;
import com.fentetix.bolt.domain.exceptions.RegisterSessionException;
import com.fentetix.bolt.domain.model.ForceUpdateData;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.config.ServerAttributes;

import app.api.ServerApi;
import app.usecase.base.ParamCompletableUseCase;
import bolt.state.BoltState;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Loads the server for the app type (LoadServerException when no server answers), stops with
 * OutdatedAppException when the app version is below the server's minimum, selects the server,
 * then registers the session and stores its user in the app state (RegisterSessionException on
 * failure).
 */
public final class VerifyServerSessionUseCase extends ParamCompletableUseCase<VerifyServerSessionUseCase.Params> {

    /**
     * Serves every server and user call here: loading by URL or app type, saving, updating and
     * fetching the current user.
     */
    private final ServerApi sessionRepository;
    /**
     * Receives the fetched user; it is written only after a successful fetch.
     */
    private final BoltState appState;

    public VerifyServerSessionUseCase(ServerApi sessionRepository, BoltState appState) {
        super();
        this.sessionRepository = sessionRepository;
        this.appState = appState;
    }

    @Override
    protected Completable buildCompletable(final Params params) {
        // A given server URL is asked directly; otherwise the main server with its backup.
        Single<ServerDto> server = params.getServerUrl() != null
                ? sessionRepository.fetchServerByUrl(params.getServerUrl(), params.getAppType())
                : sessionRepository.getServer(params.getAppType());
        // The rest runs only after the server Single succeeds; a load error skips it entirely.
        return server.flatMapCompletable(serverDto -> {
            ServerAttributes attributes = serverDto.getAttributes();
            // Example: app "3.4" against minimum "3.4.1" compares 3 with 3, 4 with 4, then 0 with
            // 1, so it counts as older and the chain fails here.
            if (isOlder(params.getAppVersion(), attributes.getAndroidMinAppVersionUrl())) {
                // All four force-update texts come from the same server attributes, so whatever
                // handles the error gets the server's title, message, button text and URL.
                return Completable.error(new OutdatedAppException(new ForceUpdateData(attributes.getAndroidForceUpdateTitle(), attributes.getAndroidForceUpdateMessage(), attributes.getAndroidForceUpdateButtonText(), attributes.getAndroidForceUpdateUrl())));
            }
            // Reached only by a server that passed the version check; both calls run synchronously
            // inside the lambda, in this order, before the user request is subscribed.
            sessionRepository.saveServer(serverDto);
            sessionRepository.updateServer(serverDto);
            // setUser runs only when a user arrives; the user is then dropped, so the Completable
            // simply completes.
            return sessionRepository.fetchCurrentUser()
                    .onErrorResumeNext(e -> Single.error(new RegisterSessionException()))
                    .doOnSuccess(appState::setUser)
                    .ignoreElement();
        });
    }

    /**
     * Compares dotted versions part by part ("1.21.9" is older than "1.22"); a part that is not a
     * number counts as 0, so a value that is no version never asks for an update.
     */
    private static boolean isOlder(String version, String minVersion) {
        // Both strings must be non-null, since each is split on dots.
        String[] parts = version.split("\\.");
        String[] minParts = minVersion.split("\\.");
        // The shorter version is padded with zeros: "2.0" against "2" compares 2 with 2, then 0
        // with 0, and is not older.
        for (int i = 0; i < Math.max(parts.length, minParts.length); i++) {
            int part = i < parts.length ? toNumber(parts[i]) : 0;
            int minPart = i < minParts.length ? toNumber(minParts[i]) : 0;
            // The first differing part decides, so "1.10" is newer than "1.9" because 10 is
            // greater than 9.
            if (part != minPart) {
                return part < minPart;
            }
        }
        // Equal versions are not older, so an app exactly at the minimum passes.
        return false;
    }

    /**
     * Surrounding spaces are trimmed, so " 3" gives 3; text such as "3a" or a number too large for
     * an int, like "99999999999", throws NumberFormatException and gives 0.
     */
    private static int toNumber(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The server URL defaults to null: the main server is loaded.
     */
    public static final class Params {

        /**
         * Compared part by part with the server's minimum Android version.
         */
        private final String appVersion;
        private final AppType appType;
        /**
         * When non-null, the server is fetched from this URL instead of by app type alone.
         */
        private final String serverUrl;

        public Params(String appVersion, AppType appType, String serverUrl) {
            this.appVersion = appVersion;
            this.appType = appType;
            this.serverUrl = serverUrl;
        }

        /**
         * Matches the default-argument calling form: bit 4 of mask marks serverUrl as omitted, so
         * it becomes null and the main server is used. Mask 4 gives null whatever serverUrl holds;
         * mask 0 keeps it; the marker is not read.
         */
        public Params(String appVersion, AppType appType, String serverUrl, int mask, DefaultConstructorMarker marker) {
            this(appVersion, appType, (mask & 4) != 0 ? null : serverUrl);
        }

        public final String getAppVersion() {
            return appVersion;
        }

        public final AppType getAppType() {
            return appType;
        }

        public final String getServerUrl() {
            return serverUrl;
        }
    }
}
