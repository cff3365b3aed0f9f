/*
 * Contract for a closable stream of StreamEvent values derived from connection state.
 */
package app.realtime.socket;

import com.fentetix.bolt.domain.model.events.StreamEvent;

import io.reactivex.Observable;

public interface StateStream {

    Observable<StreamEvent> states();

    void close();
}
