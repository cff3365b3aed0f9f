// Stand-in for the app's rental server (for tests and the start command): card payments (billing:
// a card pays only if a test set it to), unpaid balance, deposit, passes and subscriptions, the
// prepaid wallet and the user state.
package stubs.server;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Call.ApiError;
import stubs.server.Store.Geofence;
import stubs.server.Store.User;

final class Payments {
    private final Store s;
    private final Views v;

    Payments(Store s, Views v) { this.s = s; this.v = v; }

    void routes(RentalServer.Router r) {
        r.add("GET", "users/state", c -> { User u = v.user(c); return v.userState(u, cityOrCurrent(u, c.query("city"))); });
        r.add("PATCH", "users/state/[^/]+", this::patchState);
        r.add("POST", "pay", this::pay);
        r.add("POST", "ephemeral_keys", this::ephemeralKey);
        r.add("POST", "v2/deposit", this::deposit);
        r.add("GET", "paymentTransactions", this::transactions);
        r.add("GET", "packages", this::packages);
        r.add("POST", "packages", this::buyPackage);
        r.add("POST", "packages/unlock", this::unlockPackage);
        r.add("POST", "subscriptions/cancel", this::cancel);
        r.add("POST", "prepaid/topup", this::topUp);
    }

    Geofence cityOrCurrent(User u, String city) {
        Geofence g = v.city(city);
        if (g == null) g = v.geofence(Call.toInt(u.attributes.get("curGeoId"), "curGeoId"));
        return g;
    }

    /** True when the card pays: only sources a test set to pay do. Records the transaction. */
    boolean charge(User u, String source, int amount, String type, Store.Receipt receipt, Map<String, Object> pkg) {
        if (amount <= 0) return true;
        if (source == null || !Boolean.TRUE.equals(s.cards.get(source))) return false;
        Store.Transaction t = new Store.Transaction();
        t.seq = s.id();
        t.stripeId = "ch_" + t.seq;
        t.createdAt = s.iso(s.now());
        t.type = type;
        t.stripeSource = source;
        t.amount = amount;
        t.last4 = source.length() >= 4 ? source.substring(source.length() - 4) : source;
        t.receipt = receipt;
        t.modelPackage = pkg;
        u.transactions.add(0, t);
        return true;
    }

    private static ApiError declined() { return new ApiError(402, "CARD_DECLINED", "Your card was declined"); }

    private Map<String, Object> userAndState(User u, Geofence g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", u);
        m.put("userState", v.userState(u, g));
        return m;
    }

    private Object pay(Call c) {
        User u = v.user(c);
        String source = c.required("stripeSource");
        if (u.unpaid > 0) {
            if (!charge(u, source, u.unpaid, "other", null, null)) throw declined();
            u.unpaid = 0;
        }
        u.stripeSource = source;
        return userAndState(u, cityOrCurrent(u, null));
    }

