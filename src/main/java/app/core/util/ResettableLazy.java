package app.core.util;

import i.b0.d.o;

/**
 * Can be used to keep a reference to a lazy managed instance that can be used
 * by property delegate
 */
public final class ResettableLazy<PROPTYPE> implements Resettable {
    /**
     * Volatile so a reset on one thread is seen by readers on others without locking.
     */
    private volatile i.i_2<? extends PROPTYPE> value;
    private final ManagedRegistry manager;
    private final i.b0.c.a<PROPTYPE> initializer;

    /**
     * Instantiates a new Resettable lazy.
     *
     * @param manager     the manager
     * @param initializer the initializer
     */
    public ResettableLazy(ManagedRegistry manager, i.b0.c.a<? extends PROPTYPE> initializer) {
        i.b0.d.n_2.e(manager, "manager");
        i.b0.d.n_2.e(initializer, "init");
        this.manager = manager;
        this.initializer = (i.b0.c.a<PROPTYPE>) initializer;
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
    public final i.b0.c.a<PROPTYPE> getInitializer() {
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
    public final PROPTYPE getValue(Object obj, i.g0.i_2<?> property) {
        i.b0.d.n_2.e(property, "property");
        // Reads the current lazy, which may have been replaced by a concurrent reset between two
        // calls.
        return this.value.getValue();
    }

    /**
     * Creates a lazy that registers this instance with the manager on first access.
     *
     * @return the lazy
     */
    public final i.i_2<PROPTYPE> createLazy() {
        final class LazyInitializer extends o<PROPTYPE> implements i.b0.c.a<PROPTYPE> {
            @Override // i.b0.c.a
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
        return i.j_2.a(new LazyInitializer());
    }
}
