/*
 * Provides a static helper that decides whether a PackageDto calls for verification.
 */
package com.fentetix.bolt.domain.model.plan;

import kotlin.jvm.internal.Intrinsics;

public final class PackageDtoKt {
    /**
     * True when email verification is required. Otherwise it is true only if requiresAccessCode is
     * non-null and TRUE.
     */
    public static final boolean requiresVerification(PackageDto packageDto) {
        Intrinsics.checkNotNullParameter(packageDto, "$this$requiresVerification");
        boolean bool = true;
        if (!packageDto.getRequiresUserEmailVerification()) {
            Boolean requiresAccessCode = packageDto.getRequiresAccessCode();
            // null gives !(true) = false, TRUE gives !(false) = true, and FALSE gives !(true) =
            // false.
            bool = !(requiresAccessCode != null ? !requiresAccessCode.booleanValue() : true);
        }
        return bool;
    }
}
