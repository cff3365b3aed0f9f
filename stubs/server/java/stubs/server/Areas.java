// Stand-in for the app's rental server (for tests and the start command): server config, cities,
// areas and zones (geofences), safety pages, markets, CRM state and the radar stats.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Call.ApiError;
import stubs.server.Store.Geofence;
import stubs.server.Store.Vehicle;

final class Areas {
    private final Store s;
    private final Views v;

    Areas(Store s, Views v) { this.s = s; this.v = v; }

    void routes(RentalServer.Router r) {
        r.open("GET", "server", this::server);
        r.open("GET", "apiUrl", c -> base(c));
        r.add("GET", "geofences", this::geofences);
        r.add("GET", "safety", this::safety);
        r.open("GET", "safety/\\d+/image", this::safetyImage);
        r.add("GET", "markets", c -> markets());
        r.add("GET", "crm/state", this::crm);
        r.add("GET", "stats/deployed", this::deployed);
        r.add("GET", "stats/devices", this::devices);
    }

    private Object server(Call c) {
        String app = c.query("app");
        if (app != null && !app.isBlank() && !app.equals("bolt") && !app.equals("gotcha"))
            throw new ApiError(404, "UNKNOWN_APP", "No server for app " + app);
        String base = base(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", 1);
        Map<String, String> a = new LinkedHashMap<>();
        a.put("stripeurl", base);
        a.put("tracapi", base);
        a.put("stripepk", "pk_test_standin");
        a.put("legalDocsVersion", "1");
        a.put("isCorporate", "false");
        a.put("remoteLoggingEnabled", "false");
        synchronized (s) { a.putAll(s.serverAttributes); }
        m.put("attributes", a);
        return m;
    }

    /** The API base URL of this server (the only one it keeps, whatever server key is asked for). */
    private static String base(Call c) {
        return c.request.getRequestUrl().newBuilder().encodedPath("/").query(null).build().toString();
    }

    /** Without a group: every area and city of the server (as Traccar lists a user's geofences); with one: its parts. */
    private Object geofences(Call c) {
        v.user(c);
        Integer group = c.queryInt("groupId");
        boolean all = "true".equals(c.query("all"));
        List<Geofence> out = new ArrayList<>();
        for (Geofence g : s.geofences.values()) {
            if (group != null ? (all && group.equals(g.parentId) || group.equals(g.id) && !all) : Store.CITY.equals(g.type()) || Store.AREA.equals(g.type())) out.add(g);
        }
        if (group != null && v.geofence(group) == null) throw new ApiError(404, "GEOFENCE_NOT_FOUND", "No geofence " + group);
        return out;
    }

    private Object safety(Call c) {
        v.user(c);
        Geofence city = v.city(c.query("city"));
        if (city == null) throw new ApiError(404, "CITY_NOT_FOUND", "No city " + c.query("city"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < s.safetyPages.size(); i++) {
            Store.SafetyPage p = s.safetyPages.get(i);
            if (p.cityId != city.id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", p.title);
            m.put("text", p.text);
            // A page added without an image shows the one this server draws for it.
            m.put("imageUrl", p.imageUrl != null ? p.imageUrl : base(c) + "safety/" + i + "/image");
            out.add(m);
        }
        return out;
    }

    /** The image of a safety page that has none of its own: a plain PNG, its shade taken from the page's title. */
    private Object safetyImage(Call c) {
        int i = Integer.parseInt(c.segments[1]);
        if (i >= s.safetyPages.size()) throw new ApiError(404, "NOT_FOUND", "No safety page " + i);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = String.valueOf(s.safetyPages.get(i).title).hashCode() & 0xFFFFFF;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(png.toByteArray()));
    }

    private Object markets() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Geofence g : s.geofences.values()) {
            if (!Store.CITY.equals(g.type()) || !"true".equals(g.attributes.getOrDefault("isEnabled", "true"))) continue;
            double[] c = Views.centroid(g);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.attributes.getOrDefault("displayName", g.name));
            m.put("type", g.attributes.getOrDefault("market", "bolt"));
            m.put("latitude", c[0]);
            m.put("longitude", c[1]);
            out.add(m);
        }
        return out;
    }

    private Object crm(Call c) {
        Store.User u = v.user(c);
        Integer geo = c.queryInt("curGeoId");
        if (geo != null) u.attributes.put("curGeoId", String.valueOf(geo));
        Map<String, Object> conf = new LinkedHashMap<>();
        conf.put("appId", "standin-app");
        conf.put("apiKey", "android_sdk-standin");
        conf.put("os", "Android");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", String.valueOf(u.id));
        info.put("email", u.email);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("agent", "Android");
        data.put("curGeoId", geo);
        data.put("lastQr", c.query("lastQr"));
        return Map.of("intercom", Map.of("configuration", conf, "userInfo", info), "data", data);
    }

    private Geofence statsCity(Call c) {
        Store.User u = v.user(c);
        if (!u.flag("isTruck") && !u.flag("isGM")) throw new ApiError(403, "NOT_A_TRUCKER", "Trucker mode is not enabled for this account");
        if (s.statsPassword == null || !s.statsPassword.equals(c.query("pw"))) throw new ApiError(403, "WRONG_PASSWORD", "Wrong stats password");
        Geofence city = v.city(c.query("city"));
        // the radar names one of the app's cities (a part with a code of its own) as well as a whole area
        for (Geofence g : s.geofences.values())
            if (city == null && Store.AREA.equals(g.type()) && c.query("city") != null && c.query("city").equalsIgnoreCase(g.attributes.get("code"))) city = g;
        if (city == null) throw new ApiError(404, "CITY_NOT_FOUND", "No city " + c.query("city"));
        return city;
    }

    private boolean within(Geofence area, Geofence city) { return area != null && (area == city || v.cityOf(area) == city); }

    private Object deployed(Call c) {
        Geofence city = statsCity(c);
        Map<String, Integer> byArea = new LinkedHashMap<>();
        int total = 0;
        for (Vehicle x : s.vehicles.values()) {
            Geofence area = v.areaOf(x);
            if (!within(area, city) || !"DEPLOYED".equals(x.state)) continue;
            byArea.merge(area.name, 1, Integer::sum);
            total++;
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        byArea.forEach((name, n) -> groups.add(Map.of("name", name, "count", n)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("city", city.name);
        String zone = v.cityOf(city).attributes.getOrDefault("timeZone", "UTC");
        m.put("lastUpdated", s.iso(s.now()));
        // to the second, as the city's clock shows it (the app reads it in lastUpdatedTimezone)
        m.put("lastUpdatedDateTime", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").format(s.now().atZone(java.time.ZoneId.of(zone))));
        m.put("lastUpdatedTimezone", zone);
        m.put("totalDeployed", total);
        m.put("groups", groups);
        return m;
    }

    private Object devices(Call c) {
        Geofence city = statsCity(c);
        Map<String, Integer> byZone = new LinkedHashMap<>();
        int total = 0;
        for (Vehicle x : s.vehicles.values()) {
            if (!within(v.areaOf(x), city)) continue;
            total++;
            Geofence area = v.areaOf(x);
            byZone.merge(area.name, 1, Integer::sum);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        byZone.forEach((name, n) -> items.add(Map.of("geofenceName", name, "count", n)));
        return Map.of("items", items, "total", total);
    }
}
