// Stand-in for the app's rental server (for tests and the start command): trucker ("booster") mode.
// registerTruck accepts the app's own codes for leaving trucker mode and turning GM mode off, and
// otherwise only codes a test registered; the booster calls need that mode. Offline positions
// count a vehicle as lost when it has not reported for hoursOffline, 24 hours when none is given.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Call.ApiError;
import stubs.server.Store.User;
import stubs.server.Store.Vehicle;

final class Trucker {
    private final Store s;
    private final Views v;
    private final Realtime rt;

    Trucker(Store s, Views v, Realtime rt) { this.s = s; this.v = v; this.rt = rt; }

    void routes(RentalServer.Router r) {
        r.add("POST", "registerTruck", this::register);
        r.add("POST", "charge", this::charge);
        r.add("POST", "booster/scooterState", this::state);
        r.add("POST", "booster/scooterRefresh", this::refresh);
        r.add("GET", "booster/scooterInfo", this::info);
        r.add("POST", "boosterHistory", this::history);
        r.add("GET", "booster/offlineLastPositions", this::offline);
    }

    private Object register(Call c) {
        User u = v.user(c);
        String code = c.required("truck_code");
        boolean[] mode = s.truckerCodes.get(code);
        // the app's own fixed codes: "kasutaja" leaves trucker mode, "nothingToLose" turns GM mode off
        if ("kasutaja".equals(code)) mode = new boolean[]{false, false};
        if ("nothingToLose".equals(code)) mode = new boolean[]{u.flag("isTruck"), false};
        if (mode == null) throw new ApiError(403, "INVALID_TRUCK_CODE", "This trucker code is not valid");
        u.attributes.put("isTruck", String.valueOf(mode[0]));
        u.attributes.put("isGM", String.valueOf(mode[1]));
        return u;
    }

    private User trucker(Call c) {
        User u = v.user(c);
        if (!u.flag("isTruck") && !u.flag("isGM")) throw new ApiError(403, "NOT_A_TRUCKER", "Trucker mode is not enabled for this account");
        return u;
    }

    private void log(User u, Vehicle x, String action, double price) {
        x.lastAction = action;
        x.lastActionAt = s.now();
        x.lastActionUser = String.valueOf(u.id);
        x.lastUpdate = s.now();
        Store.BoosterEntry e = new Store.BoosterEntry();
        e.action = action;
        e.battery = x.battery;
        e.batteryLevel = (int) Math.round(x.battery);
        e.time = s.iso(s.now());
        e.bikeQr = x.qr;
        e.price = price;
        u.booster.add(0, e);
    }

    private Object charge(Call c) {
        User u = trucker(c);
        Vehicle x = v.vehicle(c.required("bike"));
        String action = c.required("chargeAction");
        if (x.rentalId != null) throw new ApiError(409, "VEHICLE_IN_USE", "This vehicle is in a ride");
        double pay = 0;
        // the app sends its scan mode's name (PICK_UP, DEPLOY, BATTERY_LOCK, BATTERY_UNLOCK); the answer is the action done
        action = switch (action) {
            case "PICK_UP" -> "START_CHARGING";
            case "DEPLOY" -> "STOP_CHARGING";
            case "BATTERY_LOCK" -> "LOCK_BATTERY";
            case "BATTERY_UNLOCK" -> "UNLOCK_BATTERY";
            default -> action;
        };
        switch (action) {
            case "START_CHARGING" -> { x.state = "PICKED_UP"; log(u, x, "PICKED_UP", 0); }
            case "STOP_CHARGING" -> {
                if (!"PICKED_UP".equals(x.state)) throw new ApiError(409, "NOT_CHARGING", "This vehicle is not being charged");
                pay = v.num(v.areaOf(x), "pickupPriceRate", 5);
                x.battery = 100;
                x.state = "DEPLOYED";
                log(u, x, "DEPLOYED", pay);
            }
            case "MOVE_TO_MAINTENANCE" -> { x.state = "MAINTENANCE"; log(u, x, "MAINTENANCE", 0); }
            case "UNLOCK_BATTERY" -> log(u, x, "BATTERY_UNLOCKED", 0);
            case "LOCK_BATTERY" -> log(u, x, "BATTERY_LOCKED", 0);
            default -> throw new ApiError(400, "UNKNOWN_ACTION", "Unknown action " + action);
        }
        rt.vehicleChanged(x);
        return Map.of("action", action);
    }