    /** The Stripe ephemeral key of the signed-in rider's customer (read by Stripe's CustomerSession), valid one hour. */
    private Object ephemeralKey(Call c) {
        User u = v.user(c);
        c.required("api_version");
        int seq = s.id();
        long created = s.now().getEpochSecond();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "ephkey_" + seq);
        m.put("object", "ephemeral_key");
        m.put("associated_objects", List.of(Map.of("id", "cus_" + u.id, "type", "customer")));
        m.put("created", created);
        m.put("expires", created + 3600);
        m.put("livemode", false);
        m.put("secret", "ek_test_" + seq);
        return m;
    }

    private Object deposit(Call c) {
        User u = v.user(c);
        String source = c.required("stripeSource");
        // The app sends the deposit in whole currency units (the area's "deposit" attribute); it is kept in cents.
        Integer amount = c.fieldInt("stripeAmount");
        if (amount == null || amount <= 0) throw new ApiError(400, "INVALID_AMOUNT", "The deposit amount is not valid");
        String bike = c.field("bike");
        Geofence area = bike != null && s.vehicles.containsKey(bike) ? v.areaOf(s.vehicles.get(bike)) : cityOrCurrent(u, null);
        if (!charge(u, source, amount * 100, "deposit", null, null)) throw declined();
        u.deposit += amount * 100;
        u.stripeSource = source;
        u.attributes.put("depositAmount", String.valueOf(u.deposit));
        return userAndState(u, area);
    }

    private Object transactions(Call c) {
        User u = v.user(c);
        String currency = c.query("currency");
        String after = c.query("starting_after");
        Integer limit = c.queryInt("limit");
        List<Store.Transaction> out = new ArrayList<>();
        boolean started = after == null || after.isEmpty();
        for (Store.Transaction t : u.transactions) {
            if (!started) { started = t.stripeId.equals(after); continue; }
            if (currency != null && !currency.equalsIgnoreCase(t.currency)) continue;
            out.add(t);
            if (limit != null && out.size() >= limit) break;
        }
        return out;
    }

    private Geofence area(Call c) {
        Integer areaId = c.queryInt("areaGeoId"), cityId = c.queryInt("cityGeoId");
        Geofence g = v.geofence(areaId != null ? areaId : cityId);
        if (g == null) throw new ApiError(404, "GEOFENCE_NOT_FOUND", "No area " + (areaId != null ? areaId : cityId));
        return g;
    }

    private List<Store.PackageOffer> offers(Geofence g) {
        List<Store.PackageOffer> out = new ArrayList<>();
        for (Store.PackageOffer o : s.offers) {
            Geofence a = v.geofence(o.areaId);
            if (a == g || v.cityOf(a) == g) out.add(o);
        }
        return out;
    }

    private Store.PackageOffer offer(Geofence g, String type) {
        for (Store.PackageOffer o : offers(g)) if (o.type.equals(type)) return o;
        throw new ApiError(404, "PACKAGE_NOT_FOUND", "No package " + type + " here");
    }

    private Object packages(Call c) {
        User u = v.user(c);
        Geofence g = area(c);
        List<Object> available = new ArrayList<>();
        for (Store.PackageOffer o : offers(g)) available.add(v.pkg(o, null, u));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("available", available);
        if (u.pass != null && u.pass.end.isAfter(s.now())) m.put("active", v.pkg(u.pass.offer, u.pass, u));
        return m;
    }

    private Store.Pass grant(User u, Store.PackageOffer o) {
        Store.Pass p = new Store.Pass();
        p.offer = o;
        p.start = s.now();
        p.end = p.start.plus(Duration.ofDays(o.days));
        u.pass = p;
        return p;
    }

    private Object buyPackage(Call c) {
        User u = v.user(c);
        Store.PackageOffer o = offer(area(c), c.required("type"));
        if (o.requiresAccessCode) throw new ApiError(403, "ACCESS_CODE_REQUIRED", "This pass needs an access code");
        if (v.needsEmail(o, u)) throw new ApiError(403, "EMAIL_VERIFICATION_REQUIRED", "This pass needs a verified e-mail of " + String.join(", ", o.emailDomains));
        if (u.pass != null && u.pass.end.isAfter(s.now()) && !u.pass.cancelled) throw new ApiError(409, "PACKAGE_ACTIVE", "A pass is already active");
        String source = c.required("stripeSource");
        if (!charge(u, source, o.price * 100, "package", null, v.pkg(o, null, u))) throw declined();
        return v.pkg(o, grant(u, o), u);
    }

    private Object unlockPackage(Call c) {
        User u = v.user(c);
        String type = c.required("type");
        Store.PackageOffer o = offer(area(c), type);
        if (!type.equals(s.packageUnlockCodes.get(type + "|" + c.required("unlockCode"))))
            throw new ApiError(400, "INVALID_UNLOCK_CODE", "This code is not valid");
        grant(u, o);
        return RentalServer.NO_CONTENT;
    }

    private Object cancel(Call c) {
        User u = v.user(c);
        String type = c.required("type");
        if (u.pass == null || !u.pass.offer.type.equals(type) || !u.pass.offer.subscription)
            throw new ApiError(404, "SUBSCRIPTION_NOT_FOUND", "No active subscription " + type);
        u.pass.cancelled = true;
        u.pass.cancelledAt = s.now();
        Map<String, Object> pkg = v.pkg(u.pass.offer, u.pass, u);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : List.of("areaGeoId", "cityGeoId", "header", "title", "subtitle", "details", "price", "tax", "originalPrice",
                "isOriginalPriceDisplayed", "isPromoDiscountDisplayed", "currency", "start", "termsUrl")) m.put(k, pkg.get(k));
        m.put("type", type);
        m.put("isCancelled", true);
        m.put("cancelledAt", s.iso(u.pass.cancelledAt));
        m.put("activePackage", pkg);
        return m;
    }

    private Object topUp(Call c) {
        User u = v.user(c);
        Integer amount = c.fieldInt("amount");
        Geofence city = cityOrCurrent(u, c.field("city"));
        if (city == null) throw new ApiError(404, "CITY_NOT_FOUND", "No city " + c.field("city"));
        if (!"true".equals(v.attr(city, "isPrepaidEnabled"))) throw new ApiError(403, "PREPAID_DISABLED", "Prepaid is not offered here");
        if (amount == null || amount <= 0) throw new ApiError(400, "INVALID_AMOUNT", "The top-up amount is not valid");
        String source = c.required("stripeSource");
        if (!charge(u, source, amount, "prepaid_topup", null, null)) throw declined();
        int bonus = bonus(city, amount);
        u.prepaid += amount;
        u.bucks += bonus;
        if (c.field("autoRefill") != null) {
            u.autoRefill = Boolean.parseBoolean(c.field("autoRefill"));
            if (u.autoRefill) u.autoRefillAmount = amount;
        }
        u.stripeSource = source;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("amount", amount);
        result.put("currency", "usd");
        result.put("boltBucksBonus", bonus);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userState", v.userState(u, city));
        m.put("topupResult", result);
        m.put("user", u);
        return m;
    }

    /** Bonus bucks of a top-up: topupBonusPercentages[i] of the amount when it reaches topupAmounts[i]. */
    int bonus(Geofence city, int amount) {
        String amounts = v.attr(city, "topupAmounts"), pcts = v.attr(city, "topupBonusPercentages");
        if (amounts == null || pcts == null) return 0;
        String[] a = amounts.split(","), p = pcts.split(",");
        double pct = 0;
        for (int i = 0; i < Math.min(a.length, p.length); i++) {
            Double ai = Call.toDouble(a[i].trim()), pi = Call.toDouble(p[i].trim());
            if (ai != null && pi != null && amount >= ai) pct = pi;
        }
        return (int) Math.round(amount * pct / 100.0);
    }

    private Object patchState(Call c) {
        User u = v.user(c);
        Geofence city = cityOrCurrent(u, c.segments[2]);
        boolean autoRefill = c.field("isPrepaidAutoRefillEnabled") != null ? Boolean.parseBoolean(c.field("isPrepaidAutoRefillEnabled")) : u.autoRefill;
        Integer amount = c.fieldInt("prepaidAutoRefillAmount");
        if (amount != null && amount <= 0) throw new ApiError(400, "INVALID_AMOUNT", "The refill amount is not valid");
        if (autoRefill && u.stripeSource == null) throw new ApiError(400, "NO_PAYMENT_METHOD", "Add a card before turning on auto refill");
        u.autoRefill = autoRefill;
        if (amount != null) u.autoRefillAmount = amount;
        return v.userState(u, city);
    }

    /** Prepaid wallet below its minimum with auto refill on: refill from the default card. */
    Map<String, Object> autoRefill(User u, Geofence city) {
        int min = (int) Math.round(v.num(city, "prepaidMinimumBalance", 1) * 100);
        if (!u.autoRefill || u.prepaid >= min || u.autoRefillAmount <= 0) return null;
        if (!charge(u, u.stripeSource, u.autoRefillAmount, "prepaid_topup", null, null)) return null;
        int bonus = bonus(city, u.autoRefillAmount);
        u.prepaid += u.autoRefillAmount;
        u.bucks += bonus;
        return Map.of("amount", u.autoRefillAmount, "currency", "usd", "boltBucksBonus", bonus);
    }
}
