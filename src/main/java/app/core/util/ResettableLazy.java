package app.core.util;

import kotlin.jvm.internal.Lambda;

/**
 * Can be used to keep a reference to a lazy managed instance that can be used
 * by property delegate
 */
public final class ResettableLazy<PROPTYPE> implements Resettable {
    /**
     * Volatile so a reset on one thread is seen by readers on others without locking.
     */
    private volatile kotlin.Lazy<? extends PROPTYPE> value;
    private final ManagedRegistry manager;
    private final kotlin.jvm.functions.Function0<PROPTYPE> initializer;

    /**
     * Instantiates a new Resettable lazy.
     *
     * @param manager     the manager
     * @param initializer the initializer
     */
    public ResettableLazy(ManagedRegistry manager, kotlin.jvm.functions.Function0<? extends PROPTYPE> initializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "manager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "init");
        this.manager = manager;
        this.initializer = (kotlin.jvm.functions.Function0<PROPTYPE>) initializer;
        // The first lazy is built here, so registration with the manager is deferred until the
        // first read.
        this.value = createLazy();
    }

    @Override
    public void reset() {
        // Swaps in a fresh lazy; the old value is dropped and the next read runs the initializer
        // and registers this item again.
        this.value = createLazy();
    }

    /**
     * Gets initializer.
     *
     * @return the initializer
     */
    public final kotlin.jvm.functions.Function0<PROPTYPE> getInitializer() {
        return this.initializer;
    }

    /**
     * Gets manager.
     *
     * @return the manager
     */
    public final ManagedRegistry getManager() {
        return this.manager;
    }

    /**
     * Gets value.
     *
     * @param obj      the this ref
     * @param property the property
     *
     * @return the value
     */
    public final PROPTYPE getValue(Object obj, kotlin.reflect.KProperty<?> property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // Reads the current lazy, which may have been replaced by a concurrent reset between two
        // calls.
        return this.value.getValue();
    }

    /**
     * Creates a lazy that registers this instance with the manager on first access.
     *
     * @return the lazy
     */
    public final kotlin.Lazy<PROPTYPE> createLazy() {
        final class LazyInitializer extends Lambda<PROPTYPE> implements kotlin.jvm.functions.Function0<PROPTYPE> {
            @Override // kotlin.jvm.functions.Function0
            public final PROPTYPE invoke() {
                // Registration happens before the initializer runs, so an initializer that throws
                // still leaves this item registered.
                ResettableLazy.this.getManager().register(ResettableLazy.this);
                return ResettableLazy.this.getInitializer().invoke();
            }

            LazyInitializer() {
                super(0);
            }
        }

        // Each call returns a new lazy, so calling this outside reset does not change the stored
        // value.
        return kotlin.LazyKt.lazy(new LazyInitializer());
    }
}
