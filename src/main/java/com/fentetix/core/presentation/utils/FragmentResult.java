package com.fentetix.core.presentation.utils;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the result code of a fragment navigation action together with
 * a bundle carrying data passed between fragments.
 *
 * <p>
 * Used in conjunction with [FragmentResultStore], which keeps results by tag.
 *
 * @property resultCode the result code
 * @property args       key-value bundle carrying the result payload
 */
public final class FragmentResult {

    private int resultCode;
    private Bundle args;

    public FragmentResult(int resultCode, Bundle args) {
        Intrinsics.checkNotNullParameter(args, "args");
        this.resultCode = resultCode;
        this.args = args;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FragmentResult)) return false;
        FragmentResult that = (FragmentResult) o;
        // Bundle does not override equals, so args compare by identity.
        return this.resultCode == that.resultCode && Intrinsics.areEqual(this.args, that.args);
    }

    @Override
    public int hashCode() {
        int result = resultCode;
        // args is never null after the constructor; the null branch only guards the hash.
        result = 31 * result + (args != null ? args.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FragmentResult(resultCode=" + resultCode + ", args=" + args + ")";
    }
}
