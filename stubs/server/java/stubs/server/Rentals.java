// Stand-in for the app's rental server (for tests and the start command): vehicles, rentals (start,
// lock/unlock, end with a price from the ride time and the area's rates), ride history, receipts,
// parking photos and ride surveys.
package stubs.server;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubs.server.Call.ApiError;
import stubs.server.Store.Geofence;
import stubs.server.Store.Rental;
import stubs.server.Store.User;
import stubs.server.Store.Vehicle;

final class Rentals {
    private final Store s;
    private final Views v;
    private final Payments pay;
    private final Realtime rt;

    Rentals(Store s, Views v, Payments pay, Realtime rt) { this.s = s; this.v = v; this.pay = pay; this.rt = rt; }

    void routes(RentalServer.Router r) {
        r.add("GET", "v2/device", c -> { v.user(c); Vehicle x = v.vehicle(c.query("bikeQr")); return Map.of("device", v.deviceRest(x), "lastPosition", v.position(x)); });
        r.add("POST", "bikeCommand", this::command);
        r.add("POST", "rent", this::rent);
        r.add("POST", "unlock", c -> lock(c, false));
        r.add("POST", "lock", c -> lock(c, true));
        r.add("POST", "v3/return", this::end);
        r.add("POST", "rides/\\d+", this::ride);
        r.add("GET", "rides/receipts", c -> v.user(c).receipts);
        r.add("POST", "rides/[^/]+/parking_photo", this::photo);
        r.open("GET", "photos/\\d+", c -> {
            byte[] b = s.photos.get(Integer.parseInt(c.segments[1]));
            if (b == null) throw new ApiError(404, "NOT_FOUND", "No photo");
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(b));
        });
        r.add("GET", "survey", this::survey);
        r.add("POST", "survey", this::answer);
    }

    private Object command(Call c) {
        User u = v.user(c);
        Vehicle x = v.vehicle(c.required("bike"));
        String cmd = c.required("commandid");
        if (!cmd.equals("RING_BIKE")) throw new ApiError(400, "UNKNOWN_COMMAND", "Unknown command " + cmd);
        x.commands.add(cmd + "@" + u.id);
        return u;
    }

    private Object rent(Call c) {
        User u = v.user(c);
        Vehicle x = v.vehicle(c.required("bike"));
        Geofence area = v.areaOf(x);
        if (!u.flag("hasPhoneVerified")) throw new ApiError(403, "PHONE_VERIFICATION_REQUIRED", "Verify your phone number first");
        if (x.rentalId != null) throw new ApiError(409, "VEHICLE_IN_USE", "This vehicle is already in use");
        if (!"DEPLOYED".equals(x.state)) throw new ApiError(409, "VEHICLE_UNAVAILABLE", "This vehicle is not available");
        if (x.battery < v.num(area, "rentDisableTreshold", 15)) throw new ApiError(409, "BATTERY_LOW", "The battery of this vehicle is too low");
        if (u.unpaid > 0) throw new ApiError(402, "UNPAID_BALANCE", "Please pay your unpaid balance first");
        if ("true".equals(v.attr(area, "isAgeVerificationRequired")) && !u.flag("hasAgeVerified"))
            throw new ApiError(403, "AGE_VERIFICATION_REQUIRED", "Verify your age first");
        String plan = v.plan(u, area);
        if (plan.equals("pay_as_you_go") && u.deposit < v.depositNeeded(area)) throw new ApiError(402, "DEPOSIT_REQUIRED", "A deposit is required");
        if (plan.equals("prepaid") && u.prepaid < (int) Math.round(v.num(area, "prepaidMinimumBalance", 1) * 100))
            throw new ApiError(402, "PREPAID_TOP_UP_REQUIRED", "Top up your wallet first");
        if (v.activeRentals(u).size() >= (int) v.num(area, "maxScooterRentalCount", 1))
            throw new ApiError(409, "MAX_RENTALS", "You already ride the most vehicles allowed");
        boolean credit = Boolean.parseBoolean(c.field("useLoyaltyRideCredit"));
        if (credit && u.freeRides <= 0) throw new ApiError(400, "NO_LOYALTY_CREDIT", "No free ride available");
        Rental r = new Rental();
        r.id = s.id();
        r.userId = u.id;
        r.qr = x.qr;
        r.type = x.type;
        r.rider = c.field("rider");
        r.start = s.now();
        r.loyaltyCredit = credit;
        r.path.add(new double[]{x.lat, x.lng});
        if (credit) u.freeRides--;
        s.rentals.put(r.id, r);
        x.rentalId = r.id;
        x.locked = false;
        x.lastRentalStart = r.start;
        x.lastUpdate = r.start;
        u.attributes.put("hasRide", "true");
        rideAttributes(u);
        rt.vehicleChanged(x);
        return u;
    }

    private static final java.time.format.DateTimeFormatter ATTRIBUTE_TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx").withZone(java.time.ZoneOffset.UTC);

    /**
     * The user's ride attributes as the app reads them (FeatureFlags.vehicleLookup): parallel comma lists over the
     * active rentals, oldest first: rideQr, rideStart (in the attribute's form yyyy-MM-dd'T'HH:mm:ssZ, which the ride
     * timer parses), rideEnd (empty while the rental runs) and rideVehicleType.
     */
    private void rideAttributes(User u) {
        List<String> qrs = new ArrayList<>(), starts = new ArrayList<>(), ends = new ArrayList<>(), types = new ArrayList<>();
        for (Rental r : v.activeRentals(u)) { qrs.add(r.qr); starts.add(ATTRIBUTE_TIME.format(r.start)); ends.add(""); types.add(r.type); }
        u.attributes.put("rideQr", String.join(",", qrs));
        u.attributes.put("rideStart", String.join(",", starts));
        u.attributes.put("rideEnd", String.join(",", ends));
        u.attributes.put("rideVehicleType", String.join(",", types));
    }

    private Rental own(User u, Vehicle x) {
        Rental r = x.rentalId == null ? null : s.rentals.get(x.rentalId);
        if (r == null || r.userId != u.id) throw new ApiError(409, "NOT_YOUR_RIDE", "You are not riding this vehicle");
        return r;
    }

    private Object lock(Call c, boolean lock) {
        User u = v.user(c);
        Vehicle x = v.vehicle(c.required("bike"));
        own(u, x);
        x.locked = lock;
        x.lastUpdate = s.now();
        rt.vehicleChanged(x);
        return u;
    }

    /** The receipt's own taxes: one per tax name, its amounts summed over the receipt's rides. */
    @SuppressWarnings("unchecked")
    private static void addTaxes(Store.Receipt receipt, List<Object> taxes) {
        for (Object tax : taxes) {
            Map<String, Object> t = (Map<String, Object>) tax, same = null;
            for (Object o : receipt.taxes) if (((Map<?, ?>) o).get("name").equals(t.get("name"))) same = (Map<String, Object>) o;
            if (same == null) receipt.taxes.add(new LinkedHashMap<>(t));
            else for (String k : List.of("baseAmount", "taxAmount")) same.put(k, (Integer) same.get(k) + (Integer) t.get(k));
        }
    }

    private Object end(Call c) {
        User u = v.user(c);
        List<Rental> active = v.activeRentals(u);
        if (active.isEmpty()) throw new ApiError(409, "NO_ACTIVE_RIDE", "There is no ride to end");
        Double fineAsked = Call.toDouble(c.field("fine_amount"));
        Store.Receipt receipt = new Store.Receipt();
        receipt.id = s.id();
        int before = 0, fineLeft = 0, taxSum = 0;
        Geofence area = null;
        String plan = null;
        boolean first = true;
        for (Rental r : active) {
            Vehicle x = s.vehicles.get(r.qr);
            area = v.areaOf(x);
            if (plan == null) plan = v.plan(u, area);
            if (first && fineAsked != null && fineAsked > 0 && "true".equals(v.attr(area, "chargeFines"))) fineLeft = (int) Math.round(fineAsked * 100);
            r.end = s.now();
            long secs = Duration.between(r.start, r.end).getSeconds();
            int minutes = (int) Math.max(1, (secs + 59) / 60);
            int startPrice = v.unlockFee(area, r.type), minutePrice = v.minuteRate(area, r.type);
            int freeMinutes = r.loyaltyCredit ? Views.LOYALTY_FREE_MINUTES : 0;
            if (plan.equals("package")) startPrice = 0;
            else if (u.waivedUnlocks > 0) { u.waivedUnlocks--; startPrice = 0; }
            int adjust = Math.min(minutes, freeMinutes);
            int total = startPrice + minutes * minutePrice - adjust * minutePrice + fineLeft;
            int bonus = 0;
            for (Geofence z : v.zonesAt(x.lat, x.lng))
                if ("parkingReward".equals(z.type()) && total >= v.num(z, "parkingRewardMinRidePrice", 0))
                    bonus = Math.max(bonus, (int) Math.round(total * v.num(z, "parkingRewardPercentage", 0.15)));
            // The area's sales tax (attributes taxRate, taxName) on the ride's price.
            double taxRate = v.num(area, "taxRate", 0);
            int tax = (int) Math.round(total * taxRate);
            List<Object> taxes = new ArrayList<>();
            if (tax > 0) taxes.add(Map.of("name", v.attr(area, "taxName") != null ? v.attr(area, "taxName") : "Tax", "rate", taxRate,
                    "baseAmount", total, "taxAmount", tax, "type", "ratio", "isTaxable", true));
            Map<String, Object> ride = rideJson(r, minutes, total + tax);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("ride", ride);
            p.put("rider", r.rider == null ? "" : r.rider);
            p.put("startPrice", startPrice);
            p.put("minutePrice", minutePrice);
            p.put("rideTime", minutes);
            p.put("totalBeforeTax", total);
            p.put("fine", fineLeft);
            p.put("taxes", taxes);
            p.put("totalAfterTax", total + tax);
            p.put("paymentPlan", plan);
            p.put("minutesAdjustment", adjust);
            p.put("minutesPriceAdjustment", adjust * minutePrice);
            p.put("parkingBonus", bonus);
            receipt.products.add(p);
            before += total;
            taxSum += tax;
            addTaxes(receipt, taxes);
            receipt.boltBucksGained = (receipt.boltBucksGained == null ? 0 : receipt.boltBucksGained) + bonus;
            fineLeft = 0;
            first = false;
            x.rentalId = null;
            x.locked = true;
            x.totalRides++;
            x.lastRentalEnd = r.end;
            x.lastRentalMinutes = minutes;
            x.lastUpdate = r.end;
            r.receipt = receipt;
            if (minutes >= Views.LOYALTY_MIN_MINUTES && "true".equals(v.attr(area, "isLoyaltyProgramEnabled"))
                    && ++u.loyaltyPoints >= Views.LOYALTY_TARGET) { u.loyaltyPoints -= Views.LOYALTY_TARGET; u.freeRides++; }
            rt.vehicleChanged(x);
        }
        int used = Math.min(u.bucks, before + taxSum);
        u.bucks -= used;
        u.bucks += receipt.boltBucksGained;
        int due = before + taxSum - used;
        receipt.totalBeforeTax = before;
        receipt.boltBucksUsed = used;
        receipt.totalAfterTax = before + taxSum;
        if (plan.equals("prepaid")) {
            int fromWallet = Math.min(u.prepaid, due);
            u.prepaid -= fromWallet;
            due -= fromWallet;
            pay.autoRefill(u, v.cityOf(area));
        }
        if (due > 0 && !pay.charge(u, u.stripeSource, due, "rental", receipt, null)) u.unpaid += due;
        u.receipts.add(0, receipt);
        u.attributes.put("hasRide", "false");
        u.attributes.remove("rideQr");
        u.attributes.put("rideEnd", s.iso(s.now()));
        u.attributes.put("rides", String.valueOf(Views.rides(u) + active.size()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", u);
        m.put("receipt", receipt);
        m.put("unpaidBalance", v.unpaid(u, area));
        m.put("userState", v.userState(u, area));
        return m;
    }

    private Map<String, Object> rideJson(Rental r, int minutes, int price) {
        Map<String, Object> ride = new LinkedHashMap<>();
        ride.put("id", r.id);
        ride.put("bikeQr", r.qr);
        ride.put("vehicleType", r.type);
        ride.put("startTimeTz", s.iso(r.start));
        ride.put("minutes", minutes);
        ride.put("price", price);
        ride.put("charge", price);
        return ride;
    }

    private Object ride(Call c) {
        User u = v.user(c);
        Rental r = s.rentals.get(Integer.parseInt(c.segments[1]));
        if (r == null || r.userId != u.id) throw new ApiError(404, "RIDE_NOT_FOUND", "No such ride");
        long secs = Duration.between(r.start, r.end != null ? r.end : s.now()).getSeconds();
        int minutes = (int) Math.max(1, (secs + 59) / 60);
        int total = 0;
        if (r.receipt != null) for (Map<String, Object> p : r.receipt.products)
            if (((Map<?, ?>) p.get("ride")).get("id").equals(r.id)) total = (Integer) p.get("totalAfterTax");
        List<Map<String, Object>> path = new ArrayList<>();
        for (double[] pt : r.path) path.add(Map.of("latitude", pt[0], "longitude", pt[1]));
        return Map.of("ride", rideJson(r, minutes, total), "pathCoordinates", path);
    }

    private Object photo(Call c) {
        User u = v.user(c);
        String qr = c.segments[1];
        Rental last = null;
        for (Rental r : s.rentals.values()) if (r.userId == u.id && r.qr.equals(qr)) last = r;
        if (last == null) throw new ApiError(404, "RIDE_NOT_FOUND", "No ride with vehicle " + qr);
        Call.Part image = c.parts.get("image");
        if (image == null) for (Call.Part p : c.parts.values()) if (p.filename != null) image = p;
        if (image == null || image.data.length == 0) throw new ApiError(400, "MISSING_PHOTO", "No photo in the request");
        int id = s.id();
        s.photos.put(id, image.data);
        String base = c.request.getRequestUrl().newBuilder().encodedPath("/").query(null).build().toString();
        s.vehicles.get(qr).lastParkingPhoto = base + "photos/" + id;
        return RentalServer.NO_CONTENT;
    }

    private Object survey(Call c) {
        v.user(c);
        Vehicle x = v.vehicle(c.query("bikeQr"));
        for (Store.Survey sv : s.surveys) if (sv.areaId == x.areaId || v.geofence(sv.areaId) == v.cityOf(v.areaOf(x))) return sv;
        throw new ApiError(404, "NO_SURVEY", "No survey for this vehicle");
    }

    @SuppressWarnings("unchecked")
    private Object answer(Call c) {
        User u = v.user(c);
        Map<String, Object> body = RentalServer.GSON.fromJson(c.body, Map.class);
        if (body == null || body.get("surveyId") == null) throw new ApiError(400, "INVALID_SURVEY", "No survey id");
        int id = ((Number) body.get("surveyId")).intValue();
        Store.Survey sv = null;
        for (Store.Survey x : s.surveys) if (x.id == id) sv = x;
        if (sv == null) throw new ApiError(404, "NO_SURVEY", "No survey " + id);
        Object results = body.get("results");
        if (!(results instanceof List) || ((List<Object>) results).isEmpty()) throw new ApiError(400, "INVALID_SURVEY", "No answers");
        body.put("userId", u.id);
        s.surveyAnswers.add(body);
        return RentalServer.NO_CONTENT;
    }
}
