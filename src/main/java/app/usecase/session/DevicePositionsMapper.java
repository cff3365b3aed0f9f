/*
 * Builds a new stream message event from a list of device positions, keeping the events and
 * parking hubs of the event given at construction. Each mapper instance is bound to one source
 * event.
 */
package app.usecase.session;

import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.bolt.domain.model.events.StreamEvent;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import java.util.List;

final class DevicePositionsMapper<T, R> implements Function<List<? extends DevicePosition>, StreamEvent.StreamMessageEvent> {

  final StreamEvent.StreamMessageEvent event;

  DevicePositionsMapper(StreamEvent.StreamMessageEvent event) {
    this.event = event;
  }

  @Override
  public final StreamEvent.StreamMessageEvent apply(List<? extends DevicePosition> devicesPositions) {
    // Aliases and positions come from the same list in order, so index i in both lists refers to
    // the same device; an empty input gives two empty lists.
    return new StreamEvent.StreamMessageEvent(
          CollectionsKt.map(
              devicesPositions, devicePosition -> devicePosition.getDeviceAlias()
          ),
          CollectionsKt.map(
              devicesPositions, devicePosition -> devicePosition.getPosition()
          ),
          event.getEvents(),
          event.getParkingHubs()
      );
  }
}
