/*
 * Email operations on the Bolt API, each returning the API's Completable unchanged.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import io.reactivex.Completable;

public final class EmailService {

  private final ApiHolder apiHolder;

  public EmailService(final ApiHolder apiHolder) {
    this.apiHolder = apiHolder;
  }

  public Completable addEmail(String email) {
    Completable completable = apiHolder.getBoltApi()
        .addEmail(email);
    return completable;
  }

  /**
   * The verification code is sent through the API's updateEmail call together with the address.
   */
  public Completable verifyEmail(String email, int verificationCode) {
    Completable s = apiHolder.getBoltApi()
        .updateEmail(email, verificationCode);
    return s;
  }
}
