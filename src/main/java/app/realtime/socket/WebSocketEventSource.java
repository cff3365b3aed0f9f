/*
 * Wraps one OkHttp web socket as an RxJava stream of Status values. events() opens the socket on
 * first use, keeping it in a lazily created AtomicReference, and returns an Observable whose
 * subscriber's emitter is stored in a shared field. Listener callbacks push Idle on open, each
 * text frame as Status.Error, and Done on close or failure through that field. Disposing the
 * subscription, or a failure, calls close(), which drops the emitter, closes the socket with the
 * normal-closure code and clears the reference so the next events() call opens a new socket.
 */
package app.realtime.socket;

import app.state.Status;

import com.fentetix.bolt.domain.exceptions.socket.SocketClosedException;
import com.fentetix.bolt.domain.exceptions.socket.SocketFailedException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public final class WebSocketEventSource implements SocketEventSource {

    private final OkHttpClient okHttpClient;
    private final Request request;

    @Nullable
    private ObservableEmitter<Status> emitter;

    /**
     * Holds an AtomicReference<WebSocket> created on first access by SocketRefFactory; null inside
     * means no socket is open.
     */
    private final Lazy lazySocketRef;

    /**
     * @param okHttpClient okhttp client
     * @param request      for socket building
     */
    public WebSocketEventSource(@NotNull OkHttpClient okHttpClient, @NotNull Request request) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(request, "request");
        this.okHttpClient = okHttpClient;
        this.request = request;
        lazySocketRef = LazyKt.lazy(SocketRefFactory.INSTANCE);
    }

    /**
     * Synchronized with close(), so a status either reaches the current emitter or is dropped once
     * close() has cleared it; statuses arriving while no emitter is set are discarded.
     */
    private synchronized void emit(Status status) {
        if (emitter != null) {
            emitter.onNext(status);
        }
    }

    @Override
    @NotNull
    public Observable<Status> events() {

        // A socket is opened only when none is held, so repeated calls while connected share one
        // connection and only add a new subscription.
        if (getSocketRef().get() == null) {

            WebSocket socket = okHttpClient.newWebSocket(
                    request,
                    new WebSocketListener() {
                        @Override
                        public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
                            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                            Intrinsics.checkNotNullParameter(response, "response");

                            Timber.i("onOpen " + response);

                            emit(Status.Idle.INSTANCE);
                        }

                        @Override
                        public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {

                            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                            Intrinsics.checkNotNullParameter(text, "text");

                            Timber.i("message :> - " + text);

                            emit(new Status.Error(text));
                        }

                        // Binary frames are accepted but produce no status.
                        @Override
                        public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
                            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                            Intrinsics.checkNotNullParameter(bytes, "bytes");
                        }

                        @Override
                        public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
                            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                            Intrinsics.checkNotNullParameter(reason, "reason");

                            // Only abnormal close codes are logged; a normal 1000 closure is not.
                            if (code != ShutdownReason.Companion.getNormalClosure().getCode()) {
                                Timber.d(new SocketClosedException(code + " and "+ reason));
                            }

                            emit(Status.Done.INSTANCE);
                        }

                        @Override
                        public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, Response response) {
                            Intrinsics.checkNotNullParameter(webSocket, "webSocket");
                            Intrinsics.checkNotNullParameter(t, "t");
                            Timber.d(new SocketFailedException((response != null ? response.toString() : null) != null ? response.toString() : "", t));

                            // Done is emitted before close(), since close() clears the emitter and
                            // a later emit would be dropped.
                            emit(Status.Done.INSTANCE);

                            WebSocketEventSource.this.close();
                        }
                    }
            );
            getSocketRef().set(socket);
        }

        // The Observable never completes or errors on its own; the end of the socket is reported
        // as a Done value, and disposal runs OnDisposedAction.
        return Observable.create(
                emitter -> {
                    Intrinsics.checkNotNullParameter(emitter, "emitter");
                    this.emitter = emitter;
                    emitter.setDisposable(Disposables.fromRunnable(new OnDisposedAction()));
                }
        );
    }


    /**
     * Non blocking. Closes the connection with the normal closure code and reason.
     */
    @Override
    public synchronized void close() {
        emitter = null;
        final ShutdownReason normalClosure = ShutdownReason.Companion.getNormalClosure();

        final WebSocket webSocket = getSocketRef().get();
        if (webSocket != null) {
            webSocket.close(normalClosure.getCode(), normalClosure.getReason());
        }

        // Clearing the reference lets the next events() call open a fresh socket.
        getSocketRef().set(null);
    }

    private AtomicReference<WebSocket> getSocketRef() {
        return (AtomicReference<WebSocket>) lazySocketRef.getValue();
    }

    static final class SocketRefFactory extends Lambda<AtomicReference<WebSocket>> implements Function0<AtomicReference<WebSocket>> {
        public static final SocketRefFactory INSTANCE = new SocketRefFactory();


        @NotNull
        public final AtomicReference<WebSocket> invoke() {
            // Starts empty so the first events() call sees no socket.
            return new AtomicReference<>((WebSocket) null);
        }

        SocketRefFactory() {
            super(0);
        }

    }

    /**
     * Runs when a subscriber disposes, closing the socket so that a connection nobody observes
     * does not stay open.
     */
    private class OnDisposedAction implements Runnable {
        @Override
        public void run() {
            Timber.i("Disposable executed");

            WebSocketEventSource.this.close();
        }
    }
}
