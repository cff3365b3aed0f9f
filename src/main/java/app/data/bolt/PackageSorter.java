/*
 * Saves the package list into DataStorage.INSTANCE as a side effect and returns that same list, in
 * the order it was received.
 */
package app.data.bolt;

import app.data.cache.DataStorage;

import com.fentetix.bolt.domain.model.plan.PackageDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.List;

final class PackageSorter<T, R> implements Function {
    public static final PackageSorter INSTANCE = new PackageSorter();

    PackageSorter() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return apply((List<PackageDto>) obj);
    }

    public final List<PackageDto> apply(List<PackageDto> packages) {
        Intrinsics.checkNotNullParameter(packages, "packages");
        DataStorage.INSTANCE.setAvailablePackages(packages);
        return packages;
    }
}
