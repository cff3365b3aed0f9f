/*
 * Maps the single ModelPackage returned by a purchase into a PackageDto via
 * SubscriptionMapper.mapModelPackage, the same per-item conversion PackageListMapper applies to
 * each available package.
 */
package app.data.bolt;

import app.dto.subscription.SubscriptionMapper;

import com.fentetix.bolt.boltserver.model.ModelPackage;
import com.fentetix.bolt.domain.model.plan.PackageDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class PackageMapper<T, R> implements Function<ModelPackage, PackageDto> {
    public static final PackageMapper INSTANCE = new PackageMapper();

    PackageMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final PackageDto apply(ModelPackage it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return SubscriptionMapper.mapModelPackage(it);
    }
}
