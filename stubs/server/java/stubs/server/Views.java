// Stand-in for the app's rental server (for tests and the start command): lookups over the state
// (which area/city a point or vehicle is in, an area's rates) and the JSON views the endpoints
// answer with (user, user state, package, device, position).
package stubs.server;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Call.ApiError;
import stubs.server.Store.Geofence;
import stubs.server.Store.User;
import stubs.server.Store.Vehicle;

final class Views {
    final Store s;

    Views(Store s) { this.s = s; }

    // ---- geofences ----

    static List<double[]> polygon(String area) {
        List<double[]> pts = new ArrayList<>();
        if (area == null || !area.startsWith("POLYGON((")) return pts;
        for (String p : area.substring(9, area.lastIndexOf("))")).split(",")) {
            String[] ll = p.trim().split("\\s+");
            if (ll.length == 2) pts.add(new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])});
        }
        return pts;
    }

    static boolean inside(Geofence g, double lat, double lng) {
        List<double[]> pts = polygon(g.area);
        boolean in = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            double[] a = pts.get(i), b = pts.get(j);
            if ((a[1] > lng) != (b[1] > lng) && lat < (b[0] - a[0]) * (lng - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
        }
        return in;
    }

    static double[] centroid(Geofence g) {
        List<double[]> pts = polygon(g.area);
        double lat = 0, lng = 0;
        for (double[] p : pts) { lat += p[0]; lng += p[1]; }
        return pts.isEmpty() ? new double[]{0, 0} : new double[]{lat / pts.size(), lng / pts.size()};
    }

    Geofence geofence(Integer id) { return id == null ? null : s.geofences.get(id); }

    Geofence cityOf(Geofence g) {
        while (g != null && !Store.CITY.equals(g.type())) g = geofence(g.parentId);
        return g;
    }

    /** The city named by code, display name, name or id (the app sends its city "helpText"). */
    Geofence city(String key) {
        if (key == null || key.isBlank()) return null;
        for (Geofence g : s.geofences.values()) {
            if (!Store.CITY.equals(g.type())) continue;
            if (key.equalsIgnoreCase(g.attributes.get("code")) || key.equalsIgnoreCase(g.name)
                    || key.equalsIgnoreCase(g.attributes.get("displayName")) || key.equals(String.valueOf(g.id))) return g;
        }
        return null;
    }

    Geofence areaAt(double lat, double lng) {
        for (Geofence g : s.geofences.values()) if (Store.AREA.equals(g.type()) && inside(g, lat, lng)) return g;
        return null;
    }

    List<Geofence> zonesAt(double lat, double lng) {
        List<Geofence> out = new ArrayList<>();
        for (Geofence g : s.geofences.values()) if (!Store.CITY.equals(g.type()) && !Store.AREA.equals(g.type()) && inside(g, lat, lng)) out.add(g);
        return out;
    }

    Geofence areaOf(Vehicle v) { return geofence(v.areaId); }

    /** Attribute lookup in the app's order: the city's value first, then the area's. */
    String attr(Geofence area, String key) {
        Geofence city = cityOf(area);
        if (city != null && city.attributes.get(key) != null) return city.attributes.get(key);
        return area != null ? area.attributes.get(key) : null;
    }

    double num(Geofence area, String key, double def) {
        Double d = Call.toDouble(attr(area, key));
        return d != null ? d : def;
    }

    private static final Map<String, String> SUFFIX = Map.ofEntries(
            Map.entry("ONE", "One"), Map.entry("CHARIOT", "Chariot"), Map.entry("BOLT_BIKE", "Bike"), Map.entry("BOLT2", "Two"),
            Map.entry("BOLT_CRUISER", "BoltCruiser"), Map.entry("EBIKE", "Ebike"), Map.entry("GOTCHA_CRUISER", "GotchaCruiser"),
            Map.entry("GOTCHA_SCOOTER", "GotchaScooter"), Map.entry("GOTCHA_BIKE", "GotchaBike"), Map.entry("GOTCHA_CLASSIC", "GotchaClassic"));

    /** Unlock fee in cents for the vehicle type, from the area's rates. */
    int unlockFee(Geofence area, String type) {
        double base = num(area, "initialPayAmount", 1.0);
        String sfx = SUFFIX.get(type);
        return (int) Math.round(100 * (sfx == null ? base : num(area, "initialPayAmount" + sfx, base)));
    }

    /** Per-minute price in cents for the vehicle type, from the area's rates. */
    int minuteRate(Geofence area, String type) {
        double base = num(area, "priceMinRate", 0.15);
        String sfx = SUFFIX.get(type);
        return (int) Math.round(100 * (sfx == null ? base : num(area, "priceMinRate" + sfx, base)));
    }

    // ---- users ----

    User user(Call c) {
        if (c.token == null) throw new ApiError(401, "UNAUTHORIZED", "No session token");
        Integer id = s.tokens.get(c.token);
        User u = id == null ? null : s.users.get(id);
        if (u == null) {
            u = new User();
            u.id = s.id();
            u.attributes.put("referralCode", "R" + s.digits(6));
            u.attributes.put("hasPhoneVerified", "false");
            u.attributes.put("hasEmail", "false");
            u.attributes.put("hasRide", "false");
            u.attributes.put("rides", "0");
            u.attributes.put("depositAmount", "0");
            s.users.put(u.id, u);
            s.tokens.put(c.token, u.id);
        }
        return u;
    }

    User byId(int id) { return s.users.get(id); }

    List<Store.Rental> activeRentals(User u) {
        List<Store.Rental> out = new ArrayList<>();
        for (Store.Rental r : s.rentals.values()) if (r.userId == u.id && r.end == null) out.add(r);
        return out;
    }

    String plan(User u, Geofence area) {
        if (u.pass != null && u.pass.end.isAfter(s.now())) return "package";
        if ("true".equals(attr(area, "isPrepaidEnabled")) && (u.prepaid > 0 || u.autoRefill)) return "prepaid";
        return "pay_as_you_go";
    }

    int depositNeeded(Geofence area) { return (int) Math.round(num(area, "deposit", 5) * 100); }

    Map<String, Object> unpaid(User u, Geofence area) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", u.unpaid);
        m.put("paymentOnly", u.unpaid);
        m.put("noRideThreshold", 0);
        m.put("currencyCode", "usd");
        m.put("isPaymentRequired", u.unpaid > 0);
        return m;
    }

    Map<String, Object> userState(User u, Geofence cityOrArea) {
        Geofence area = cityOrArea;
        String plan = plan(u, area);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currency", "usd");
        m.put("prepaidBalance", u.prepaid);
        int min = (int) Math.round(num(area, "prepaidMinimumBalance", 1) * 100);
        m.put("prepaidMinimumBalance", min);
        m.put("isPrepaidTopupRequired", "prepaid".equals(plan) && u.prepaid < min);
        m.put("depositAmount", u.deposit);
        m.put("isDepositRequired", "pay_as_you_go".equals(plan) && u.deposit < depositNeeded(area));
        m.put("unpaidBalance", unpaid(u, area));
        m.put("boltBucksBalance", u.bucks);
        m.put("waivedUnlocksAmount", u.waivedUnlocks);
        m.put("paymentPlan", plan);
        m.put("isPrepaidAutoRefillEnabled", u.autoRefill);
        m.put("prepaidAutoRefillAmount", u.autoRefillAmount);
        if (u.pass != null && u.pass.end.isAfter(s.now())) m.put("activePackage", pkg(u.pass.offer, u.pass, u));
        Map<String, Object> loyalty = new LinkedHashMap<>();
        loyalty.put("freeRidesAvailable", u.freeRides);
        loyalty.put("currentPoints", u.loyaltyPoints);
        loyalty.put("targetPoints", LOYALTY_TARGET);
        loyalty.put("minRideDurationMinutesRequired", LOYALTY_MIN_MINUTES);
        loyalty.put("pointsPerRide", 1);
        loyalty.put("freeRideDurationMinutes", LOYALTY_FREE_MINUTES);
        m.put("loyaltyStats", loyalty);
        m.put("isLeaderboardOptedIn", u.leaderboardOptIn);
        m.put("leaderboardProfile", profile(u));  // every rider's own; rank 0 (shown "-") when not on the board
        if (u.clipperCard != null) m.put("clipperCard", u.clipperCard);
        return m;
    }

    static final int LOYALTY_TARGET = 10, LOYALTY_MIN_MINUTES = 3, LOYALTY_FREE_MINUTES = 15;

    Map<String, Object> profile(User u) {
        List<User> ranked = new ArrayList<>();
        for (User o : s.users.values()) if (o.leaderboardOptIn) ranked.add(o);
        ranked.sort((a, b) -> Integer.compare(rides(b), rides(a)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("name", u.leaderboardName != null ? u.leaderboardName : u.name);
        m.put("amount", rides(u));
        if (u.avatarUrl != null) m.put("avatar", u.avatarUrl);
        m.put("rank", ranked.indexOf(u) + 1);
        Geofence city = geofence(Call.toInt(u.attributes.get("curGeoId"), "curGeoId"));
        city = cityOf(city);
        m.put("state", city != null ? city.attributes.getOrDefault("code", city.name) : "");
        return m;
    }

    static int rides(User u) { return Integer.parseInt(u.attributes.getOrDefault("rides", "0")); }

    Map<String, Object> pkg(Store.PackageOffer o, Store.Pass pass, User u) {
        Geofence area = geofence(o.areaId);
        Geofence city = cityOf(area);
        Instant start = pass != null ? pass.start : s.now();
        Instant end = pass != null ? pass.end : start.plus(Duration.ofDays(o.days));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("packageId", o.id);
        m.put("areaGeoId", o.areaId);
        if (city != null) m.put("cityGeoId", city.id);
        m.put("header", o.subscription ? "Subscription" : "Pass");
        m.put("title", o.title);
        m.put("subtitle", o.days + (o.days == 1 ? " day" : " days") + " of unlimited unlocks");
        m.put("details", "Unlocks are free while the pass is active.");
        m.put("type", o.type);
        m.put("price", o.price);
        m.put("tax", 0);
        m.put("originalPrice", o.price);
        m.put("isOriginalPriceDisplayed", false);
        m.put("isPromoDiscountDisplayed", false);
        m.put("currency", "usd");
        m.put("start", s.iso(start));
        m.put("end", s.iso(end));
        m.put("isSubscription", o.subscription);
        m.put("isRenewal", pass != null && o.subscription && !pass.cancelled);
        if (o.subscription && (pass == null || !pass.cancelled)) m.put("nextCharge", s.iso(end));
        m.put("termsUrl", "");
        m.put("timezone", area != null ? area.attributes.getOrDefault("timeZone", "UTC") : "UTC");
        m.put("requiresUserEmailVerification", needsEmail(o, u));
        m.put("requiredEmailVerificationDomains", o.emailDomains);
        m.put("requiresAccessCode", o.requiresAccessCode);
        return m;
    }

    /** True while the pass asks for a verified e-mail in one of its domains and the rider has none. */
    boolean needsEmail(Store.PackageOffer o, User u) {
        if (o.emailDomains.isEmpty()) return false;
        for (String e : u.verifiedEmails) for (String d : o.emailDomains) if (e.endsWith(d.startsWith("@") ? d : "@" + d)) return false;
        return true;
    }

    // ---- vehicles ----

    Map<String, Object> device(Vehicle v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("name", v.qr);
        m.put("uniqueId", v.qr);
        m.put("model", v.qr);  // the app reads a device's QR code from "model" (DataStorage.findDeviceByQr, UnlockActivity)
        m.put("groupId", kind(v));
        m.put("status", v.rentalId != null ? "online" : "unknown");
        Map<String, String> a = new LinkedHashMap<>();
        a.put("qr", v.qr);
        a.put("vehicleType", v.type);
        a.put("battery", String.valueOf(v.battery));
        a.put("inUse", String.valueOf(v.rentalId != null));
        a.put("locked", String.valueOf(v.locked));
        a.put("state", v.state);
        m.put("attributes", a);
        return m;
    }

    /**
     * The vehicle's kind as the app reads a device's groupId (app.vehicle.VehicleType2): 3 in a ride, 5 picked up
     * for charging, 2 deployed, else 4 (in maintenance or categorized as damaged).
     */
    static int kind(Vehicle v) {
        if (v.rentalId != null) return 3;
        if ("PICKED_UP".equals(v.state)) return 5;
        return "DEPLOYED".equals(v.state) ? 2 : 4;
    }

    Map<String, Object> deviceRest(Vehicle v) {
        Map<String, Object> m = device(v);
        m.put("lastUpdate", s.iso(v.lastUpdate));
        return m;
    }

    Map<String, Object> position(Vehicle v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.positionId);
        m.put("deviceId", v.id);
        m.put("latitude", v.lat);
        m.put("longitude", v.lng);
        m.put("type", "position");
        m.put("positionType", "position");
        Map<String, String> a = new LinkedHashMap<>();
        a.put("qr", v.qr);
        a.put("battery", String.valueOf(v.battery));
        a.put("batteryLevel", String.valueOf(v.battery));
        a.put("batteryRangeKm", String.valueOf(Math.round(v.battery * 0.4 * 10) / 10.0));
        m.put("attributes", a);
        return m;
    }

    Vehicle vehicle(String qr) {
        Vehicle v = qr == null ? null : s.vehicles.get(qr);
        if (v == null) throw new ApiError(404, "DEVICE_NOT_FOUND", "No vehicle with code " + qr);
        return v;
    }
}
