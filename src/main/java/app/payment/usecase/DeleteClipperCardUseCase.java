/*
 * Unregisters a card through SubscriptionApi.unsubscribe and, after that call completes, patches
 * the cached UserState2 with a copy instead of refetching it. It mirrors AddClipperCardUseCase
 * step for step, including logging rather than throwing when no cached state is present.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.account.UserState2;
import app.api.SubscriptionApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import java.util.Objects;

/**
 * Deletes a Clipper card and clears its number in the cached user state
 */
public final class DeleteClipperCardUseCase
  extends ParamCompletableUseCase<DeleteClipperCardUseCase.DeleteClipperCardParams> {

  private final SubscriptionApi clipperCardRepository;
  private final UserApi userRepository;

  public DeleteClipperCardUseCase(
      SubscriptionApi clipperCardRepository,
      UserApi userRepository) {
    this.clipperCardRepository = clipperCardRepository;
    this.userRepository = userRepository;
  }

  /**
   * The update is attached with doOnComplete, so it runs only when unsubscribe succeeds; an
   * unsubscribe error leaves the cache untouched.
   */
  @Override
  protected Completable buildCompletable(DeleteClipperCardParams params) {
    return clipperCardRepository.unsubscribe(params.getCardNumber())
      .doOnComplete(() -> {
        // The mask 262143 is 2^18 − 1: bits 0 to 17 are set, so the 18 placeholders before the
        // last argument are ignored, while bit 18 is clear, so the null passed there is applied.
        UserState2 userState = userRepository.getCurrentPackage();
        // mask 262143 keeps the first 18 fields and sets only the last one to null
        UserState2 updatedState = userState != null ? UserState2.copy$default(
                userState,
                null,
                0,
                0,
                false,
                0,
                false,
                null,
                0,
                0,
                null,
                false,
                    0,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                262143,
                null) : null;
        // With no cached state, the Completable still completes normally after logging, so callers
        // see success either way.
        if (updatedState != null) {
          userRepository.cachePackage(updatedState);
        } else {
          timber.log.Timber.e(new IllegalStateException(
              "User state cannot be null when deleting a clipper card"));
        }
      });
  }

  /**
   * Params used to make the request to {@link SubscriptionApi}
   */
  public static final class DeleteClipperCardParams {

    /**
     * Compared with Objects.equals and hashed null-safely, with a null number giving 0.
     */
    private final String cardNumber;

    public DeleteClipperCardParams(String cardNumber) {
      this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
      return cardNumber;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DeleteClipperCardParams)) return false;
      DeleteClipperCardParams that = (DeleteClipperCardParams) o;
      return Objects.equals(cardNumber, that.cardNumber);
    }

    @Override
    public int hashCode() {
      return cardNumber != null ? cardNumber.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(cardNumber=" + cardNumber + ")";
    }
  }

}
