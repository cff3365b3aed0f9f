package app.data.bolt;

import app.util.ErrorUtils;
import com.fentetix.bolt.domain.exceptions.RingException;
import com.fentetix.bolt.domain.model.UserDto;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Turns any error into RingException so callers can tell ring failures apart.
 */
final class RingErrorMapper<T, R> implements Function<Throwable, SingleSource<? extends UserDto>> {
  public static final RingErrorMapper INSTANCE = new RingErrorMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param e the function argument
   * @return the function result
   */
  @Override
  public SingleSource<? extends UserDto> apply(Throwable e) {
    // Only the extracted message is kept; the original throwable is not attached as the cause.
    return Single.error(new RingException(ErrorUtils.getErrorMessage(e)));
  }
}
