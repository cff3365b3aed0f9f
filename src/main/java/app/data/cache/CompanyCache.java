/*
 * Exposes the company held in the injected app state as a lazy Maybe, which reads the value on
 * each subscription rather than at construction.
 */
package app.data.cache;

import com.fentetix.bolt.domain.model.corporate.CompanyDto;

import bolt.state.BoltState;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class CompanyCache {
    private final BoltState appConfig;

    public CompanyCache(BoltState appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        this.appConfig = appConfig;
    }

    /**
     * Static accessor that the anonymous callable below uses to read appConfig.
     */
    public static final BoltState access$getAppConfig$p(CompanyCache cache) {
        return cache.appConfig;
    }

    public final Maybe<CompanyDto> getCompany() {
        // Maybe.fromCallable treats a null company as an empty completion, so subscribers get no
        // value instead of an error.
        Maybe fromCallable = Maybe.fromCallable(new Callable<CompanyDto>() {
            @Override
            public final CompanyDto call() {
                return CompanyCache.access$getAppConfig$p(CompanyCache.this).getCompany();
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Maybe.fromCallable {\n   …  appConfig.company\n    }");
        return fromCallable;
    }
}
