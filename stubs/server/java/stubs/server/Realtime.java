// Stand-in for the app's rental server (for tests and the start command): the websocket
// "<base>socket?token=..&geoId=..". On open it sends the vehicles of the socket's city; after that it
// pushes {"devices":[..],"positions":[..],"events":[..]} whenever the state changes.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.Gson;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class Realtime {
    private final Store s;
    private final Views v;
    private final Gson gson;
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    /** Every frame sent, for tests: the JSON text of each push. */
    final List<String> sent = new CopyOnWriteArrayList<>();

    private static final class Socket { WebSocket ws; int userId; Integer cityId; }

    Realtime(Store s, Views v, Gson gson) { this.s = s; this.v = v; this.gson = gson; }

    MockResponse upgrade(Call c) {
        Store.User u = v.user(c);
        Socket sock = new Socket();
        sock.userId = u.id;
        Store.Geofence city = v.cityOf(v.geofence(Call.toInt("null".equals(c.query("geoId")) ? null : c.query("geoId"), "geoId")));
        sock.cityId = city != null ? city.id : null;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) {
                sock.ws = ws;
                sockets.add(sock);
                List<Store.Vehicle> all;
                synchronized (s) { all = new ArrayList<>(s.vehicles.values()); }
                send(sock, all, List.of());
            }
            @Override public void onClosing(WebSocket ws, int code, String reason) { sockets.remove(sock); ws.close(1000, null); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response r) { sockets.remove(sock); }
        });
    }

    /** Pushes the changed vehicle to every socket whose city holds it. */
    void vehicleChanged(Store.Vehicle vehicle) {
        for (Socket sock : sockets) send(sock, List.of(vehicle), List.of());
    }

    /** Pushes an event about a vehicle to the sockets of one user. */
    void event(int userId, Store.Vehicle vehicle, String type, Map<String, Object> attributes) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("deviceId", vehicle.id);
        e.put("type", type);
        // Attribute values go out as text, as in every other attributes map of this API (devices, positions, users).
        Map<String, String> text = new LinkedHashMap<>();
        if (attributes != null) attributes.forEach((k, val) -> text.put(k, String.valueOf(val)));
        e.put("attributes", text);
        for (Socket sock : sockets) if (sock.userId == userId) send(sock, List.of(vehicle), List.of(e));
    }

    private void send(Socket sock, List<Store.Vehicle> vehicles, List<Map<String, Object>> events) {
        List<Object> devices = new ArrayList<>(), positions = new ArrayList<>();
        synchronized (s) {
            for (Store.Vehicle x : vehicles) {
                Store.Geofence city = v.cityOf(v.areaOf(x));
                if (sock.cityId != null && (city == null || !sock.cityId.equals(city.id)) && events.isEmpty()) continue;
                devices.add(v.device(x));
                positions.add(v.position(x));
            }
        }
        if (devices.isEmpty() && events.isEmpty()) return;
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("devices", devices);
        frame.put("positions", positions);
        frame.put("events", events);
        String text = gson.toJson(frame);
        if (sock.ws != null && sock.ws.send(text)) sent.add(text);
    }

    void closeAll() { for (Socket sock : sockets) if (sock.ws != null) sock.ws.close(1001, "server shutdown"); sockets.clear(); }
}
