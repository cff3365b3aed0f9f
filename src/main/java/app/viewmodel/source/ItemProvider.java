package app.viewmodel.source;

import dagger.MembersInjector;

/**
 * Provider of items of type T
 */
public interface ItemProvider<T> extends MembersInjector<T> {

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
