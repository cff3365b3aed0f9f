/*
 * Maps a list input to a Boolean telling whether it is empty, for use in a LiveData
 * transformation.
 */
package com.fentetix.payment.presentation.packages;

import androidx.arch.core.util.Function;

import java.util.List;

public final class IsEmptyMapper<I, O> implements Function<I, O> {
    @Override
    @SuppressWarnings("unchecked")
    public final O apply(I input) {
        return (O) Boolean.valueOf(((List<?>) input).isEmpty());
    }
}
