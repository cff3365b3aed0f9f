/*
 * Picks a user's current PackageDto from UserState2: the active package wins and the
 * limit-exceeded package is the fallback. A second helper returns the same package only while its
 * daily limit is not exceeded.
 */
package app.domain.extensions;

import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.plan.PackageDto;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentPackageKt {
    public static final PackageDto getCurrentNonExceededPackage(UserState2 currentNonExceededPackage) {
        Intrinsics.checkNotNullParameter(currentNonExceededPackage, "<this>");
        PackageDto currentPackage = getCurrentPackage(currentNonExceededPackage);
        // Returns null when there is no package or its daily limit is exceeded; e.g. with no
        // active package and a fallback whose isDailyLimitExceeded is true, the result is null.
        return (currentPackage == null || !currentPackage.isDailyLimitExceeded()) ? currentPackage : null;
    }

    public static final PackageDto getCurrentPackage(UserState2 currentPackage) {
        Intrinsics.checkNotNullParameter(currentPackage, "<this>");
        PackageDto activePackage = currentPackage.getActivePackage();
        if (activePackage == null) {
            return currentPackage.getLimitExceededPackage();
        }
        return activePackage;
    }
}
