/*
 * Keeps fragment results in one static LinkedHashMap keyed by tag, reached through the single
 * INSTANCE, so every caller reads and writes the same entries. A result is stored with putResult
 * and read once with takeResult, which removes it. hasResult checks for a tag without consuming
 * it, and removeResult drops an entry unread.
 */
package com.fentetix.core.presentation.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lightweight in-memory store for passing [FragmentResult] values between
 * fragments, keyed by tag.
 *
 * <p>
 * Use [putResult] to stash a result under a tag, and [takeResult] to
 * retrieve and remove it.
 */
public final class FragmentResultStore {

    public static final FragmentResultStore INSTANCE = new FragmentResultStore();

    private FragmentResultStore() {
    }

    /**
     * Static rather than per instance; a second putResult under the same tag replaces the earlier
     * result.
     */
    private static final Map<String, FragmentResult> results = new LinkedHashMap<String, FragmentResult>();

    public final boolean hasResult(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return results.containsKey(tag);
    }

    public final FragmentResult takeResult(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Map<String, FragmentResult> map = results;
        FragmentResult result = null;
        // Yields null for an unknown tag, so a second takeResult on the same tag returns null.
        if (map.containsKey(tag)) {
            FragmentResult it = map.get(tag);
            if (it != null) {
                map.remove(tag);
                result = it;
            }
        }
        return result;
    }

    public final void putResult(String tag, FragmentResult fragmentResult) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(fragmentResult, "fragmentResult");
        results.put(tag, fragmentResult);
    }

    public final void removeResult(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        results.remove(tag);
    }
}
