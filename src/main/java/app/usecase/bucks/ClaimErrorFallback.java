package app.usecase.bucks;

import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;

import io.reactivex.functions.Function;

// Replaces a failed claim with a placeholder balance so the chain goes on
final class ClaimErrorFallback<T, R> implements Function<Throwable, PromoCodeBalance> {
  public static final ClaimErrorFallback INSTANCE;

  /**
   * Logs the error and swallows it; callers see no failure, only the placeholder values.
   */
  @Override
  public final PromoCodeBalance apply(Throwable it) {
    it.printStackTrace();
    // Placeholder balance built with -1 and 0, emitted in place of any claim error.
    return new PromoCodeBalance(-1, 0);
  }

  ClaimErrorFallback() {
  }

  static {
    ClaimErrorFallback instance = new ClaimErrorFallback();
    INSTANCE = instance;
  }
}
