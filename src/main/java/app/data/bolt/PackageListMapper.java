/*
 * Turns a UserPackages response into a list of PackageDto by mapping each available package with
 * SubscriptionMapper.mapModelPackage, keeping server order;
 * PaymentRepository.fetchAvailablePackages runs it before the list is stored.
 */
package app.data.bolt;

import app.dto.subscription.SubscriptionMapper;

import com.fentetix.bolt.boltserver.model.ModelPackage;
import com.fentetix.bolt.boltserver.model.UserPackages;
import com.fentetix.bolt.domain.model.plan.PackageDto;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class PackageListMapper<T, R> implements Function<UserPackages, List<? extends PackageDto>> {
    public static final PackageListMapper INSTANCE = new PackageListMapper();

    PackageListMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final List<PackageDto> apply(UserPackages packages) {
        Intrinsics.checkNotNullParameter(packages, "packages");
        Iterable<ModelPackage> available = packages.getAvailable();
        Intrinsics.checkNotNullExpressionValue(available, "packages.available");
        // Presizes the list: a Collection of 3 packages gives capacity 3, while an Iterable that
        // is not a Collection falls back to 10; an empty input yields an empty list.
        ArrayList<PackageDto> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(available, 10));
        for (ModelPackage modelPackage : available) {
            // A null element fails here with an exception instead of reaching the mapper.
            Intrinsics.checkNotNullExpressionValue(modelPackage, "it");
            list.add(SubscriptionMapper.mapModelPackage(modelPackage));
        }
        return list;
    }
}
