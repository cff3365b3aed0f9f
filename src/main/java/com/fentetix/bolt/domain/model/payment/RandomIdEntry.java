/*
 * Pairs a required date with an Identifiable id that is generated afresh from a random UUID on
 * every request.
 */
package com.fentetix.bolt.domain.model.payment;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import org.joda.time.DateTime;

public final class RandomIdEntry implements Identifiable {
    private final DateTime date;

    public RandomIdEntry(DateTime date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
    }

    public final DateTime getDate() {
        return this.date;
    }

    /**
     * Two calls on one instance return different strings, so this id cannot serve as a stable key.
     */
    @Override
    public String getId() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        return uuid;
    }
}
