/*
 * Card operations on the Bolt API. Each method passes the card number to the matching add, delete
 * or update call of getBoltApi() and returns that Completable unchanged, with no mapping, retry or
 * error handling added here.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import io.reactivex.Completable;

public final class CardService {

  private final ApiHolder apiHolder;

  public CardService(final ApiHolder apiHolder) {
    this.apiHolder = apiHolder;
  }

  public Completable addCard(String cardNumber) {
    Completable completable = apiHolder.getBoltApi()
        .addClipperCard(cardNumber);
    return completable;
  }

  public Completable deleteCard(String cardNumber) {
    Completable s = apiHolder.getBoltApi()
        .deleteClipperCard(cardNumber);
    return s;
  }

  public Completable updateCard(String cardNumber) {
    Completable completable = apiHolder.getBoltApi()
        .updateClipperCard(cardNumber);
    return completable;
  }
}
