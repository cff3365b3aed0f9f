// Stand-in for the app's rental server (for tests and the start command): sessions, accounts,
// SMS and e-mail codes, profile, attributes, company access codes and the Clipper card.
package stubs.server;

import java.util.Set;

import stubs.server.Call.ApiError;
import stubs.server.Store.User;

final class Accounts {
    private final Store s;
    private final Views v;

    /** Attributes only the server sets; PUT attributes may not change them. */
    private static final Set<String> SERVER_OWNED = Set.of("hasPhoneVerified", "hasEmail", "hasRide", "rides", "rideQr",
            "rideStart", "rideEnd", "rideVehicleType", "depositAmount", "isTruck", "isGM", "referralCode");

    Accounts(Store s, Views v) { this.s = s; this.v = v; }

    void routes(RentalServer.Router r) {
        r.add("GET", "session", c -> v.user(c));
        r.add("GET", "session/register", this::register);
        r.add("POST", "users/sendVerificationSMS", this::sendSms);
        r.add("POST", "users/verifyPhone", this::verifyPhone);
        r.add("POST", "verifyPhone", this::verifyPhone);
        r.add("POST", "users/createProfile", this::createProfile);
        r.add("PUT", "users", this::updateUser);
        r.add("PUT", "attributes", this::attribute);
        r.add("POST", "logout", this::logout);
        r.add("PUT", "users/useCompanyAccessCode", c -> company(c.required("companyAccessCode")));
        r.add("POST", "emails", this::addEmail);
        r.add("PUT", "emails/[^/]+", this::verifyEmail);
        r.add("POST", "users/clipper-card", c -> clipper(c, true));
        r.add("PUT", "users/clipper-card", c -> clipper(c, true));
        r.add("DELETE", "users/clipper-card", c -> clipper(c, false));
    }

    private Object register(Call c) {
        User u = v.user(c);
        Integer geoId = c.queryInt("geoId");
        if (geoId != null) {
            if (v.geofence(geoId) == null) throw new ApiError(404, "GEOFENCE_NOT_FOUND", "No area " + geoId);
            u.attributes.put("curGeoId", String.valueOf(geoId));
        }
        return u;
    }

    private Object sendSms(Call c) {
        User u = v.user(c);
        String phone = c.required("phoneNumber").replaceAll("[\\s()-]", "");
        if (!phone.matches("\\+?\\d{7,15}")) throw new ApiError(400, "INVALID_PHONE_NUMBER", "The phone number is not valid");
        String code = s.digits(5);  // the app's code screens take five digits
        s.smsCodes.put(phone, code);
        s.smsPhone.put(u.id, phone);
        return RentalServer.NO_CONTENT;
    }

    private Object verifyPhone(Call c) {
        User u = v.user(c);
        String phone = s.smsPhone.get(u.id);
        Integer code = c.fieldInt("sms_code");
        if (phone == null) throw new ApiError(400, "NO_SMS_SENT", "Request a code first");
        if (code == null || !String.valueOf(code).equals(s.smsCodes.get(phone)))
            throw new ApiError(400, "INVALID_SMS_CODE", "The code is not valid");
        s.smsCodes.remove(phone);
        s.smsPhone.remove(u.id);
        // A phone already verified on another account logs this session into that account.
        for (User o : s.users.values()) {
            if (o != u && phone.equals(o.phone) && o.flag("hasPhoneVerified")) {
                s.tokens.put(c.token, o.id);
                u = o;
                break;
            }
        }
        u.phone = phone;
        u.attributes.put("hasPhoneVerified", "true");
        String access = c.field("company_access_code");
        if (access != null && !access.isBlank()) company(access);
        return u;
    }

    private Object createProfile(Call c) {
        User u = v.user(c);
        String email = c.required("email").trim();
        String password = c.required("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "INVALID_EMAIL", "The e-mail address is not valid");
        if (password.length() < 6) throw new ApiError(400, "WEAK_PASSWORD", "The password needs at least 6 characters");
        for (User o : s.users.values())
            if (o != u && email.equalsIgnoreCase(o.email)) throw new ApiError(409, "EMAIL_TAKEN", "This e-mail address is already in use");
        u.email = email;
        u.password = password;
        String name = c.field("name");
        if (name != null) u.name = name.trim();
        u.attributes.put("hasEmail", "true");
        String access = c.field("company_access_code");
        if (access != null && !access.isBlank()) company(access);
        return u;
    }

    private Object updateUser(Call c) {
        User u = v.user(c);
        String email = c.field("email"), password = c.field("password"), name = c.field("name"), phone = c.field("phone");
        if (email != null && !email.isBlank() && !email.equalsIgnoreCase(u.email)) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "INVALID_EMAIL", "The e-mail address is not valid");
            for (User o : s.users.values())
                if (o != u && email.equalsIgnoreCase(o.email)) throw new ApiError(409, "EMAIL_TAKEN", "This e-mail address is already in use");
            u.email = email;
            u.attributes.put("hasEmail", "true");
        }
        if (password != null && !password.isBlank()) {
            if (password.length() < 6) throw new ApiError(400, "WEAK_PASSWORD", "The password needs at least 6 characters");
            u.password = password;
        }
        if (name != null && !name.isBlank()) u.name = name.trim();
        if (phone != null && !phone.isBlank() && !phone.equals(u.phone)) {
            u.phone = phone;
            u.attributes.put("hasPhoneVerified", "false");
        }
        return u;
    }

    private Object attribute(Call c) {
        User u = v.user(c);
        String key = c.required("attributekey");
        if (SERVER_OWNED.contains(key)) throw new ApiError(403, "READ_ONLY_ATTRIBUTE", "The attribute " + key + " is set by the server");
        String value = c.field("attributevalue");
        if (value == null) u.attributes.remove(key); else u.attributes.put(key, value);
        return u;
    }

    private Object logout(Call c) {
        User u = v.user(c);
        s.tokens.remove(c.token);
        return u;
    }

    private Object company(String code) {
        Store.Company co = s.companies.get(code.trim());
        if (co == null) throw new ApiError(404, "INVALID_ACCESS_CODE", "This access code is not valid");
        return co;
    }

    private Object addEmail(Call c) {
        v.user(c);
        String email = c.required("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "INVALID_EMAIL", "The e-mail address is not valid");
        s.emailCodes.put(email.toLowerCase(), s.digits(5));  // the signed-in code screen takes five digits
        return RentalServer.NO_CONTENT;
    }

    private Object verifyEmail(Call c) {
        User u = v.user(c);
        String email = c.segments[1].trim().toLowerCase();
        Integer code = c.fieldInt("emailCode");
        String want = s.emailCodes.get(email);
        if (want == null || code == null || !want.equals(String.valueOf(code))) throw new ApiError(400, "INVALID_EMAIL_CODE", "The code is not valid");
        s.emailCodes.remove(email);
        if (!u.verifiedEmails.contains(email)) u.verifiedEmails.add(email);
        return RentalServer.NO_CONTENT;
    }

    private Object clipper(Call c, boolean set) {
        User u = v.user(c);
        String card = c.required("clipper_card").replaceAll("\\s", "");
        if (!card.matches("\\d{10}")) throw new ApiError(400, "INVALID_CLIPPER_CARD", "A Clipper card number has 10 digits");
        if (set) u.clipperCard = card;
        else if (card.equals(u.clipperCard)) u.clipperCard = null;
        else throw new ApiError(404, "CLIPPER_CARD_NOT_FOUND", "This card is not linked to the account");
        return RentalServer.NO_CONTENT;
    }
}
