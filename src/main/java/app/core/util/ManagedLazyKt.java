package app.core.util;

/**
 * Delegate wrapper for ResettableLazy.
 */
public final class ManagedLazyKt {

    /**
     * Helper function to create ResettableLazy by property delegation.
     *
     * @param manager     the manager
     * @param initializer the initializer
     * @param <PROPTYPE>  the type parameter
     *
     * @return the resettable lazy
     */
    public static final <PROPTYPE> ResettableLazy<PROPTYPE> lazyManaged(ManagedRegistry manager, kotlin.jvm.functions.Function0<? extends PROPTYPE> initializer) {
        // Rejects null arguments before construction, which checks them again.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "manager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "init");
        return new ResettableLazy<>(manager, initializer);
    }

    /**
     * Helper function to create ManagedRegistry.
     *
     * @return the managed registry
     */
    public static final ManagedRegistry createManager() {
        // Each call returns a separate registry; items reset only through the registry they were
        // created with.
        return new ManagedRegistry();
    }

    // The names the callers use for lazyManaged and createManager.
    public static final <PROPTYPE> ResettableLazy<PROPTYPE> resettableLazy(ManagedRegistry manager, kotlin.jvm.functions.Function0<? extends PROPTYPE> initializer) {
        return lazyManaged(manager, initializer);
    }

    public static final ManagedRegistry createRegistry() {
        return createManager();
    }
}
