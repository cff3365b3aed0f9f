/*
 * Zero-argument function that DataStorage's lazy delegate calls once to create the BehaviorSubject
 * for available packages, and super(0) declares that arity.
 */
package app.data.cache;

import com.fentetix.bolt.domain.model.plan.PackageDto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

final class SubjectFactory extends Lambda<BehaviorSubject<List<? extends PackageDto>>>
        implements Function0<BehaviorSubject<List<? extends PackageDto>>> {
    public static final SubjectFactory INSTANCE = new SubjectFactory();

    SubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<List<? extends PackageDto>> invoke() {
        return BehaviorSubject.create();
    }
}