    private Object state(Call c) {
        User u = trucker(c);
        Vehicle x = v.vehicle(c.required("bike"));
        x.state = c.required("state");
        x.comment = c.field("comment");
        log(u, x, x.state, 0);
        rt.vehicleChanged(x);
        return Map.of("status", "OK");
    }

    private Object refresh(Call c) {
        User u = trucker(c);
        Vehicle x = v.vehicle(c.required("bike"));
        if (x.rentalId != null) throw new ApiError(409, "VEHICLE_IN_USE", "This vehicle is in a ride");
        x.state = "DEPLOYED";
        x.locked = true;
        log(u, x, "DEPLOYED", 0);
        rt.vehicleChanged(x);
        return Map.of("status", "OK");
    }

    private Map<String, Object> location(Vehicle x, java.time.Instant at) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("latitude", x.lat);
        m.put("longitude", x.lng);
        m.put("datetime", s.iso(at));
        Store.Geofence area = v.areaOf(x);
        if (area != null) m.put("address", area.name);
        return m;
    }

    private Object info(Call c) {
        trucker(c);
        Vehicle x = v.vehicle(c.query("bikeQr"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("qr", x.qr);
        m.put("lastLocation", location(x, x.lastUpdate));
        if (x.lastRentalEnd != null) m.put("lastParkingLocation", location(x, x.lastRentalEnd));
        if (x.lastAction != null) {
            if (List.of("DEPLOYED", "PICKED_UP", "RIDE_ENDED", "RIDE_STARTED", "BATTERY_LOCKED", "BATTERY_UNLOCKED").contains(x.lastAction))
                m.put("lastAction", x.lastAction);
            m.put("lastActionLocation", location(x, x.lastActionAt));
            User by = v.byId(Integer.parseInt(x.lastActionUser));
            Map<String, Object> who = Map.of("email", by.email, "name", by.name, "phone", by.phone);
            m.put("lastActionUser", who);
            if ("DEPLOYED".equals(x.lastAction)) { m.put("lastDeployedLocation", location(x, x.lastActionAt)); m.put("lastDeployedUser", who); }
        }
        m.put("lastRentalStartDatetime", s.iso(x.lastRentalStart));
        m.put("lastRentalEndDatetime", s.iso(x.lastRentalEnd));
        m.put("lastRentalMinutes", x.lastRentalMinutes);
        m.put("scooterTotalRides", x.totalRides);
        m.put("lastParkingPhoto", x.lastParkingPhoto);
        return m;
    }

    private Object history(Call c) {
        User u = trucker(c);
        double balance = 0;
        for (Store.BoosterEntry e : u.booster) balance += e.price;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", balance);
        m.put("discount", 0);
        m.put("transactions", u.booster);
        return m;
    }

    private Object offline(Call c) {
        trucker(c);
        Integer areaId = c.queryInt("areaGeoId");
        Integer hours = c.queryInt("hoursOffline");
        java.time.Instant cutoff = s.now().minusSeconds(3600L * (hours == null ? 24 : hours));
        List<Object> out = new ArrayList<>();
        for (Vehicle x : s.vehicles.values()) {
            Store.Geofence area = v.areaOf(x);
            if (areaId != null && (area == null || (area.id != areaId.intValue() && v.cityOf(area).id != areaId.intValue()))) continue;
            if (x.lastUpdate != null && x.lastUpdate.isAfter(cutoff)) continue;
            out.add(Map.of("device", v.deviceRest(x), "position", v.position(x)));
        }
        return Map.of("devices", out);
    }
}
