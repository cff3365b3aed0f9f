/*
 * Turns connectivity changes and raw web-socket statuses into one stream of StreamEvent values for
 * callers of states(). Each time the connectivity monitor reports Connected, the socket source
 * from ApiHolder is subscribed, and each Status it emits is mapped. An opened socket clears cached
 * devices and yields Idle, a closed or failed socket yields Connecting, and each text message is
 * parsed from JSON into a StreamMessageEvent. close() shuts down the socket held by ApiHolder's
 * source.
 */
package app.realtime.socket;

import app.data.cache.DataStorage;
import app.network.ConnectivityStream;
import app.network2.ApiHolder;
import app.state.Status;
import app.sync.EventDto;
import app.sync.SyncResponse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.events.MessageEventDto;
import com.fentetix.bolt.domain.model.events.StreamEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class DeviceStateRepository implements StateStream {

    private final ConnectivityStream stateMonitor;

    private final ApiHolder apiHolder;

    /**
     * One Gson instance, created in the constructor, decodes every incoming message in parseEvent.
     */
    private final Gson gson;

    public DeviceStateRepository(ConnectivityStream connectionStateMonitor, ApiHolder apiHolder) {

        gson = new Gson();

        stateMonitor = connectionStateMonitor;

        this.apiHolder = apiHolder;
    }

    private Observable<StreamEvent> buildStateStream() {

        return apiHolder
                .getScootersWebSocket()
                .events()
                .map(
                        event -> {
                            StreamEvent streamEvent;
                            // Idle is emitted when the socket opens, so DataStorage drops its
                            // cached devices before any message from the new connection is mapped.
                            if (event.equals(Status.Idle.INSTANCE)) {

                                DataStorage.INSTANCE.clearDevices();

                                streamEvent = StreamEvent.Idle.INSTANCE;
                            } else if (event.equals(Status.Done.INSTANCE)) {
                                // Done follows both a closed and a failed socket, and is reported
                                // downstream as Connecting rather than as a terminal state.
                                streamEvent = StreamEvent.Connecting.INSTANCE;

                            } else if (event instanceof Status.Error) {

                                streamEvent = parseEvent((Status.Error) event);

                            } else {

                                streamEvent = StreamEvent.Disconnected.INSTANCE;
                            }

                            return streamEvent;
                        });
    }

    /**
     * Decodes one message into lists of devices, positions and events, leaving a list null when
     * its JSON array is absent; the fourth argument is always null here. Malformed or empty input
     * gives an event with all four fields null, while any other exception propagates out of map
     * and ends the stream with an error.
     */
    private StreamEvent.StreamMessageEvent parseEvent(Status.Error event) {
        StreamEvent.StreamMessageEvent messageEvent;

        try {
            // Gson returns null for an empty or null message; that case is handled by the catch
            // below.
            SyncResponse data = gson.fromJson(event.getMessage(), SyncResponse.class);
            if (data == null) {
                throw new JsonSyntaxException("Empty message");
            }
            List<Device> devices = null;
            if (data.getDevices() != null) {
                // Devices become a mutable list while positions below stay a read-only list.
                devices = CollectionsKt.toMutableList(ArraysKt.toList(data.getDevices()));
            }
            List<DeviceLocation> locations = null;
            if (data.getPositions() != null) {
                locations = ArraysKt.toList(data.getPositions());
            }
            List<MessageEventDto> messageEvents = null;
            if (data.getEvents() != null) {
                messageEvents = new ArrayList<>(data.getEvents().length);
                // Each EventDto becomes a MessageEventDto with its type and data built from its
                // attribute map, keeping the array order.
                for (EventDto item : data.getEvents()) {
                    messageEvents.add(
                            new MessageEventDto(item.getType(), MessageEventDto.Data.Factory.fromMap(item.getAttributes())));
                }
            }

            messageEvent =
                    new StreamEvent.StreamMessageEvent(
                            devices, locations, messageEvents,null);

        } catch (JsonSyntaxException exception) {

            Timber.d(exception);

            messageEvent = new StreamEvent.StreamMessageEvent(null, null, null,null);
        }

        return messageEvent;
    }

    @Override
    public Observable<StreamEvent> states() {
        // Each Connected emission subscribes to a new events() stream merged by flatMap, a
        // Disconnected emission adds nothing, and any other state throws, failing the stream.
        return stateMonitor.observeConnectivity()
                .flatMap(state -> {
                    switch (state) {
                        case Disconnected: {
                            return Observable.empty();
                        }
                        case Connected: {
                            return buildStateStream();
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                });
    }

    @Override
    public void close() {
        apiHolder.getScootersWebSocket().close();
    }
}
