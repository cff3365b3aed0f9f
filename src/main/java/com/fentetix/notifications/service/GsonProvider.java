/*
 * Supplies the initializer for BoltFcmService's lazy Gson: one shared function object whose invoke
 * builds a Gson.
 */
package com.fentetix.notifications.service;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider instance = new GsonProvider();

    @Override
    public final Gson invoke() {
        // Each call creates a new Gson; the lazy holder calls this once per service instance.
        return new Gson();
    }

    GsonProvider() {
        super(0);
    }
}
