/*
 * Models the states of an event stream as a closed hierarchy. Connecting, Disconnected and Idle
 * are stateless singletons, while StreamMessageEvent carries one batch of devices, positions,
 * message events and parking hubs. The base constructor is private, and the nested subclasses
 * reach it through the marker-taking constructor by passing null. Consumers branch on the subclass
 * and then unpack a message batch through its getters.
 */
package com.fentetix.bolt.domain.model.events;

import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.geofenceattributes.CytaLioDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class StreamEvent {

    public static final class Connecting extends StreamEvent {
        /**
         * No equals is overridden, so identity is the only equality; callers compare against
         * INSTANCE.
         */
        public static final Connecting INSTANCE = new Connecting();

        private Connecting() {
            super(null);
        }
    }

    public static final class Disconnected extends StreamEvent {
        public static final Disconnected INSTANCE = new Disconnected();

        private Disconnected() {
            super(null);
        }
    }

    public static final class Idle extends StreamEvent {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class StreamMessageEvent extends StreamEvent {
        /**
         * Any of the four lists may be null, and equals, hashCode and toString each treat null as
         * a normal value.
         */
        private final List<Device> devices;
        private final List<MessageEventDto> events;
        private final List<CytaLioDto> parkingHubs;
        private final List<DeviceLocation> positions;

        public StreamMessageEvent(List<Device> devices, List<DeviceLocation> positions, List<MessageEventDto> events, List<CytaLioDto> parkingHubs) {
            super(null);
            this.devices = devices;
            this.positions = positions;
            this.events = events;
            this.parkingHubs = parkingHubs;
        }

        // Bit 8 of the mask leaves parkingHubs at its default of null.
        public StreamMessageEvent(List devices, List positions, List events, List parkingHubs, int defaultsMask, DefaultConstructorMarker marker) {
            // Only the bit valued 8 is tested, so masks 8 and 9 both null out parkingHubs while
            // mask 0 keeps the argument. The other three lists always pass through as given.
            this(devices, positions, events, (defaultsMask & 8) != 0 ? null : parkingHubs);
        }

        public final List<Device> getDevices() {
            return this.devices;
        }

        public final List<MessageEventDto> getEvents() {
            return this.events;
        }

        public final List<CytaLioDto> getParkingHubs() {
            return this.parkingHubs;
        }

        public final List<DeviceLocation> getPositions() {
            return this.positions;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof StreamMessageEvent) {
                    StreamMessageEvent streamMessageEvent = (StreamMessageEvent) other;
                    // Lists are compared with List.equals, so two batches with the same devices in
                    // a different order are unequal.
                    if (Intrinsics.areEqual(this.devices, streamMessageEvent.devices) && Intrinsics.areEqual(this.positions, streamMessageEvent.positions) && Intrinsics.areEqual(this.events, streamMessageEvent.events) && Intrinsics.areEqual(this.parkingHubs, streamMessageEvent.parkingHubs)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Device> devices = this.devices;
            // Each step multiplies the running hash by 31 before adding the next field. With all
            // four lists null the result is 0, and with only events non-null it is
            // events.hashCode() * 31.
            int devicesHash = (devices != null ? devices.hashCode() : 0) * 31;
            List<DeviceLocation> positions = this.positions;
            int positionsHash = (devicesHash + (positions != null ? positions.hashCode() : 0)) * 31;
            List<MessageEventDto> events = this.events;
            int eventsHash = (positionsHash + (events != null ? events.hashCode() : 0)) * 31;
            List<CytaLioDto> parkingHubs = this.parkingHubs;
            return eventsHash + (parkingHubs != null ? parkingHubs.hashCode() : 0);
        }

        public String toString() {
            return "StreamMessageEvent(devices=" + this.devices + ", positions=" + this.positions + ", events=" + this.events + ", parkingHubs=" + this.parkingHubs + ")";
        }
    }

    private StreamEvent() {
    }

    /**
     * The marker is ignored; it only gives the nested subclasses a route to the private
     * constructor.
     */
    public StreamEvent(DefaultConstructorMarker marker) {
        this();
    }
}
