// Stand-in for the app's rental server (for tests and the start command): bucks, promo codes
// (accepted only when a test registered them) and the leaderboard.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Call.ApiError;
import stubs.server.Store.User;

final class Rewards {
    private final Store s;
    private final Views v;

    Rewards(Store s, Views v) { this.s = s; this.v = v; }

    void routes(RentalServer.Router r) {
        r.add("POST", "boltbucks/balance", c -> Map.of("balance", v.user(c).bucks));
        r.add("POST", "promocode/balance", c -> { User u = v.user(c); return Map.of("bucksAmount", u.bucks, "waivedUnlocks", u.waivedUnlocks); });
        r.add("POST", "promocode/redeem", this::redeem);
        r.add("GET", "leaderboard", this::board);
        r.add("POST", "leaderboard/optin", this::optIn);
        r.add("POST", "leaderboard/profile", this::profile);
        r.open("GET", "avatars/\\d+", c -> {
            byte[] b = s.photos.get(Integer.parseInt(c.segments[1]));
            if (b == null) throw new ApiError(404, "NOT_FOUND", "No avatar");
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(b));
        });
    }

    private Object redeem(Call c) {
        User u = v.user(c);
        String code = c.required("promo_code").trim();
        Store.Promo p = s.promoCodes.get(code);
        if (p == null) throw new ApiError(404, "INVALID_PROMO_CODE", "This promo code is not valid");
        if (!u.redeemed.add(code)) throw new ApiError(409, "PROMO_CODE_USED", "You have already used this promo code");
        u.bucks += p.bucks;
        u.waivedUnlocks += p.waivedUnlocks;
        return Map.of("bucksAmount", p.bucks, "waivedUnlocks", p.waivedUnlocks);
    }

    private Object board(Call c) {
        v.user(c);
        List<Object> out = new ArrayList<>();
        List<User> ranked = new ArrayList<>();
        for (User o : s.users.values()) if (o.leaderboardOptIn) ranked.add(o);
        ranked.sort((a, b) -> Integer.compare(Views.rides(b), Views.rides(a)));
        for (User o : ranked) out.add(v.profile(o));
        return out;
    }

    private Object optIn(Call c) {
        User u = v.user(c);
        String optin = c.query("optin");
        if (optin == null) throw new ApiError(400, "MISSING_PARAMETER", "Missing parameter optin");
        u.leaderboardOptIn = Boolean.parseBoolean(optin);
        return v.profile(u);
    }

    private Object profile(Call c) {
        User u = v.user(c);
        boolean changed = false;
        for (Call.Part p : c.parts.values()) {
            if (p.filename != null && p.data.length > 0) {
                int id = s.id();
                s.photos.put(id, p.data);
                u.avatarUrl = c.request.getRequestUrl().newBuilder().encodedPath("/avatars/" + id).query(null).build().toString();
                changed = true;
            } else if (p.filename == null && !p.text().isBlank()) {
                String name = p.text().trim();
                if (name.length() > 30) throw new ApiError(400, "NAME_TOO_LONG", "The name is too long");
                u.leaderboardName = name;
                changed = true;
            }
        }
        if (!changed) throw new ApiError(400, "MISSING_PARAMETER", "Send a name or a picture");
        return v.profile(u);
    }
}
