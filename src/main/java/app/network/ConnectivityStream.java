/*
 * Exposes changes in connection state as an RxJava stream of ConnectionState values.
 */
package app.network;

import com.fentetix.bolt.domain.model.ConnectionState;

import io.reactivex.Observable;

public interface ConnectivityStream {

    Observable<ConnectionState> observeConnectivity();
}
