/*
 * Makes no network call. It reads the cached package state from UserApi.getCurrentPackage and
 * emits the card number stored there, if any.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.account.UserState2;
import app.api.UserApi;
import app.usecase.base.MaybeUseCase;

import io.reactivex.Maybe;

/**
 * Reads the linked Clipper card number from the cached user state
 */
public final class ClipperCardUseCase extends MaybeUseCase<String> {

  private final UserApi userRepository;

  public ClipperCardUseCase(UserApi userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  protected Maybe<String> buildMaybe() {
    // Read on subscription; completes empty when there is no cached state or no linked card.
    return Maybe.defer(() -> {
      UserState2 userState = userRepository.getCurrentPackage();
      // Only a non-null card number is emitted. A null state short-circuits to null before
      // getClipperCard is called.
      String cardNumber = userState != null ? userState.getClipperCard() : null;
      return cardNumber != null ? Maybe.just(cardNumber) : Maybe.<String>empty();
    });
  }
}
