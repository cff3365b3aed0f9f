/*
 * Forwards the three card operations (add, delete and update) to CardService as one remote call
 * each, keyed only by the card number string. Each returns a Completable, so callers learn only of
 * success or failure and get no card data back.
 */
package app.data.repository;

import app.api.SubscriptionApi;
import app.data.bolt.CardService;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;

public final class ClipperCardRepository implements SubscriptionApi {
   private final CardService remoteDataSource;

   public ClipperCardRepository(CardService clipperCardRemoteDataSource) {
      Intrinsics.checkNotNullParameter(clipperCardRemoteDataSource, "clipperCardRemoteDataSource");
      this.remoteDataSource = clipperCardRemoteDataSource;
   }

   @Override
   public Completable subscribe(String cardNumber) {
      // Each method checks the card number for null before its request, but its format is not
      // checked here.
      Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
      return this.remoteDataSource.addCard(cardNumber);
   }

   @Override
   public Completable unsubscribe(String cardNumber) {
      Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
      return this.remoteDataSource.deleteCard(cardNumber);
   }

   @Override
   public Completable updateSubscription(String cardNumber) {
      Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
      return this.remoteDataSource.updateCard(cardNumber);
   }
}
