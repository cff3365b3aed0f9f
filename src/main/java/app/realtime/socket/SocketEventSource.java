/*
 * Contract for a source of socket Status events that can be shut down.
 */
package app.realtime.socket;

import app.state.Status;

import io.reactivex.Observable;

public interface SocketEventSource {
    Observable<Status> events();

    void close();
}
