/*
 * Reads loyalty package data held in the DataStorage singleton and exposes it as RxJava sources
 * that query storage when subscribed. Lookups that can find nothing return Maybe, which completes
 * empty when the callable returns null. The enabled check combines storage with the geofence
 * attributes from GeofenceConfig. The live package list is the one stream that is not deferred; it
 * is handed straight from storage.
 */
package app.data.cache;

import app.domain.extensions.CurrentPackageKt;
import app.intercom.GeofenceConfig;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.plan.PackageDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public final class LoyaltyStore {

    public LoyaltyStore() {
    }

    /**
     * With no current user state, the Maybe completes without a value instead of failing.
     */
    public final Maybe<PackageDto> getCurrentPackage() {
        Maybe<PackageDto> fromCallable = Maybe.fromCallable(new Callable<PackageDto>() {
            @Override
            public PackageDto call() {
                UserState2 userState = DataStorage.INSTANCE.getCurrentUserState();
                if (userState != null) {
                    return CurrentPackageKt.getCurrentPackage(userState);
                }
                return null;
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Maybe.fromCallable {\n   \u2026ate?.currentPackage\n    }");
        return fromCallable;
    }

    public final Maybe<PackageDto> getExceededPackage() {
        Maybe<PackageDto> fromCallable = Maybe.fromCallable(new Callable<PackageDto>() {
            @Override
            public PackageDto call() {
                // A null from storage makes this Maybe complete empty.
                return DataStorage.INSTANCE.getActivePackage();
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Maybe.fromCallable {\n   \u2026onExceededPackage()\n    }");
        return fromCallable;
    }

    /**
     * Linear scan of the stored packages, where the first match wins if ids repeat. Example: for
     * packages with ids 4, 9, 9 and id 9, the first package with id 9 is returned; a null list, or
     * id 7, completes empty.
     */
    public final Maybe<PackageDto> getPackageById(final int id) {
        Maybe<PackageDto> fromCallable = Maybe.fromCallable(new Callable<PackageDto>() {
            @Override
            public PackageDto call() {
                List<PackageDto> availablePackages = DataStorage.INSTANCE.getAvailablePackages();
                if (availablePackages != null) {
                    for (PackageDto packageDto : availablePackages) {
                        if (packageDto.getId() == id) {
                            return packageDto;
                        }
                    }
                }
                return null;
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Maybe.fromCallable {\n   …ull { it.id == id }\n    }");
        return fromCallable;
    }

    public final Observable<List<PackageDto>> getPackages() {
        return DataStorage.INSTANCE.observeAvailablePackages();
    }

    public final Single<Boolean> isLoyaltyProgramEnabled() {
        Single<Boolean> fromCallable = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                DataStorage storage = DataStorage.INSTANCE;
                // The && chain short-circuits, so GeofenceConfig is read only when packages exist
                // and no current package is set.
                return storage.hasAvailablePackages() && storage.getCurrentPackage() == null && !GeofenceConfig.instance.getGeofenceAttributes().isLoyaltyProgramEnabled();
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  …yaltyProgramEnabled\n    }");
        return fromCallable;
    }
}
