// Stand-in for the app's rental server and its websocket, for tests and the start command: an
// in-memory server on loopback (okhttp's MockWebServer with its own Dispatcher) that answers every
// call of bolt/api/ServerApi and SessionApi from the request and its state. start() gives the base
// URL; the public methods below are the stand-in's own API for tests.
package stubs.server;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import stubs.server.Call.ApiError;

public final class RentalServer {
    static final Gson GSON = new GsonBuilder().create();
    static final Object NO_CONTENT = new Object();

    interface Handler { Object handle(Call c); }

    static final class Router {
        private record Route(String method, Pattern path, boolean open, Handler handler) {}
        private final List<Route> routes = new ArrayList<>();
        void add(String method, String path, Handler h) { routes.add(new Route(method, Pattern.compile(path), false, h)); }
        void open(String method, String path, Handler h) { routes.add(new Route(method, Pattern.compile(path), true, h)); }
    }

    private final Store store = new Store();
    private final Views views = new Views(store);
    private final Realtime realtime = new Realtime(store, views, GSON);
    private final Payments payments = new Payments(store, views);
    private final Router router = new Router();
    private MockWebServer server;
    private final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<>());

    public RentalServer() {
        new Accounts(store, views).routes(router);
        new Areas(store, views).routes(router);
        payments.routes(router);
        new Rentals(store, views, payments, realtime).routes(router);
        new Rewards(store, views).routes(router);
        new Trucker(store, views, realtime).routes(router);
    }

    /** Starts on 127.0.0.1 at a free port; returns the base URL, e.g. "http://127.0.0.1:40123/". */
    public String start() throws IOException { return start(0); }

    /** Starts on 127.0.0.1 at this port (0: a free one); a test JVM whose app keeps its first server URL restarts on that port. */
    public String start(int port) throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return answer(request); }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return url();
    }

    public String url() { return "http://127.0.0.1:" + server.getPort() + "/"; }

    public void shutdown() throws IOException {
        realtime.closeAll();
        if (server != null) server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        try {
            Call c = new Call(request);
            calls.add(c.method + " " + request.getRequestUrl().encodedPath().substring(1) + (request.getRequestUrl().encodedQuery() != null ? "?" + request.getRequestUrl().encodedQuery() : ""));
            if (c.path.equals("socket")) synchronized (store) { return realtime.upgrade(c); }
            boolean pathSeen = false;
            for (Router.Route r : router.routes) {
                if (!r.path.matcher(c.path).matches()) continue;
                pathSeen = true;
                if (!r.method.equals(c.method)) continue;
                Object result;
                synchronized (store) { result = r.handler.handle(c); }
                if (result instanceof MockResponse m) return m;
                MockResponse resp = result == NO_CONTENT ? new MockResponse().setResponseCode(204)
                        : json(200, result);
                if (c.token != null && c.path.startsWith("session")) resp.addHeader("Set-Cookie", "JSESSIONID=" + c.token + "; Path=/; HttpOnly");
                return resp;
            }
            throw pathSeen ? new ApiError(405, "METHOD_NOT_ALLOWED", request.getMethod() + " is not served on /" + c.path)
                    : new ApiError(404, "NOT_FOUND", "No endpoint /" + c.path);
        } catch (ApiError e) {
            return json(e.status, e.body());
        } catch (RuntimeException e) {
            return json(500, Map.of("error", List.of("SERVER_ERROR|" + e)));
        }
    }

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    // ---- the stand-in's own API for tests ----

    /** The last SMS code sent to this phone number (as the app sent it), or null. */
    public String smsCode(String phone) { synchronized (store) { return store.smsCodes.get(phone.replaceAll("[\\s()-]", "")); } }

    /** The last e-mail verification code sent to this address, or null. */
    public String emailCode(String email) { synchronized (store) { return store.emailCodes.get(email.trim().toLowerCase()); } }

    /** An attribute of the account with this phone number as the server keeps it, or null. */
    public String userAttribute(String phone, String key) {
        synchronized (store) {
            for (Store.User u : store.users.values()) if (u.phone.equals(phone)) return u.attributes.get(key);
            return null;
        }
    }

    /** A field of the account with this phone number as the server keeps it ("name", "email", "password", "verifiedEmails"), or null. */
    public String account(String phone, String field) {
        synchronized (store) {
            for (Store.User u : store.users.values()) {
                if (!u.phone.equals(phone)) continue;
                switch (field) {
                    case "name": return u.name;
                    case "email": return u.email;
                    case "password": return u.password;
                    case "verifiedEmails": return String.join(",", u.verifiedEmails);
                    default: throw new IllegalArgumentException(field);
                }
            }
            return null;
        }
    }

    /** Makes a card (the Stripe source id the app sends) pay or decline. Unknown cards decline. */
    public void setCardPays(String stripeSource, boolean pays) { synchronized (store) { store.cards.put(stripeSource, pays); } }

    /** Leaves the account signed in with this token owing this much (cents), as a ride whose card declined does. */
    public void setUnpaid(String token, int cents) { synchronized (store) { store.users.get(store.tokens.get(token)).unpaid = cents; } }

    /** Registers a promo code worth bucks (cents) and free unlocks; once per user. */
    public void registerPromoCode(String code, int bucksCents, int waivedUnlocks) {
        Store.Promo p = new Store.Promo();
        p.bucks = bucksCents;
        p.waivedUnlocks = waivedUnlocks;
        synchronized (store) { store.promoCodes.put(code, p); }
    }

    /** Adds a rider who has ridden this many times, shown on the leaderboard or not; returns the user id. */
    public int addRider(String name, int rides, boolean leaderboardOptIn) {
        synchronized (store) {
            Store.User u = new Store.User();
            u.id = store.id();
            u.name = name;
            u.attributes.put("rides", String.valueOf(rides));
            u.leaderboardOptIn = leaderboardOptIn;
            store.users.put(u.id, u);
            return u.id;
        }
    }

    /** Sets a rider's ride count and loyalty progress (points toward the target, free rides earned). */
    public void setRides(int userId, int rides, int loyaltyPoints, int freeRides) {
        synchronized (store) {
            Store.User u = views.byId(userId);
            u.attributes.put("rides", String.valueOf(rides));
            u.loyaltyPoints = loyaltyPoints;
            u.freeRides = freeRides;
        }
    }

    /** Registers a trucker code: registerTruck with it sets the account's isTruck / isGM to these. */
    public void registerTruckerCode(String code, boolean truck, boolean gm) { synchronized (store) { store.truckerCodes.put(code, new boolean[]{truck, gm}); } }

    /** A vehicle's state as trucker actions left it (DEPLOYED, PICKED_UP, MAINTENANCE, a damage category, ...), its comment and last action: "state|comment|lastAction". */
    public String truckerView(String qr) { synchronized (store) { Store.Vehicle x = views.vehicle(qr); return x.state + "|" + x.comment + "|" + x.lastAction; } }

    /** A rider's ride on this vehicle ended now and left this parking photo (kept as POST rides/{qr}/parking_photo keeps one). */
    public void parkedWithPhoto(String qr, byte[] image) {
        synchronized (store) {
            Store.Vehicle x = views.vehicle(qr);
            int id = store.id();
            store.photos.put(id, image);
            x.lastRentalEnd = store.now();
            x.lastParkingPhoto = url() + "photos/" + id;
        }
    }

    /** Sets the password the radar stats (stats/deployed, stats/devices) accept. */
    public void setStatsPassword(String pw) { synchronized (store) { store.statsPassword = pw; } }

    /** Sets one of the server's attributes (GET server), e.g. the minimum app version and its force-update texts. */
    public void setServerAttribute(String key, String value) { synchronized (store) { store.serverAttributes.put(key, value); } }

    /** Registers a company access code; returns the company id. */
    public int registerCompany(String accessCode, String name, String configServerUrl) {
        synchronized (store) {
            Store.Company co = new Store.Company();
            co.id = store.id();
            co.companyName = name;
            co.logoUrl = "";
            co.configServerUrl = configServerUrl;
            co.code = accessCode;
            store.companies.put(accessCode, co);
            return co.id;
        }
    }

    /** Registers an access code that unlocks the pass of this type (packages/unlock). */
    public void registerPassUnlockCode(String type, String code) { synchronized (store) { store.packageUnlockCodes.put(type + "|" + code, type); } }

    /** Adds a city; polygon as "lat lng, lat lng, ..."; attributes as in the app's GeofenceAttributes keys. */
    public int addCity(String name, String code, String polygon, Map<String, String> attributes) {
        return addGeofence(null, name, Store.CITY, polygon, Map.of("code", code, "displayName", name), attributes);
    }

    /** Adds an area (rates live here, e.g. initialPayAmount, priceMinRate, deposit) to a city. */
    public int addArea(int cityId, String name, String polygon, Map<String, String> attributes) {
        return addGeofence(cityId, name, Store.AREA, polygon, Map.of("displayName", name), attributes);
    }

    /** Adds a zone of a type the app reads (restricted, neutral, parkingReward, noParkingZone, cytaLio with a "description", ...). */
    public int addZone(int cityId, String name, String type, String polygon, Map<String, String> attributes) {
        return addGeofence(cityId, name, type, polygon, Map.of(), attributes);
    }

    private int addGeofence(Integer parent, String name, String type, String polygon, Map<String, String> base, Map<String, String> attributes) {
        synchronized (store) {
            Store.Geofence g = new Store.Geofence();
            g.id = store.id();
            g.parentId = parent;
            g.name = name;
            g.area = "POLYGON((" + polygon + "))";
            g.attributes.put("type", type);
            g.attributes.put("isEnabled", "true");
            g.attributes.putAll(base);
            if (attributes != null) g.attributes.putAll(attributes);
            // A hub's description ("code|message") is a field of the geofence, not an attribute.
            String description = g.attributes.remove("description");
            if (description != null) g.description = description;
            store.geofences.put(g.id, g);
            return g.id;
        }
    }

    /** Adds a vehicle (type as DomainVehicleType, e.g. "ONE") at a point; its area is found from the point. */
    public void addVehicle(String qr, String type, double lat, double lng, double battery) {
        synchronized (store) {
            Store.Vehicle x = new Store.Vehicle();
            x.id = store.id();
            x.positionId = store.id();
            x.qr = qr;
            x.type = type;
            x.lat = lat;
            x.lng = lng;
            x.battery = battery;
            Store.Geofence area = views.areaAt(lat, lng);
            x.areaId = area != null ? area.id : 0;
            x.lastUpdate = store.now();
            store.vehicles.put(qr, x);
            realtime.vehicleChanged(x);
        }
    }

    /** Moves a vehicle: pushes its position, and zone events to its rider. */
    public void moveVehicle(String qr, double lat, double lng) {
        synchronized (store) {
            Store.Vehicle x = views.vehicle(qr);
            List<Store.Geofence> before = views.zonesAt(x.lat, x.lng);
            x.lat = lat;
            x.lng = lng;
            x.positionId = store.id();
            x.lastUpdate = store.now();
            Store.Geofence area = views.areaAt(lat, lng);
            if (area != null) x.areaId = area.id;
            realtime.vehicleChanged(x);
            Store.Rental r = x.rentalId == null ? null : store.rentals.get(x.rentalId);
            if (r == null) return;
            r.path.add(new double[]{lat, lng});
            List<Store.Geofence> after = views.zonesAt(lat, lng);
            for (Store.Geofence z : after) {
                if (before.contains(z)) continue;
                if ("restricted".equals(z.type())) realtime.event(r.userId, x, "geofenceProhibited", Map.of("geofenceId", z.id));
                if ("true".equals(z.attributes.get("disableThrottle"))) realtime.event(r.userId, x, "throttleDisabledOnEntry", Map.of("geofenceId", z.id));
            }
            for (Store.Geofence z : before)
                if (!after.contains(z) && "true".equals(z.attributes.get("disableThrottle"))) realtime.event(r.userId, x, "throttleDisabledOnExit", Map.of("geofenceId", z.id));
            prepaidCheck(r, x);
        }
    }

    /** Sets a vehicle's battery; pushes it, and low-battery events to its rider. */
    public void setBattery(String qr, double percent) {
        synchronized (store) {
            Store.Vehicle x = views.vehicle(qr);
            double old = x.battery;
            x.battery = percent;
            x.lastUpdate = store.now();
            realtime.vehicleChanged(x);
            Store.Rental r = x.rentalId == null ? null : store.rentals.get(x.rentalId);
            if (r == null) return;
            Store.Geofence area = views.areaOf(x);
            double warn = views.num(area, "batteryWarningTreshold", 60), off = views.num(area, "rentDisableTreshold", 15);
            if (percent < off && old >= off) realtime.event(r.userId, x, "deviceBatteryLowAutolock", Map.of("percentage", (int) percent));
            else if (percent < warn && old >= warn) realtime.event(r.userId, x, "deviceBatteryLowPercentage", Map.of("percentage", (int) percent));
        }
    }

    /** Moves the stand-in's clock forward (ride prices and pass ends follow it); checks prepaid rides. */
    public void advanceClock(Duration d) {
        synchronized (store) {
            store.advance(d);
            for (Store.Rental r : new ArrayList<>(store.rentals.values())) if (r.end == null) prepaidCheck(r, store.vehicles.get(r.qr));
        }
    }

    private void prepaidCheck(Store.Rental r, Store.Vehicle x) {
        Store.User u = views.byId(r.userId);
        Store.Geofence area = views.areaOf(x);
        if (!"prepaid".equals(views.plan(u, area))) return;
        long minutes = Math.max(1, (Duration.between(r.start, store.now()).getSeconds() + 59) / 60);
        if (views.unlockFee(area, r.type) + minutes * views.minuteRate(area, r.type) >= u.prepaid)
            realtime.event(u.id, x, "prepaidBalanceEmpty", Map.of());
    }

    /** Adds a pass offered in an area; price in whole currency units (the app shows a pass's price as such), charged in cents. */
    public void addPass(int areaId, String type, String title, int price, int days, boolean subscription, boolean requiresAccessCode) {
        synchronized (store) {
            Store.PackageOffer o = new Store.PackageOffer();
            o.id = store.id();
            o.areaId = areaId;
            o.type = type;
            o.title = title;
            o.price = price;
            o.days = days;
            o.subscription = subscription;
            o.requiresAccessCode = requiresAccessCode;
            store.offers.add(o);
        }
    }

    /** Makes the passes of this type ask for a verified e-mail address in one of these domains (e.g. "campus.edu"). */
    public void setPassEmailDomains(String type, String... domains) {
        synchronized (store) { for (Store.PackageOffer o : store.offers) if (o.type.equals(type)) o.emailDomains.addAll(List.of(domains)); }
    }

    public void addSafetyPage(int cityId, String title, String text, String imageUrl) {
        synchronized (store) {
            Store.SafetyPage p = new Store.SafetyPage();
            p.cityId = cityId;
            p.title = title;
            p.text = text;
            p.imageUrl = imageUrl;
            store.safetyPages.add(p);
        }
    }

    /** Adds a one-question survey to an area or city; answers are ids 1..n in order. */
    public int addSurvey(int geofenceId, String question, String... answers) {
        synchronized (store) {
            Store.Survey sv = new Store.Survey();
            sv.id = store.id();
            sv.areaId = geofenceId;
            List<Map<String, Object>> opts = new ArrayList<>();
            for (int i = 0; i < answers.length; i++) opts.add(Map.of("id", i + 1, "text", answers[i]));
            sv.questions.add(Map.of("id", 1, "text", question, "type", "single_choice", "answers", opts));
            store.surveys.add(sv);
            return sv.id;
        }
    }

    /** The answers the app posted to POST survey. */
    public List<Map<String, Object>> surveyAnswers() { synchronized (store) { return new ArrayList<>(store.surveyAnswers); } }

    /** The phone of the rider who rents this vehicle now, or null when nobody does. */
    public String riderOf(String qr) {
        synchronized (store) {
            Store.Vehicle x = views.vehicle(qr);
            Store.Rental r = x.rentalId == null ? null : store.rentals.get(x.rentalId);
            return r == null ? null : views.byId(r.userId).phone;
        }
    }

    /** The address of the vehicle's last parking photo (uploaded after a ride), or null. */
    public String lastParkingPhoto(String qr) { synchronized (store) { return views.vehicle(qr).lastParkingPhoto; } }

    /** Whether the vehicle is locked (parked, or its ride paused). */
    public boolean isLocked(String qr) { synchronized (store) { return views.vehicle(qr).locked; } }

    /** The JSON frames pushed on the websocket so far. */
    public List<String> socketFrames() { return new ArrayList<>(realtime.sent); }

    /** The next request the server received, oldest first (waits for one): what the app sent, headers included. */
    public RecordedRequest takeRequest() throws InterruptedException { return server.takeRequest(); }

    /** Every call the app made so far, oldest first, as "METHOD path?query" (e.g. "GET geofences?all=true&groupId=3"). */
    public List<String> calls() { synchronized (calls) { return new ArrayList<>(calls); } }

    /** The commands sent to a vehicle so far, oldest first, as "COMMAND@userId". */
    public List<String> vehicleCommands(String qr) { synchronized (store) { return new ArrayList<>(views.vehicle(qr).commands); } }

    /** The id of the account a token is signed in to, or null. */
    public Integer userIdForToken(String token) { synchronized (store) { return store.tokens.get(token); } }

    /** A small city to start with: one area with rates, a no-parking zone, a parking-reward zone, three vehicles, one pass. */
    public void seedDemo() {
        int city = addCity("Demo City", "DEMO", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52",
                Map.of("timeZone", "America/Los_Angeles", "currency", "$", "isPrepaidEnabled", "true",
                        "topupAmounts", "1000,2000,3000", "topupBonusPercentages", "0,5,10"));
        int area = addArea(city, "Downtown", "37.76 -122.45, 37.76 -122.38, 37.81 -122.38, 37.81 -122.45",
                Map.of("initialPayAmount", "1.0", "priceMinRate", "0.15", "priceMinRateOne", "0.20", "deposit", "5",
                        "chargeFines", "true", "fineAmount", "25", "isLoyaltyProgramEnabled", "true"));
        addZone(city, "Pier plaza", "restricted", "37.795 -122.395, 37.795 -122.39, 37.80 -122.39, 37.80 -122.395", Map.of("noParkingZone", "true"));
        addZone(city, "Hub", "parkingReward", "37.775 -122.42, 37.775 -122.41, 37.78 -122.41, 37.78 -122.42",
                Map.of("parkingRewardPercentage", "0.10", "parkingRewardMinRidePrice", "100"));
        addVehicle("100001", "ORIGINAL", 37.785, -122.41, 87);
        addVehicle("100002", "ONE", 37.79, -122.405, 54);
        addVehicle("100003", "BOLT_BIKE", 37.77, -122.43, 12);
        addPass(area, "day_pass", "Day pass", 10, 1, false, false);
        addSafetyPage(city, "Ride in the bike lane", "Stay off the sidewalk.", null);
        addSurvey(city, "How was your ride?", "Great", "Fine", "Bad");
    }

    /** Starts the stand-in with the demo city and prints its base URL (for the start command). */
    public static void main(String[] args) throws Exception {
        RentalServer s = new RentalServer();
        String url = s.start();
        s.seedDemo();
        System.out.println(url);
        Thread.currentThread().join();
    }
}
