package app.data.bolt;

import app.core.util.ModelMappersKt;
import com.fentetix.bolt.boltserver.model.InlineResponse2001;
import com.fentetix.bolt.domain.model.device.DeviceAction;
import io.reactivex.functions.Function;

/**
 * Stateless mapper from the action response to DeviceAction, shared through INSTANCE.
 */
final class DeviceActionMapper<T, R> implements Function<InlineResponse2001, DeviceAction> {
  public static final DeviceActionMapper INSTANCE = new DeviceActionMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param it the function argument
   * @return the function result
   */
  @Override
  public DeviceAction apply(InlineResponse2001 it) {
    // Conversion rules live entirely in ModelMappersKt.
    return ModelMappersKt.toDeviceDto(it);
  }
}
