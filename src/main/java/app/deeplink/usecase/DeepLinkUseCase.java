/*
 * Applies deep-link query parameters to the shared BoltState. buildCompletable wraps the work in
 * Completable.fromCallable, so the map is read and the promo code is written only when the
 * returned Completable is subscribed. The work runs again on each resubscription. Params carries
 * the map with value-based equality.
 */
package app.deeplink.usecase;

import bolt.state.BoltState;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DeepLinkUseCase extends ParamCompletableUseCase<DeepLinkUseCase.Params> {

    private static final Marker marker = new Marker(null);

    private final BoltState appConfig;

    public DeepLinkUseCase(BoltState appConfig) {
        super();
        this.appConfig = appConfig;
    }

    @Override
    protected Completable buildCompletable(final Params params) {
        Completable fromCallable = Completable.fromCallable(new Callable<Object>() {

            @Override
            public final Object call() {
                // Every key is scanned, but map keys are unique, so the promo code is set at most
                // once per run. A map without "c" leaves BoltState untouched, and a null value
                // under "c" is passed to setPromoCode unchanged.
                Iterator iterator = params.getMap().keySet().iterator();
                String item;
                while (iterator.hasNext()) {
                    item = (String) iterator.next();
                    // Only the "c" query parameter is applied
                    if (Intrinsics.areEqual(item, "c")) {
                        appConfig.setPromoCode((String) params.getMap().get(item));
                    }
                }
                // Exceptions thrown above, such as from a null map, reach subscribers as onError
                // through fromCallable.
                return Unit.INSTANCE;
            }
        });
        return fromCallable;
    }

    public static final class Params {

        private final Map<String, String> map;

        public Params(Map<String, String> map) {
            this.map = map;
        }

        public final Map<String, String> getMap() {
            return map;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    final Params other = (Params) obj;
                    if (Intrinsics.areEqual(map, other.map)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null map hashes to 0, and equals compares maps by content, so two Params over
            // equal maps are interchangeable.
            final Map value = map;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(map=" + map + ")";
        }
    }

    private static final class Marker {

        private Marker() {
        }

        public Marker(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
