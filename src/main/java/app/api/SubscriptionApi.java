/*
 * Declares three Completable commands, each taking one String and returning no value.
 */
package app.api;

import io.reactivex.Completable;

public interface SubscriptionApi {
    Completable subscribe(String subscribe);
    Completable unsubscribe(String unsubscribe);
    Completable updateSubscription(String updateSubscription);
}
