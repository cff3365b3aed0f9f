package app.viewmodel.source;

import f.a;

/**
 * Provider of items of type T
 */
public interface ItemProvider<T> extends a<T> {

    /**
     * Creates an item provider
     */
    interface Factory {

        /**
         * Returns a provider whose item type is left open to the caller.
         */
        ItemProvider<?> create();
    }
}
