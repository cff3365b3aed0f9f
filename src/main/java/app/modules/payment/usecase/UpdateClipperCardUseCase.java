/*
 * buildCompletable chains two steps: updateSubscription runs first with the given card number,
 * then the completion callback reads the current package from the user API, copies it with only
 * the card number replaced, and caches the copy. The two APIs are held for the use case's life and
 * shared by every call, so the cache write always follows the server call for the same params.
 */
package app.modules.payment.usecase;

import com.fentetix.bolt.domain.model.account.UserState2;
import app.api.SubscriptionApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import java.util.Objects;

/**
 * Changes the linked Clipper card and stores its number in the cached user state
 */
public final class UpdateClipperCardUseCase
    extends ParamCompletableUseCase<UpdateClipperCardUseCase.UpdateClipperCardParams> {

  private final SubscriptionApi clipperCardRepository;
  private final UserApi userRepository;

  public UpdateClipperCardUseCase(SubscriptionApi clipperCardRepository, UserApi userRepository) {
    this.clipperCardRepository = clipperCardRepository;
    this.userRepository = userRepository;
  }

  /**
   * An exception thrown inside the doOnComplete callback, for example by cachePackage, reaches the
   * subscriber as an error although the server update already finished.
   */
  @Override
  protected Completable buildCompletable(UpdateClipperCardUseCase.UpdateClipperCardParams params) {
    // The cached state is changed only after the update call completes, so a failed request
    // leaves the cache untouched.
    return clipperCardRepository.updateSubscription(params.getCardNumber())
      .doOnComplete(() -> {
        // A missing cached state is not treated as an error for the caller: the Completable still
        // completes and the problem is only reported.
        UserState2 userState = userRepository.getCurrentPackage();
        // mask 262143 keeps the first 18 fields and replaces only the last one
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
            null, null, false, null, params.getCardNumber(), 262143, null) : null;
        // The card number is written only when a cached state exists to copy.
        if (updatedState != null) {
          userRepository.cachePackage(updatedState);
        } else {
          // The card has already been changed on the server at this point, so the cache simply stays
          // stale.
          timber.log.Timber.e(new IllegalStateException(
              "User state cannot be null when updating a clipper card"));
        }
      });
  }

  /**
   * Params used to make the request to {@link SubscriptionApi}
   */
  public static final class UpdateClipperCardParams {

    /**
     * May be null; equals and hashCode handle null.
     */
    private final String cardNumber;

    /**
     * The number is stored as given, null included, and passed unchanged to updateSubscription and
     * into the copied state.
     */
    public UpdateClipperCardParams(String cardNumber) {
      this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
      return cardNumber;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof UpdateClipperCardParams)) return false;
      UpdateClipperCardParams that = (UpdateClipperCardParams) o;
      return Objects.equals(cardNumber, that.cardNumber);
    }

    @Override
    public int hashCode() {
      // Null maps to 0 and any other value to String.hashCode, matching equals, so two params with
      // the same number, or both null, hash alike.
      return cardNumber != null ? cardNumber.hashCode() : 0;
    }

    @Override
    public String toString() {
      // Prints the raw value, for example Params(cardNumber=abc), or Params(cardNumber=null) when
      // no number was given.
      return "Params(cardNumber=" + cardNumber + ")";
    }
  }
}
