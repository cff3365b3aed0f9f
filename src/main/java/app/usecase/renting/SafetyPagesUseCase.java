/*
 * Supplies the safety pages for the current geofence, checking the cache first. The cached list is
 * returned unless the caller asks for a refresh or the cache is null or empty. Otherwise geofence
 * settings are fetched, their code selects pages through fetchGeofencesByType, and the result is
 * written back to the cache before it is emitted. Params carries only the refresh flag, which
 * defaults to false.
 */
package app.usecase.renting;

import app.api.GeofenceApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.SafetyPage;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.concurrent.Callable;

public final class SafetyPagesUseCase extends ParamSingleUseCase<SafetyPagesUseCase.Params, List<SafetyPage>> {

    private final GeofenceApi geofenceRepository;

    public SafetyPagesUseCase(@NotNull GeofenceApi geofenceRepository) {
        Intrinsics.checkParameterIsNotNull(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<List<SafetyPage>> buildSingle(@NotNull Params params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // defer moves the cache check to subscription time, so each subscriber sees the cache as
        // it is then, not as it was when the stream was built.
        Single<List<SafetyPage>> defer = Single.defer(new Callable<SingleSource<? extends List<SafetyPage>>>() {
            @Override
            public final SingleSource<? extends List<SafetyPage>> call() {
                List<SafetyPage> collection = geofenceRepository.getCachedGeofences();
                // Serve the cached pages unless a refresh is requested or the cache is empty
                Single<List<SafetyPage>> result = !params.isRefresh() && collection != null && !collection.isEmpty()
                    ? Single.just(collection)
                    : geofenceRepository
                    .fetchGeofenceSettings()
                    .flatMap(new Function<GeofenceAttributes, SingleSource<? extends List<SafetyPage>>>() {
                        @Override
                        public final SingleSource<? extends List<SafetyPage>> apply(@NotNull GeofenceAttributes attr) {
                            Intrinsics.checkParameterIsNotNull(attr, "attr");
                            // The two requests run in sequence because the page lookup needs the
                            // code from the settings. A failure in either one skips the cache
                            // write and errors the whole stream.
                            return geofenceRepository
                                .fetchGeofencesByType(attr.getCode())
                                .doOnSuccess(new Consumer<List<SafetyPage>>() {
                                    @Override
                                    public void accept(List<SafetyPage> pages) {
                                        GeofenceApi repository = geofenceRepository;
                                        Intrinsics.checkExpressionValueIsNotNull(pages, "pages");
                                        // Pages are written to the cache only after a successful
                                        // fetch. If the cache then holds an empty list, the next
                                        // call fetches again even without a refresh, because the
                                        // cache check treats empty as missing.
                                        repository.cacheGeofences(pages);
                                    }
                                });
                        }
                    });
                return result;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(defer, "Single.defer {\n         …}\n            }\n        }");
        return defer;
    }

    public static final class Params {

        private final boolean refresh;

        public final boolean isRefresh() {
            return this.refresh;
        }

        public Params(boolean refresh) {
            this.refresh = refresh;
        }

        /**
         * The no-argument form makes a cache-first request.
         */
        public Params() {
            this(false);
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this != object) {
                if (object instanceof Params) {
                    Params other = (Params) object;
                    return this.refresh == other.refresh;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash follows equals: 1 for refresh, 0 otherwise.
            boolean value = this.refresh;
            return value ? 1 : 0;
        }

        @NotNull
        public String toString() {
            return "Params(refresh=" + this.refresh + ")";
        }

    }

}
